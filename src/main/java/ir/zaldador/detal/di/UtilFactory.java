/*
 * Produces the ViewModelFactory. Each get() takes a DetalRepository from the provider and passes
 * it to RetrofitModule.provideHelper, a package-private method this class can reach from the same
 * package. A null factory is rejected with NullPointerException, and this class adds no caching on
 * top of the provider.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ir.zaldador.detal.data.repository.DetalRepository;
import ir.zaldador.detal.util.ViewModelFactory;

public final class UtilFactory implements Factory<ViewModelFactory> {
  private final RetrofitModule module;

  private final Provider<DetalRepository> provider;

  public UtilFactory(RetrofitModule module, Provider<DetalRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ViewModelFactory get() {
    return proxyProvideHelper(module, provider.get());
  }

  public static UtilFactory create(RetrofitModule module, Provider<DetalRepository> provider) {
    return new UtilFactory(module, provider);
  }

  public static ViewModelFactory proxyProvideHelper(RetrofitModule instance,
      DetalRepository dashboardRepository) {
    return Preconditions.checkNotNull(
        instance.provideHelper(dashboardRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
