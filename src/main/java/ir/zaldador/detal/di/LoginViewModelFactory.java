/*
 * Supplies an AddressViewModel by passing the ViewModelFactory from viewModelProvider to
 * LoginModule.provideViewModel, which looks it up through ViewModelProviders for the module's
 * fragment.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.address.AddressViewModel;
import ir.zaldador.detal.util.ViewModelFactory;

import javax.inject.Provider;

public final class LoginViewModelFactory implements Factory<AddressViewModel> {
  private final LoginModule module;

  /**
   * Yields the ViewModelFactory, not the view model, and the module uses it only when the
   * fragment's store holds no AddressViewModel yet.
   */
  private final Provider<ViewModelFactory> viewModelProvider;

  public LoginViewModelFactory(LoginModule module, Provider<ViewModelFactory> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public AddressViewModel get() {
    return provideViewModel(module, viewModelProvider.get());
  }

  public static LoginViewModelFactory create(LoginModule module,
      Provider<ViewModelFactory> viewModelProvider) {
    return new LoginViewModelFactory(module, viewModelProvider);
  }

  public static AddressViewModel provideViewModel(LoginModule instance,
      ViewModelFactory factory) {
    // Null from the module throws NullPointerException here.
    return Preconditions.checkNotNull(instance.provideViewModel(factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
