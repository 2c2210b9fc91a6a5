/*
 * Supplies a FilterAdapter by passing the StoreViewModel and StoreFragment from their providers to
 * HomeModule4.provideFilterAdapter, which builds a new adapter from the two.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.home.browse.StoreFragment;
import ir.zaldador.detal.home.browse.StoreViewModel;
import ir.zaldador.detal.home.category.FilterAdapter;

import javax.inject.Provider;

public final class HomePresenterFactory2 implements Factory<FilterAdapter> {
  private final HomeModule4 module;

  private final Provider<StoreViewModel> viewModelProvider;

  /**
   * Resolved again on every get(), like the view model provider.
   */
  private final Provider<StoreFragment> viewProvider;

  public HomePresenterFactory2(HomeModule4 module,
      Provider<StoreViewModel> viewModelProvider, Provider<StoreFragment> viewProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public FilterAdapter get() {
    // The view model is fetched before the fragment, and each call yields a separate FilterAdapter
    // because nothing here caches it.
    return provideFilterAdapter(module, viewModelProvider.get(), viewProvider.get());
  }

  public static HomePresenterFactory2 create(HomeModule4 module,
      Provider<StoreViewModel> viewModelProvider, Provider<StoreFragment> viewProvider) {
    return new HomePresenterFactory2(module, viewModelProvider, viewProvider);
  }

  public static FilterAdapter provideFilterAdapter(HomeModule4 instance,
      StoreViewModel presenter, StoreFragment view) {
    // Throws NullPointerException with this message if the module returns null, so no null adapter
    // reaches an injection site.
    return Preconditions.checkNotNull(instance.provideFilterAdapter(presenter, view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
