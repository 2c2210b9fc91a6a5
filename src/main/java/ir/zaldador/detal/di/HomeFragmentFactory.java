/*
 * Returns the CategoriesFragment held by HomeModule and throws a NullPointerException if the
 * module returns null.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.home.browse.CategoriesFragment;

public final class HomeFragmentFactory implements Factory<CategoriesFragment> {
    private final HomeModule module;

    public HomeFragmentFactory(HomeModule module) {
        this.module = module;
    }

    public static CategoriesFragment provideFragment(HomeModule module) {
        return Preconditions.checkNotNull(module.provideFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static HomeFragmentFactory create(HomeModule module) {
        return new HomeFragmentFactory(module);
    }

    @Override public CategoriesFragment get() {
        // No instance is kept here; each call asks the module again.
        return provideFragment(module);
    }
}
