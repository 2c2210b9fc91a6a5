/*
 * Supplies SharedPreferences for AddDescriptionActivity. It takes the activity from
 * activityProvider, passes it to AddDescriptionModule.providePreferences, and rejects a null
 * result.
 */
package ir.zaldador.detal.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.addDescription.AddDescriptionActivity;

import javax.inject.Provider;

public final class AddDescriptionPreferencesFactory2 implements Factory<SharedPreferences> {
    private final AddDescriptionModule module;
    private final Provider<AddDescriptionActivity> activityProvider;

    public AddDescriptionPreferencesFactory2(AddDescriptionModule module, Provider<AddDescriptionActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static AddDescriptionPreferencesFactory2 create(AddDescriptionModule module, Provider<AddDescriptionActivity> activityProvider) {
        return new AddDescriptionPreferencesFactory2(module, activityProvider);
    }

    /**
     * The method is static so a component can call the module directly without building a factory.
     * Preconditions.checkNotNull throws a NullPointerException with this message if the module
     * returns null.
     */
    public static SharedPreferences providePreferences(AddDescriptionModule module, AddDescriptionActivity activity) {
        return Preconditions.checkNotNull(module.providePreferences(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SharedPreferences get() {
        // Each call asks activityProvider for the activity again and keeps nothing, so every get()
        // re-runs the module method.
        return providePreferences(module, activityProvider.get());
    }
}
