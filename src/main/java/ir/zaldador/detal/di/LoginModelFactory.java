/*
 * Supplies a ProcessingOrdersAdapter by passing an OrdersViewModel and an Animation from their
 * providers to DetailsModule.provideDetailsAdapter and rejecting a null result.
 */
package ir.zaldador.detal.di;

import android.view.animation.Animation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.ui.orders.OrdersViewModel;
import ir.zaldador.detal.ui.orders.ProcessingOrdersAdapter;

import javax.inject.Provider;

public final class LoginModelFactory implements Factory<ProcessingOrdersAdapter> {
  private final DetailsModule module;

  /**
   * Yields the OrdersViewModel given to the adapter as its presenter, and is fetched before the
   * animation on every get().
   */
  private final Provider<OrdersViewModel> presenterProvider;

  private final Provider<Animation> animationProvider;

  public LoginModelFactory(DetailsModule module, Provider<OrdersViewModel> presenterProvider,
      Provider<Animation> animationProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.animationProvider = animationProvider;
  }

  @Override
  public ProcessingOrdersAdapter get() {
    // Nothing is cached, so each call returns whatever adapter the module method produces.
    return provideProcessingOrdersAdapter(module, presenterProvider.get(), animationProvider.get());
  }

  public static LoginModelFactory create(DetailsModule module,
      Provider<OrdersViewModel> presenterProvider, Provider<Animation> animationProvider) {
    return new LoginModelFactory(module, presenterProvider, animationProvider);
  }

  public static ProcessingOrdersAdapter provideProcessingOrdersAdapter(DetailsModule instance,
      OrdersViewModel presenter, Animation suit) {
    // The module method is provideDetailsAdapter even though the factory returns a
    // ProcessingOrdersAdapter, and a null result throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideDetailsAdapter(presenter, suit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
