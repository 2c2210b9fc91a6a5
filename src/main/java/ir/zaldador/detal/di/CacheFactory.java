/*
 * Builds the OkHttp Cache by fetching a File from the provider and passing it to
 * NetworkModule.provideCache. A null Cache raises NullPointerException with the fixed message.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;

public final class CacheFactory implements Factory<Cache> {
  private final NetworkModule module;

  private final Provider<File> provider;

  public CacheFactory(NetworkModule module, Provider<File> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Cache get() {
    return proxyProvideCache(module, provider.get());
  }

  public static CacheFactory create(NetworkModule module, Provider<File> provider) {
    return new CacheFactory(module, provider);
  }

  /**
   * Static so the module call can be made with a File already in hand, bypassing the provider.
   */
  public static Cache proxyProvideCache(NetworkModule instance, File cacheFile) {
    return Preconditions.checkNotNull(
        instance.provideCache(cacheFile),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
