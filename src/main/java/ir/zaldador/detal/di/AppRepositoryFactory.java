/*
 * Supplies SearchViewModel by calling ViewModelModule.provideViewModel with a ViewModelFactory
 * taken from sessionProvider, and rejects a null result.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.search.SearchViewModel;
import ir.zaldador.detal.util.ViewModelFactory;

import javax.inject.Provider;

public final class AppRepositoryFactory implements Factory<SearchViewModel> {
    private final ViewModelModule module;
    private final Provider<ViewModelFactory> sessionProvider;

    public AppRepositoryFactory(ViewModelModule module, Provider<ViewModelFactory> sessionProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
    }

    public static AppRepositoryFactory create(ViewModelModule module,
            Provider<ViewModelFactory> sessionProvider) {
        return new AppRepositoryFactory(module, sessionProvider);
    }

    public static SearchViewModel provideRepository(ViewModelModule module,
            ViewModelFactory session) {
        // The static entry point lets a component call the module without a factory instance.
        // Preconditions.checkNotNull throws a NullPointerException with this message on null.
        return Preconditions.checkNotNull(module.provideViewModel(session), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SearchViewModel get() {
        // Each get() fetches the ViewModelFactory again and calls the module again; this class
        // keeps no instance.
        return provideRepository(module, sessionProvider.get());
    }
}
