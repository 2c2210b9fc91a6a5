/*
 * Fills the injected fields of a StoreDetailFragment from five providers. create or the
 * constructor captures the providers once. Each injectMembers call then asks every provider for a
 * value and assigns it through the static inject methods, which can also set a single field on
 * their own. Whether a provider returns a fresh object or a shared one depends on that provider's
 * binding, not on this class.
 */
package ir.zaldador.detal.home.storedetail;

import android.view.animation.Animation;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import ir.zaldador.detal.home.foods.CategoryPagerAdapter;
import ir.zaldador.detal.service.model.Basket;

import javax.inject.Provider;

public final class StoreDetailFragment_MembersInjector implements MembersInjector<StoreDetailFragment> {
  @Override
  public void injectMembers(StoreDetailFragment instance) {
    injectBounceAnimation(instance, bounceAnimationProvider.get());
    // This adapter comes from the foods package, not the category CategoryPagerAdapter with the
    // same simple name.
    injectTabAdapter(instance, tabAdapterProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectBasket(instance, basketProvider.get());
  }

  private final Provider<Animation> bounceAnimationProvider;

  private final Provider<CategoryPagerAdapter> tabAdapterProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<StoreDetailViewModel> viewModelProvider;

  private final Provider<Basket> basketProvider;

  public StoreDetailFragment_MembersInjector(Provider<Animation> bounceAnimationProvider,
      Provider<CategoryPagerAdapter> tabAdapterProvider, Provider<Picasso> picassoProvider,
      Provider<StoreDetailViewModel> viewModelProvider, Provider<Basket> basketProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider surfaces
    // as a NullPointerException on the first injectMembers call.
    assert bounceAnimationProvider != null;
    this.bounceAnimationProvider = bounceAnimationProvider;
    assert tabAdapterProvider != null;
    this.tabAdapterProvider = tabAdapterProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert basketProvider != null;
    this.basketProvider = basketProvider;
  }

  public static MembersInjector<StoreDetailFragment> create(
      Provider<Animation> bounceAnimationProvider,
      Provider<CategoryPagerAdapter> tabAdapterProvider, Provider<Picasso> picassoProvider,
      Provider<StoreDetailViewModel> viewModelProvider, Provider<Basket> basketProvider) {
    return new StoreDetailFragment_MembersInjector(
        bounceAnimationProvider,
        tabAdapterProvider,
        picassoProvider,
        viewModelProvider,
        basketProvider);
  }

  public static void injectBounceAnimation(
      StoreDetailFragment instance, Animation bounceAnimation) {
    // Writes the field directly, so the fragment's fields must be visible from this package.
    instance.bounceAnimation = bounceAnimation;
  }

  public static void injectTabAdapter(StoreDetailFragment instance, CategoryPagerAdapter tabAdapter) {
    instance.tabAdapter = tabAdapter;
  }

  public static void injectPicasso(StoreDetailFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectViewModel(StoreDetailFragment instance, StoreDetailViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectBasket(StoreDetailFragment instance, Basket basket) {
    instance.basket = basket;
  }
}
