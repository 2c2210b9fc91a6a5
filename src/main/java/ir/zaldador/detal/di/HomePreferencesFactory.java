/*
 * Supplies SharedPreferences for the home graph. Each get() fetches the CategoriesFragment from
 * its Provider and passes it to HomeModule.providePreferences. Results are not kept between calls.
 */
package ir.zaldador.detal.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.home.browse.CategoriesFragment;

import javax.inject.Provider;

public final class HomePreferencesFactory implements Factory<SharedPreferences> {
    private final HomeModule module;

    private final Provider<CategoriesFragment> home;

    public HomePreferencesFactory(HomeModule module, Provider<CategoriesFragment> home) {
        this.module = module;
        this.home = home;
    }

    public static HomePreferencesFactory create(HomeModule module, Provider<CategoriesFragment> home) {
        return new HomePreferencesFactory(module, home);
    }

    public static SharedPreferences providePreferences(HomeModule module, CategoriesFragment home) {
        // A null from the module throws NullPointerException with this message, so consumers never
        // receive null preferences.
        return Preconditions.checkNotNull(module.providePreferences(home), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SharedPreferences get() {
        return providePreferences(module, home.get());
    }

}
