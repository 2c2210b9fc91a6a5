/*
 * Yields a DeliveryTypeViewModel. get takes a ViewModelFactory from its provider, and the static
 * provideViewModel passes it to DeliveryTypeModule and then rejects a null result.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.selectDeliveryType.DeliveryTypeViewModel;
import ir.zaldador.detal.util.ViewModelFactory;

import javax.inject.Provider;

public final class DeliveryTypeViewModelFactory implements Factory<DeliveryTypeViewModel> {
  private final DeliveryTypeModule module;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public DeliveryTypeViewModelFactory(DeliveryTypeModule module,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.module = module;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public DeliveryTypeViewModel get() {
    // Nothing is stored here between calls, so every get goes back to the module with a freshly
    // resolved ViewModelFactory.
    return provideViewModel(module, viewModelFactoryProvider.get());
  }

  public static DeliveryTypeViewModelFactory create(DeliveryTypeModule module,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new DeliveryTypeViewModelFactory(module, viewModelFactoryProvider);
  }

  public static DeliveryTypeViewModel provideViewModel(DeliveryTypeModule instance,
      ViewModelFactory viewModelFactory) {
    DeliveryTypeViewModel provider = instance.provideViewModel(viewModelFactory);
    // A null view model from the module raises a NullPointerException with this message.
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }
}
