/*
 * Builds a DepositViewModel by fetching a ViewModelFactory from sessionProvider and passing it to
 * DepositModule.provideViewModel, rejecting a null view model.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.deposit.DepositViewModel;
import ir.zaldador.detal.util.ViewModelFactory;

import javax.inject.Provider;

public final class DepositViewModelFactory implements Factory<DepositViewModel> {
    private final DepositModule module;
    /**
     * Yields the ViewModelFactory that the module uses to create or look up the view model.
     */
    private final Provider<ViewModelFactory> sessionProvider;

    public DepositViewModelFactory(DepositModule module, Provider<ViewModelFactory> sessionProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
    }

    public static DepositViewModelFactory create(DepositModule module, Provider<ViewModelFactory> sessionProvider) {
        return new DepositViewModelFactory(module, sessionProvider);
    }

    public static DepositViewModel provideDepositViewModel(DepositModule module, ViewModelFactory session) {
        // Preconditions.checkNotNull throws a NullPointerException with the given message if the
        // module returns null.
        return Preconditions.checkNotNull(module.provideViewModel(session), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DepositViewModel get() {
        // Every call fetches the ViewModelFactory again and re-runs the module method, because
        // this factory caches nothing.
        return provideDepositViewModel(module, sessionProvider.get());
    }
}
