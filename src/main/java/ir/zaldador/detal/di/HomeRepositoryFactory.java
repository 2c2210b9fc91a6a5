/*
 * Links the ViewModelFactory binding to the StoreViewModel binding inside HomeModule4. The
 * constructor only stores its arguments, so no provider or module method runs until get(), which
 * calls the provider first and then the module.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ir.zaldador.detal.home.browse.StoreViewModel;
import ir.zaldador.detal.util.ViewModelFactory;

/**
 * Despite its name, this produces the StoreViewModel from HomeModule4.provideStoreViewModel. A
 * ViewModelFactory is fetched on each get(), and a null result throws NullPointerException.
 */
public final class HomeRepositoryFactory implements Factory<StoreViewModel> {
  private final HomeModule4 module;

  /**
   * Fetched anew on every get(); this class caches nothing.
   */
  private final Provider<ViewModelFactory> provider;

  public HomeRepositoryFactory(HomeModule4 module, Provider<ViewModelFactory> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public StoreViewModel get() {
    return proxyProvideRepository(module, provider.get());
  }

  public static HomeRepositoryFactory create(HomeModule4 module, Provider<ViewModelFactory> provider) {
    return new HomeRepositoryFactory(module, provider);
  }

  /**
   * Static so the module method can be called with a factory already in hand.
   */
  public static StoreViewModel proxyProvideRepository(HomeModule4 instance, ViewModelFactory factory) {
    return Preconditions.checkNotNull(
        instance.provideStoreViewModel(factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
