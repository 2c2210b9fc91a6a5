/*
 * Produces a UserAddressAdapter by getting an AddressListViewModel from addressServiceProvider and
 * passing it to the module's providePresenter. Every get() resolves the view model again and calls
 * the module again, so any sharing of instances is decided by that provider and module.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.address.userAddressList.AddressListViewModel;
import ir.zaldador.detal.address.userAddressList.UserAddressAdapter;

import javax.inject.Provider;

public final class AddressPresenterFactory implements Factory<UserAddressAdapter> {
  private final AddressListModule module;

  private final Provider<AddressListViewModel> addressServiceProvider;

  public AddressPresenterFactory(
      AddressListModule module, Provider<AddressListViewModel> addressServiceProvider) {
    this.module = module;
    this.addressServiceProvider = addressServiceProvider;
  }

  public static AddressPresenterFactory create(
      AddressListModule module, Provider<AddressListViewModel> addressServiceProvider) {
    return new AddressPresenterFactory(module, addressServiceProvider);
  }

  /**
   * A null result from providePresenter becomes a NullPointerException carrying the message below,
   * which keeps get() from returning null.
   */
  public static UserAddressAdapter provideAddressPresenter(
      AddressListModule instance, AddressListViewModel addressService) {
    return Preconditions.checkNotNull(
        instance.providePresenter(addressService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserAddressAdapter get() {
    return provideAddressPresenter(module, addressServiceProvider.get());
  }
}
