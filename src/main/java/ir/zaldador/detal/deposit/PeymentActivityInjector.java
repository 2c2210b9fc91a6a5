/*
 * Assigns the basket field, which is package-private so this same-package helper can set it.
 */
package ir.zaldador.detal.deposit;

import ir.zaldador.detal.service.model.Basket;

public final class PeymentActivityInjector {
  public static void injectBasket(PeymentActivity instance, Basket basket) {
    instance.basket = basket;
  }
}
