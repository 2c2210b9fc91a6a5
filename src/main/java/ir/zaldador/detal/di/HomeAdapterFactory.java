/*
 * Builds a CategoryPagerAdapter on each get() from the FragmentManager that fragmentProvider
 * returns, and rejects null.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.home.category.CategoryPagerAdapter;

import javax.inject.Provider;

/**
 * Supplies CategoryPagerAdapter via HomeModule.provideAdapter. The provider's type is
 * androidx.fragment.app.FragmentManager, matching that method's parameter.
 */
public final class HomeAdapterFactory implements Factory<CategoryPagerAdapter> {
    private final HomeModule module;
    /**
     * In HomeModule this binding comes from provideActivity, which returns the
     * CategoriesFragment's child fragment manager.
     */
    private final Provider<androidx.fragment.app.FragmentManager> fragmentProvider;

    public HomeAdapterFactory(HomeModule module, Provider<androidx.fragment.app.FragmentManager> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static HomeAdapterFactory create(HomeModule module, Provider<androidx.fragment.app.FragmentManager> fragmentProvider) {
        return new HomeAdapterFactory(module, fragmentProvider);
    }

    public static CategoryPagerAdapter provideAdapter(HomeModule module,
            androidx.fragment.app.FragmentManager fragment) {
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // returns null.
        return Preconditions.checkNotNull(module.provideAdapter(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CategoryPagerAdapter get() {
        // HomeModule.provideAdapter calls the constructor on every invocation, so each get()
        // yields a new adapter.
        return provideAdapter(module, fragmentProvider.get());
    }
}
