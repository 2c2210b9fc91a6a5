/*
 * Supplies the OrdersViewModel for a DetailsModule by getting a ViewModelFactory from
 * sessionProvider and calling provideDetailsViewModel. That method looks the view model up in the
 * fragment's store before it creates one.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.ui.orders.OrdersViewModel;
import ir.zaldador.detal.util.ViewModelFactory;

import javax.inject.Provider;

public final class DetailsViewModelFactory implements Factory<OrdersViewModel> {
  private final DetailsModule module;

  private final Provider<ViewModelFactory> sessionProvider;

  public DetailsViewModelFactory(
      DetailsModule module, Provider<ViewModelFactory> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static DetailsViewModelFactory create(
      DetailsModule module, Provider<ViewModelFactory> sessionProvider) {
    return new DetailsViewModelFactory(module, sessionProvider);
  }

  /**
   * Lets callers skip the factory object; a null result from the module is rejected with
   * NullPointerException and the message below.
   */
  public static OrdersViewModel provideDetailsViewModel(
      DetailsModule instance, ViewModelFactory session) {
    return Preconditions.checkNotNull(
        instance.provideDetailsViewModel(session), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OrdersViewModel get() {
    return provideDetailsViewModel(module, sessionProvider.get());
  }
}
