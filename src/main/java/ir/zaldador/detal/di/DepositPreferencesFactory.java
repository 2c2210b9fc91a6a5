/*
 * Supplies SharedPreferences for the deposit screen by passing the DepositActivity from
 * activityProvider to DepositModule.providePreferences, rejecting null.
 */
package ir.zaldador.detal.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.deposit.DepositActivity;

import javax.inject.Provider;

public final class DepositPreferencesFactory implements Factory<SharedPreferences> {
    private final DepositModule module;
    /**
     * Resolved on every get(); the activity it yields decides which preferences file the module
     * opens.
     */
    private final Provider<DepositActivity> activityProvider;

    public DepositPreferencesFactory(DepositModule module, Provider<DepositActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static DepositPreferencesFactory create(DepositModule module, Provider<DepositActivity> activityProvider) {
        return new DepositPreferencesFactory(module, activityProvider);
    }

    public static SharedPreferences providePreferences(DepositModule module, DepositActivity activity) {
        // Static so components can call the module directly; a null result becomes a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.providePreferences(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SharedPreferences get() {
        // The activity is obtained first, then passed to the module.
        return providePreferences(module, activityProvider.get());
    }
}
