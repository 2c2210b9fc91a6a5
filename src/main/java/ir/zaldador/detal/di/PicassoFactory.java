/*
 * Supplies a Picasso instance by passing a Context and an OkHttp3Downloader from their providers
 * to PicassoModule.providePicasso, which builds Picasso around that downloader.
 */
package ir.zaldador.detal.di;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PicassoFactory implements Factory<Picasso> {
  private final PicassoModule module;

  private final Provider<Context> contextProvider;

  /**
   * Yields the downloader that Picasso will use, so image requests go through the OkHttpClient it
   * wraps.
   */
  private final Provider<com.jakewharton.picasso.OkHttp3Downloader> downloaderProvider;

  public PicassoFactory(PicassoModule module, Provider<Context> contextProvider,
      Provider<com.jakewharton.picasso.OkHttp3Downloader> downloaderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.downloaderProvider = downloaderProvider;
  }

  @Override
  public Picasso get() {
    // The Context is fetched before the downloader, and each call invokes the module again, so
    // this factory on its own would build a new Picasso per get().
    return providePicasso(module, contextProvider.get(), downloaderProvider.get());
  }

  public static PicassoFactory create(PicassoModule module, Provider<Context> contextProvider,
      Provider<com.jakewharton.picasso.OkHttp3Downloader> downloaderProvider) {
    return new PicassoFactory(module, contextProvider, downloaderProvider);
  }

  public static Picasso providePicasso(PicassoModule instance, Context context,
      com.jakewharton.picasso.OkHttp3Downloader downloader) {
    return Preconditions.checkNotNull(instance.providePicasso(context, downloader), "Cannot return null from a non-@Nullable @Provides method");
  }
}
