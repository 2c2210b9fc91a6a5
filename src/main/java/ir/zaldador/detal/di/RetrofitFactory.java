/*
 * Builds a Retrofit instance by handing RetrofitModule.provideRetrofit an OkHttpClient and an
 * RxJava2CallAdapterFactory, each from its own provider. get resolves the client first and then
 * the call adapter factory. The static provideRetrofit calls the module and rejects a null result.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<RxJava2CallAdapterFactory> rxAdapterProvider;

  public RetrofitFactory(RetrofitModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<RxJava2CallAdapterFactory> rxAdapterProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.rxAdapterProvider = rxAdapterProvider;
  }

  @Override
  public Retrofit get() {
    // No Retrofit is cached here, so each get resolves both providers again and asks the module
    // anew.
    return provideRetrofit(module, okHttpClientProvider.get(), rxAdapterProvider.get());
  }

  public static RetrofitFactory create(RetrofitModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<RxJava2CallAdapterFactory> rxAdapterProvider) {
    return new RetrofitFactory(module, okHttpClientProvider, rxAdapterProvider);
  }

  public static Retrofit provideRetrofit(RetrofitModule instance, OkHttpClient okHttpClient,
      RxJava2CallAdapterFactory rxCallAdapter) {
    Retrofit provider = instance.provideRetrofit(okHttpClient, rxCallAdapter);
    // A null Retrofit from the module ends in a NullPointerException carrying this message.
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }
}
