/*
 * Loads typefaces from the app assets and keeps each in a static cache, so a given path is read
 * from the assets once per process.
 */
package ir.zaldador.detal.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public class FontLoader {
    // Typefaces already loaded from the assets, keyed by asset path
    private static Hashtable<String, Typeface> fontCache = new Hashtable<String, Typeface>();

    public static Typeface loadTypeface(String fountPath, Context context) {
        Typeface typeface = fontCache.get(fountPath);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), fountPath);
            } catch (Exception e) {
                // A failed load returns null and caches nothing, so the next call tries the asset
                // again.
                return null;
            }
            fontCache.put(fountPath, typeface);
        }
        return typeface;
    }
}
