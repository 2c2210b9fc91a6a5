/*
 * Assembles a BasketAdapter. get resolves a BasketViewModel and a Basket from their providers and
 * passes both to BasketModule.providePresenter. The class yields an adapter, and nothing is
 * cached, so each get builds a new one.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.basket.BasketAdapter;
import ir.zaldador.detal.basket.BasketViewModel;
import ir.zaldador.detal.service.model.Basket;

import javax.inject.Provider;

public final class BasketPresenterFactory implements Factory<BasketAdapter> {
  private final BasketModule module;

  private final Provider<BasketViewModel> viewModelProvider;

  private final Provider<Basket> bProvider;

  public BasketPresenterFactory(BasketModule module, Provider<BasketViewModel> viewModelProvider,
      Provider<Basket> bProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
    this.bProvider = bProvider;
  }

  @Override
  public BasketAdapter get() {
    // The view model is resolved before the Basket; if either provider throws, the call ends
    // before any adapter is built.
    return providePresenter(module, viewModelProvider.get(), bProvider.get());
  }

  public static BasketPresenterFactory create(BasketModule module,
      Provider<BasketViewModel> viewModelProvider, Provider<Basket> bProvider) {
    return new BasketPresenterFactory(module, viewModelProvider, bProvider);
  }

  public static BasketAdapter providePresenter(BasketModule instance, BasketViewModel model,
      Basket b) {
    BasketAdapter provider = instance.providePresenter(model, b);
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }
}
