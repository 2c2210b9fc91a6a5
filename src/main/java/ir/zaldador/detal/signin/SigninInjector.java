/*
 * Static setters that write each of SigninActivity's four @Inject fields from outside the class.
 * They rely on those fields being package-private, and each setter must run before the activity
 * first reads its field.
 */
package ir.zaldador.detal.signin;

import android.content.SharedPreferences;
import android.view.animation.Animation;

public final class SigninInjector {

    public static void setViewModel(SigninActivity instance, SigninViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void setInputAnimation(SigninActivity instance, Animation inputAnimation) {
        instance.inputAnimation = inputAnimation;
    }

    public static void setPrefsEditor(SigninActivity instance, SharedPreferences.Editor prefsEditor) {
        instance.prefsEditor = prefsEditor;
    }

    public static void setPrefs(SigninActivity instance, SharedPreferences prefs) {
        instance.prefs = prefs;
    }
}
