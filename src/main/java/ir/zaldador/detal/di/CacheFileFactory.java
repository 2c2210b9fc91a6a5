/*
 * Supplies a File from NetworkModule.provideCacheDir, using a Context pulled from the context
 * provider on each get.
 */
package ir.zaldador.detal.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class CacheFileFactory implements Factory<File> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public CacheFileFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return provideCacheFile(module, contextProvider.get());
  }

  public static CacheFileFactory create(NetworkModule module, Provider<Context> contextProvider) {
    return new CacheFileFactory(module, contextProvider);
  }

  public static File provideCacheFile(NetworkModule instance, Context context) {
    // The static method is named provideCacheFile but calls the module's provideCacheDir; a null
    // from it throws a NullPointerException with the message below.
    File provider = instance.provideCacheDir(context);
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }
}
