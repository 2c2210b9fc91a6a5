/*
 * Produces an OrdersAdapter from a DetailsModule by fetching an OrdersViewModel and an Animation
 * from their providers and passing both to provideDetailsItemPresenter. The view model is pulled
 * before the animation, and both are requested again on every get(). Each adapter is therefore
 * new, while the view model may be shared through the fragment's store.
 */
package ir.zaldador.detal.di;

import android.view.animation.Animation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.ui.orders.OrdersAdapter;
import ir.zaldador.detal.ui.orders.OrdersViewModel;

import javax.inject.Provider;

public final class DetailsPresenterFactory implements Factory<OrdersAdapter> {
  private final DetailsModule module;

  private final Provider<OrdersViewModel> viewModelProvider;

  private final Provider<Animation> animationProvider;

  public DetailsPresenterFactory(
      DetailsModule module,
      Provider<OrdersViewModel> viewModelProvider,
      Provider<Animation> animationProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
    this.animationProvider = animationProvider;
  }

  public static DetailsPresenterFactory create(
      DetailsModule module,
      Provider<OrdersViewModel> viewModelProvider,
      Provider<Animation> animationProvider) {
    return new DetailsPresenterFactory(module, viewModelProvider, animationProvider);
  }

  /**
   * Static form for callers that already hold both inputs; a null adapter from the module raises
   * NullPointerException.
   */
  public static OrdersAdapter provideDetailsItemPresenter(
      DetailsModule instance, OrdersViewModel service, Animation animation) {
    return Preconditions.checkNotNull(
        instance.provideDetailsItemPresenter(service, animation), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OrdersAdapter get() {
    return provideDetailsItemPresenter(
        module, viewModelProvider.get(), animationProvider.get());
  }
}
