/*
 * Builds the OkHttpClient through NetworkModule.provideOkHttpClient. It feeds the module a logging
 * interceptor, an HTTP Cache and a Context, each from its own provider. get resolves the three in
 * that order on every call and hands them to the static provideOkHttpClient, which calls the
 * module and rejects null.
 */
package ir.zaldador.detal.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<Context> contextProvider;

  public OkHttpClientFactory(NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<Cache> cacheProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.cacheProvider = cacheProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // No client is kept here, so each get resolves all three dependencies again and asks the
    // module anew.
    return provideOkHttpClient(module, loggingInterceptorProvider.get(), cacheProvider.get(), contextProvider.get());
  }

  public static OkHttpClientFactory create(NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<Cache> cacheProvider,
      Provider<Context> contextProvider) {
    return new OkHttpClientFactory(module, loggingInterceptorProvider, cacheProvider, contextProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance,
      HttpLoggingInterceptor loggingInterceptor, Cache cache, Context context) {
    OkHttpClient provider = instance.provideOkHttpClient(loggingInterceptor, cache, context);
    // The arguments go to the module in the order interceptor, cache, context; a null client
    // raises a NullPointerException with the message below.
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }
}
