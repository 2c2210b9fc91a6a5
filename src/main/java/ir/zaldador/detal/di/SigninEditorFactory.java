/*
 * Supplies a SharedPreferences.Editor for sign-in. On each get() it resolves SharedPreferences
 * through its Provider and hands them to SigninModule.provideEditor.
 */
package ir.zaldador.detal.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SigninEditorFactory implements Factory<SharedPreferences.Editor> {
    private final SigninModule module;

    private final Provider<SharedPreferences> preferences;

    public SigninEditorFactory(SigninModule module, Provider<SharedPreferences> preferences) {
        this.module = module;
        this.preferences = preferences;
    }

    public static SigninEditorFactory create(SigninModule module, Provider<SharedPreferences> preferences) {
        return new SigninEditorFactory(module, preferences);
    }

    public static SharedPreferences.Editor provideEditor(SigninModule module, SharedPreferences preferences) {
        // Changes made through the editor persist only after apply or commit. A null from the
        // module throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideEditor(preferences), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SharedPreferences.Editor get() {
        return provideEditor(module, preferences.get());
    }

}
