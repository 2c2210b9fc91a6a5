/*
 * Fills the two injected fields of CompleteOrderActivity: injectMembers takes one instance from
 * each provider and assigns viewModel, then basket. The static helpers write a single field
 * directly, which works because both fields are package-private in this package.
 */
package ir.zaldador.detal.completeOrder;

import dagger.MembersInjector;

import ir.zaldador.detal.service.model.Basket;

import javax.inject.Provider;

public final class CompleteOrderActivityMembersInjector implements MembersInjector<CompleteOrderActivity> {
  /**
   * Providers are asked only when injectMembers runs, so each injection gets whatever instance the
   * provider hands out then.
   */
  private final Provider<CompleteOrderViewModel> viewModelProvider;
  private final Provider<Basket> basketProvider;

  public CompleteOrderActivityMembersInjector(Provider<CompleteOrderViewModel> viewModelProvider,
                                              Provider<Basket> basketProvider) {
    this.viewModelProvider = viewModelProvider;
    this.basketProvider = basketProvider;
  }

  @Override
  public void injectMembers(CompleteOrderActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectBasket(instance, basketProvider.get());
  }

  public static void injectViewModel(CompleteOrderActivity instance, CompleteOrderViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectBasket(CompleteOrderActivity instance, Basket basket) {
    instance.basket = basket;
  }
}
