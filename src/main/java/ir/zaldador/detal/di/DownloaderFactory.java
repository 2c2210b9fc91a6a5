/*
 * Supplies an OkHttp3Downloader by passing the OkHttpClient from clientProvider to
 * PicassoModule.provideDownloader, which wraps that client in a new downloader.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DownloaderFactory implements Factory<com.jakewharton.picasso.OkHttp3Downloader> {
  private final PicassoModule module;

  private final Provider<OkHttpClient> clientProvider;

  public DownloaderFactory(PicassoModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public com.jakewharton.picasso.OkHttp3Downloader get() {
    // The client is fetched on each call and the factory stores nothing, so any reuse of one
    // downloader depends on the @Singleton binding on the module method.
    return provideDownloader(module, clientProvider.get());
  }

  public static DownloaderFactory create(PicassoModule module,
      Provider<OkHttpClient> clientProvider) {
    return new DownloaderFactory(module, clientProvider);
  }

  public static com.jakewharton.picasso.OkHttp3Downloader provideDownloader(PicassoModule instance, OkHttpClient client) {
    return Preconditions.checkNotNull(instance.provideDownloader(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
