/*
 * Produces the DetalRepository by fetching an ApiService from the provider on each get() and
 * passing it to RetrofitModule.provideRepository. The static proxy rejects a null repository with
 * NullPointerException. Any single-instance behaviour comes from outside this class, which stores
 * only the module and the provider.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ir.zaldador.detal.data.api.ApiService;
import ir.zaldador.detal.data.repository.DetalRepository;

public final class RepositoryFactory implements Factory<DetalRepository> {
  private final RetrofitModule module;

  private final Provider<ApiService> provider;

  public RepositoryFactory(RetrofitModule module, Provider<ApiService> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DetalRepository get() {
    return proxyProvideRepository(module, provider.get());
  }

  public static RepositoryFactory create(RetrofitModule module, Provider<ApiService> provider) {
    return new RepositoryFactory(module, provider);
  }

  public static DetalRepository proxyProvideRepository(RetrofitModule instance,
      ApiService apiService) {
    return Preconditions.checkNotNull(
        instance.provideRepository(apiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
