/*
 * Supplies a CategoryPagerAdapter by taking a FragmentManager from fragmentProvider and handing it
 * to HomeModule3's provideHomeAdapter, which wraps it in a new adapter. When the manager comes
 * from HomeModule3.provideFragmentActivity, it is the StoreDetailFragment's child manager, so the
 * category pages nest inside that fragment.
 */
package ir.zaldador.detal.di;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.home.foods.CategoryPagerAdapter;

import javax.inject.Provider;

public final class HomeAdapterFactory3 implements Factory<CategoryPagerAdapter> {
  private final HomeModule3 module;

  private final Provider<FragmentManager> fragmentProvider;

  public HomeAdapterFactory3(
      HomeModule3 module, Provider<FragmentManager> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static HomeAdapterFactory3 create(
      HomeModule3 module, Provider<FragmentManager> fragmentProvider) {
    return new HomeAdapterFactory3(module, fragmentProvider);
  }

  /**
   * A null result from the module raises NullPointerException rather than reaching the caller.
   */
  public static CategoryPagerAdapter provideHomeAdapter(
      HomeModule3 instance, FragmentManager activity) {
    return Preconditions.checkNotNull(
        instance.provideHomeAdapter(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CategoryPagerAdapter get() {
    return provideHomeAdapter(module, fragmentProvider.get());
  }
}
