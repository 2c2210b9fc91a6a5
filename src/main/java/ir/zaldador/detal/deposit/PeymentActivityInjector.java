package ir.zaldador.detal.deposit;

import dagger.MembersInjector;

import ir.zaldador.detal.service.model.Basket;

public final class PeymentActivityInjector implements MembersInjector<PeymentActivity> {
  public static void injectBasket(PeymentActivity instance, Basket basket) {
    instance.basket = basket;
  }
}
