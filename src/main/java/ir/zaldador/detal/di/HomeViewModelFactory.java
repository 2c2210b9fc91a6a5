/*
 * Chains a StoreViewModel provider into HomeModule4.provideSubCategoryAdapter. Nothing runs at
 * construction or in create. Every get() resolves the provider before the module is called, so a
 * failure in the provider surfaces before any adapter is built.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ir.zaldador.detal.home.browse.StoreViewModel;
import ir.zaldador.detal.home.category.SubCategoryAdapter;

/**
 * Despite its name, this produces a SubCategoryAdapter. HomeModule4.provideSubCategoryAdapter receives a
 * StoreViewModel fetched on each get(), and a null adapter throws NullPointerException.
 */
public final class HomeViewModelFactory implements Factory<SubCategoryAdapter> {
  private final HomeModule4 module;

  /**
   * Each get() pulls a value from here; whether it is the same StoreViewModel each time depends on
   * this provider.
   */
  private final Provider<StoreViewModel> provider;

  public HomeViewModelFactory(HomeModule4 module, Provider<StoreViewModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SubCategoryAdapter get() {
    return proxyProvideViewModel(module, provider.get());
  }

  public static HomeViewModelFactory create(HomeModule4 module, Provider<StoreViewModel> provider) {
    return new HomeViewModelFactory(module, provider);
  }

  public static SubCategoryAdapter proxyProvideViewModel(HomeModule4 instance,
      StoreViewModel homeViewModel) {
    return Preconditions.checkNotNull(
        instance.provideSubCategoryAdapter(homeViewModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
