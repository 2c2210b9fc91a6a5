/*
 * Produces the ApiService by taking a Retrofit from the provider on each get() and passing it to
 * RetrofitModule.provideApiService. The static proxy throws NullPointerException with a fixed
 * message if that method returns null.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ir.zaldador.detal.data.api.ApiService;
import retrofit2.Retrofit;

public final class ApiServiceFactory implements Factory<ApiService> {
  private final RetrofitModule module;

  /**
   * Supplies the Retrofit instance; this class keeps no copy of it between calls.
   */
  private final Provider<Retrofit> provider;

  public ApiServiceFactory(RetrofitModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ApiService get() {
    return proxyProvideApiService(module, provider.get());
  }

  public static ApiServiceFactory create(RetrofitModule module, Provider<Retrofit> provider) {
    return new ApiServiceFactory(module, provider);
  }

  public static ApiService proxyProvideApiService(RetrofitModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideApiService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
