/*
 * Returns the StoreFragment obtained from HomeModule4.getView(). Each get() asks the module again,
 * and a null result is refused with NullPointerException instead of being injected.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.home.browse.StoreFragment;

public final class HomePresenterFactory implements Factory<StoreFragment> {
  private final HomeModule4 module;

  public HomePresenterFactory(HomeModule4 module) {
    this.module = module;
  }

  @Override
  public StoreFragment get() {
    return proxyProvidePresenter(module);
  }

  public static HomePresenterFactory create(HomeModule4 module) {
    return new HomePresenterFactory(module);
  }

  public static StoreFragment proxyProvidePresenter(HomeModule4 instance) {
    return Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
