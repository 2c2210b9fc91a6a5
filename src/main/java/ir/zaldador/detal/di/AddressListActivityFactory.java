/*
 * Supplies the AddressListActivity held by an AddressListModule through the Factory interface;
 * get() asks the module again on every call and rejects a null result.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.address.userAddressList.AddressListActivity;

public final class AddressListActivityFactory implements Factory<AddressListActivity> {
  private final AddressListModule module;

  public AddressListActivityFactory(AddressListModule module) {
    this.module = module;
  }

  /**
   * If the module's provideActivity() returns null, this throws NullPointerException with the
   * message below, so callers never receive null.
   */
  public static AddressListActivity provideAddressListActivity(AddressListModule instance) {
    return Preconditions.checkNotNull(
        instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AddressListActivityFactory create(AddressListModule module) {
    return new AddressListActivityFactory(module);
  }

  @Override
  public AddressListActivity get() {
    return provideAddressListActivity(module);
  }
}
