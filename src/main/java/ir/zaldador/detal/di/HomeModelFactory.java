/*
 * Supplies a StoreDetailViewModel by passing the ViewModelFactory from viewModelProvider to
 * HomeModule3.provideHomeViewModel and rejecting a null result.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.home.storedetail.StoreDetailViewModel;
import ir.zaldador.detal.util.ViewModelFactory;

import javax.inject.Provider;

public final class HomeModelFactory implements Factory<StoreDetailViewModel> {
  private final HomeModule3 module;

  /**
   * Yields the ViewModelFactory handed to the module, not a view model itself, and is resolved
   * again on each get().
   */
  private final Provider<ViewModelFactory> viewModelProvider;

  public HomeModelFactory(HomeModule3 module, Provider<ViewModelFactory> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public StoreDetailViewModel get() {
    return provideStoreDetailViewModel(module, viewModelProvider.get());
  }

  public static HomeModelFactory create(HomeModule3 module,
      Provider<ViewModelFactory> viewModelProvider) {
    return new HomeModelFactory(module, viewModelProvider);
  }

  public static StoreDetailViewModel provideStoreDetailViewModel(HomeModule3 instance,
      ViewModelFactory factory) {
    // The module method called provideHomeViewModel is what yields the StoreDetailViewModel here,
    // and null makes checkNotNull throw NullPointerException.
    return Preconditions.checkNotNull(instance.provideHomeViewModel(factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
