/*
 * Supplies a StoreAdapter by gathering a StoreViewModel, a Picasso instance and an Animation from
 * their providers and passing them to HomeModule4.provideStoreAdapter, which constructs the
 * adapter.
 */
package ir.zaldador.detal.di;

import android.view.animation.Animation;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.home.browse.StoreViewModel;
import ir.zaldador.detal.home.category.StoreAdapter;

import javax.inject.Provider;

public final class HomeGalleryFactory implements Factory<StoreAdapter> {
  private final HomeModule4 module;

  private final Provider<StoreViewModel> viewModelProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<Animation> animationProvider;

  public HomeGalleryFactory(HomeModule4 module, Provider<StoreViewModel> viewModelProvider,
      Provider<Picasso> picassoProvider, Provider<Animation> animationProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
    this.picassoProvider = picassoProvider;
    this.animationProvider = animationProvider;
  }

  @Override
  public StoreAdapter get() {
    // The three providers are called in the order view model, Picasso, animation, and every get()
    // builds a new adapter, since neither this factory nor the module method caches one.
    return provideStoreAdapter(module, viewModelProvider.get(), picassoProvider.get(), animationProvider.get());
  }

  public static HomeGalleryFactory create(HomeModule4 module,
      Provider<StoreViewModel> viewModelProvider, Provider<Picasso> picassoProvider,
      Provider<Animation> animationProvider) {
    return new HomeGalleryFactory(module, viewModelProvider, picassoProvider, animationProvider);
  }

  public static StoreAdapter provideStoreAdapter(HomeModule4 instance, StoreViewModel presenter,
      Picasso picasso, Animation suit) {
    // The argument order matches the StoreAdapter constructor in HomeModule4, and a null adapter
    // is rejected with NullPointerException.
    return Preconditions.checkNotNull(instance.provideStoreAdapter(presenter, picasso, suit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
