/*
 * Supplies SharedPreferences for sign-in. Each get() fetches the SigninActivity from its Provider
 * and passes it to SigninModule.providePreferences, repeating both steps on every call.
 */
package ir.zaldador.detal.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.signin.SigninActivity;

import javax.inject.Provider;

public final class SigninPreferencesFactory implements Factory<SharedPreferences> {
    private final SigninModule module;

    private final Provider<SigninActivity> activity;

    public SigninPreferencesFactory(SigninModule module, Provider<SigninActivity> activity) {
        this.module = module;
        this.activity = activity;
    }

    public static SigninPreferencesFactory create(SigninModule module, Provider<SigninActivity> activity) {
        return new SigninPreferencesFactory(module, activity);
    }

    public static SharedPreferences providePreferences(SigninModule module, SigninActivity activity) {
        // A null from the module throws NullPointerException with this message rather than handing
        // null preferences to the consumer.
        return Preconditions.checkNotNull(module.providePreferences(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SharedPreferences get() {
        return providePreferences(module, activity.get());
    }

}
