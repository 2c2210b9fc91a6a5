/*
 * Builds a singleton Picasso whose downloads go through an OkHttp3Downloader wrapping the injected
 * OkHttpClient, and includes AppModule and NetworkModule alongside.
 */
package ir.zaldador.detal.di;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Module(includes = {AppModule.class, NetworkModule.class})
public class PicassoModule {

    @Singleton
    @Provides
    public Picasso providePicasso(Context context, com.jakewharton.picasso.OkHttp3Downloader downloader) {
        Picasso.Builder builder = new Picasso.Builder(context);
        // Replacing Picasso's default downloader routes image fetches through the injected
        // OkHttpClient.
        builder.downloader(downloader);
        return builder.build();
    }

    @Singleton
    @Provides
    public com.jakewharton.picasso.OkHttp3Downloader provideDownloader(OkHttpClient client) {
        return new com.jakewharton.picasso.OkHttp3Downloader(client);
    }

}
