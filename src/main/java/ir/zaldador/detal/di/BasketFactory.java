/*
 * Returns the Basket that UserModule.provideBasket yields, calling the module on each get() and
 * turning a null into a NullPointerException instead of injecting it.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.service.model.Basket;

public final class BasketFactory implements Factory<Basket> {
  private final UserModule module;

  public BasketFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public Basket get() {
    return proxyProvideBasket(module);
  }

  public static BasketFactory create(UserModule module) {
    return new BasketFactory(module);
  }

  public static Basket proxyProvideBasket(UserModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBasket(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
