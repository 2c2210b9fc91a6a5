/*
 * Provides the BasketViewModel for the activity held by a BasketModule. It routes a
 * ViewModelFactory from its provider through the static provideViewModel.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.basket.BasketViewModel;
import ir.zaldador.detal.util.ViewModelFactory;

import javax.inject.Provider;

public final class BasketViewModelFactory implements Factory<BasketViewModel> {
  private final BasketModule module;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public BasketViewModelFactory(BasketModule module,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.module = module;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public BasketViewModel get() {
    // Each call asks the module again; the activity's view model store, not this class, keeps the
    // instance alive across calls.
    return provideViewModel(module, viewModelFactoryProvider.get());
  }

  public static BasketViewModelFactory create(BasketModule module,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new BasketViewModelFactory(module, viewModelFactoryProvider);
  }

  public static BasketViewModel provideViewModel(BasketModule instance, ViewModelFactory f) {
    BasketViewModel provider = instance.provideViewModel(f);
    // A null from the module turns into a NullPointerException with this message.
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }
}
