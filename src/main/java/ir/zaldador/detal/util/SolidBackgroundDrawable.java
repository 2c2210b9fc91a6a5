package ir.zaldador.detal.util;

import android.graphics.drawable.ColorDrawable;

/**
 * Background filled with one colour, e.g. behind the basket count badge.
 */
public class SolidBackgroundDrawable extends ColorDrawable {

    public SolidBackgroundDrawable(int color) {
        super(color);
    }
}
