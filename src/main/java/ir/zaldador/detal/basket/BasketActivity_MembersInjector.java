/*
 * Static setters that assign the injected view model, basket and adapter directly to
 * BasketActivity's non-private fields.
 */
package ir.zaldador.detal.basket;

import ir.zaldador.detal.service.model.Basket;

public final class BasketActivity_MembersInjector {
  public static void injectViewModel(BasketActivity instance, BasketViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectBasket(BasketActivity instance, Basket basket) {
    instance.basket = basket;
  }

  public static void injectAdapter(BasketActivity instance, BasketAdapter adapter) {
    instance.adapter = adapter;
  }
}
