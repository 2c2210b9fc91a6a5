/*
 * Supplies a SigninViewModel by resolving the ViewModelFactory from its Provider and passing it to
 * SigninModule.provideViewModel. Nothing is cached here, so any reuse of the view model depends on
 * the module.
 */
package ir.zaldador.detal.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.signin.SigninViewModel;
import ir.zaldador.detal.util.ViewModelFactory;

public final class SigninViewModelFactory implements Factory<SigninViewModel> {
    private final SigninModule module;

    private final Provider<ViewModelFactory> util;

    public SigninViewModelFactory(SigninModule module, Provider<ViewModelFactory> util) {
        this.module = module;
        this.util = util;
    }

    public static SigninViewModelFactory create(SigninModule module, Provider<ViewModelFactory> util) {
        return new SigninViewModelFactory(module, util);
    }

    public static SigninViewModel provideSigninViewModel(SigninModule module, ViewModelFactory util) {
        // A null from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideViewModel(util), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SigninViewModel get() {
        return provideSigninViewModel(module, util.get());
    }

}
