/*
 * Dagger members injector that fills AddressFragment's injected fields, taking a fresh value from
 * each provider when injectMembers runs. The static setters assign the fragment's package-private
 * fields directly, which works because both classes share a package.
 */
package ir.zaldador.detal.address;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressFragmentMembersInjector implements MembersInjector<AddressFragment> {
  private final Provider<AddressViewModel> viewModelProvider;
  private final Provider<AddressAdapter> adapterProvider;

  public AddressFragmentMembersInjector(Provider<AddressViewModel> viewModelProvider,
      Provider<AddressAdapter> adapterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(AddressFragment instance) {
    // The view model is set before the adapter; each provider is queried once per injection.
    injectViewModel(instance, viewModelProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectViewModel(AddressFragment instance, AddressViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAdapter(AddressFragment instance, AddressAdapter adapter) {
    instance.adapter = adapter;
  }
}
