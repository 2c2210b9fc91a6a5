/*
 * Builds CategoriesViewModel by passing a ViewModelFactory from sessionProvider to
 * HomeModule.provideViewModel, which scopes the view model to the module's CategoriesFragment.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.home.browse.CategoriesViewModel;
import ir.zaldador.detal.util.ViewModelFactory;

import javax.inject.Provider;

public final class HomeViewModelFactory2 implements Factory<CategoriesViewModel> {
    private final HomeModule module;
    /**
     * Yields the ViewModelFactory handed to the module on each get().
     */
    private final Provider<ViewModelFactory> sessionProvider;

    public HomeViewModelFactory2(HomeModule module, Provider<ViewModelFactory> sessionProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
    }

    public static HomeViewModelFactory2 create(HomeModule module,
            Provider<ViewModelFactory> sessionProvider) {
        return new HomeViewModelFactory2(module, sessionProvider);
    }

    public static CategoriesViewModel provideViewModel(HomeModule module, ViewModelFactory session) {
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // returns null.
        return Preconditions.checkNotNull(module.provideViewModel(session), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CategoriesViewModel get() {
        // The factory is fetched again on every call, while the view model instance is reused per
        // fragment by ViewModelProviders.
        return provideViewModel(module, sessionProvider.get());
    }
}
