package ir.zaldador.detal.di;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

/**
 * Includes AppModule, which supplies the Context used by the Picasso builder.
 */
@Module(includes = {AppModule.class, NetworkModule.class})
public class PicassoModule {

    @Singleton
    @Provides
    public Picasso providePicasso(Context context, c.b.a.a_2 downloader) {
        Picasso.Builder builder = new Picasso.Builder(context);
        // Images are fetched through the injected downloader instead of Picasso's default one.
        builder.downloader(downloader);
        return builder.build();
    }

    @Singleton
    @Provides
    public c.b.a.a_2 provideDownloader(OkHttpClient client) {
        return new c.b.a.a_2(client);
    }

}
