/*
 * Supplies the AddressListViewModel by taking a ViewModelFactory from sessionProvider and giving
 * it to the module's provideViewModel; get() does this anew on each call.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.address.userAddressList.AddressListViewModel;
import ir.zaldador.detal.util.ViewModelFactory;

import javax.inject.Provider;

public final class AddressServiceFactory implements Factory<AddressListViewModel> {
  private final AddressListModule module;

  /**
   * This provider is queried inside get(), not at construction, so no ViewModelFactory is resolved
   * until the view model is first requested.
   */
  private final Provider<ViewModelFactory> sessionProvider;

  public AddressServiceFactory(
      AddressListModule module, Provider<ViewModelFactory> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static AddressServiceFactory create(
      AddressListModule module, Provider<ViewModelFactory> sessionProvider) {
    return new AddressServiceFactory(module, sessionProvider);
  }

  /**
   * Static entry point for callers that already hold a ViewModelFactory; a null result is rejected
   * with NullPointerException.
   */
  public static AddressListViewModel provideAddressService(
      AddressListModule instance, ViewModelFactory session) {
    return Preconditions.checkNotNull(
        instance.provideViewModel(session), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AddressListViewModel get() {
    return provideAddressService(module, sessionProvider.get());
  }
}
