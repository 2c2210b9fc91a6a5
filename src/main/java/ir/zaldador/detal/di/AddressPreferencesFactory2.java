/*
 * Builds SharedPreferences for the address list in two steps: it pulls an AddressListActivity from
 * activityProvider, then hands it to the module's providePreferences. Nothing is cached here, so
 * each get() repeats both steps.
 */
package ir.zaldador.detal.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.address.userAddressList.AddressListActivity;

import javax.inject.Provider;

public final class AddressPreferencesFactory2 implements Factory<SharedPreferences> {
  private final AddressListModule module;

  private final Provider<AddressListActivity> activityProvider;

  public AddressPreferencesFactory2(
      AddressListModule module,
      Provider<AddressListActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static AddressPreferencesFactory2 create(
      AddressListModule module,
      Provider<AddressListActivity> activityProvider) {
    return new AddressPreferencesFactory2(module, activityProvider);
  }

  /**
   * Static form for callers that already hold the activity; a null return from providePreferences
   * raises NullPointerException instead of reaching the caller.
   */
  public static SharedPreferences provideAddressPreferences(
      AddressListModule instance, AddressListActivity activity) {
    return Preconditions.checkNotNull(
        instance.providePreferences(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SharedPreferences get() {
    return provideAddressPreferences(module, activityProvider.get());
  }
}
