/*
 * Supplies the HTTP stack as singletons: a cache directory under the app cache, a size-capped
 * OkHttp Cache in it, a logging interceptor, and an OkHttpClient that HttpClientFactory assembles
 * from the interceptor, cache and Context. provideCache takes the File from provideCacheDir, so
 * the directory exists before the Cache uses it. The Context comes from outside this module.
 */
package ir.zaldador.detal.di;

import android.content.Context;
import android.util.Log;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.io.IOException;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

import ir.zaldador.detal.util.HttpClientFactory;

@Module(includes = AppModule.class)
public class NetworkModule {

    /**
     * 2^16, so each chunk is at most 65536 bytes.
     */
    private final static int CHUNK_SIZE = (int) Math.pow(2, 16);

    public NetworkModule() {
        // Rewrites request bodies so they are written in CHUNK_SIZE pieces; built here but not added to any client
        new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();
                if (originalRequest.body() == null) {
                    return chain.proceed(originalRequest);
                }

                final RequestBody originalBody = originalRequest.body();

                // Length and media type are delegated to the original body; only writeTo behaves
                // differently.
                RequestBody chunkedRequest = new RequestBody() {

                    @Override
                    public long contentLength() throws IOException {
                        return originalBody.contentLength();
                    }

                    @Override
                    public MediaType contentType() {
                        return originalBody.contentType();
                    }

                    @Override
                    public void writeTo(BufferedSink originalSink) throws IOException {

                        // The original body writes into this buffered wrapper, whose
                        // ForwardingSink receives the buffered bytes and passes them to
                        // originalSink in slices.
                        BufferedSink bufferedSink = Okio.buffer(new ForwardingSink(originalSink) {
                            @Override
                            public void write(Buffer source, long byteCount) throws IOException {

                                // Worked case: with byteCount 150000, the loop writes 65536, 65536
                                // and then 18928 bytes, stopping once offset reaches byteCount.
                                long offset = 0;
                                while (offset < byteCount) {
                                    long toWrite = Math.min(CHUNK_SIZE,
                                            byteCount - offset);
                                    originalSink.write(source.readByteString(toWrite));

                                    offset += toWrite;
                                }
                            }
                        });
                        originalBody.writeTo(bufferedSink);
                        // emit() pushes bytes still held in the buffer down to the wrapped sink;
                        // without it, the tail of the body could stay buffered and never reach
                        // originalSink.
                        bufferedSink.emit();
                    }
                };

                // Same URL, method and headers; only the body is swapped.
                Request compressedRequest = originalRequest.newBuilder()
                        .method(originalRequest.method(), chunkedRequest)
                        .build();
                return chain.proceed(compressedRequest);
            }
        };
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(HttpLoggingInterceptor loggingInterceptor, Cache cache, Context context) {
        return HttpClientFactory.createClient(loggingInterceptor, cache, context);
    }

    @Provides
    @Singleton
    public HttpLoggingInterceptor provideLoggingInterceptor() {
        // Sends each log line to Logcat at info level under the tag Network_Log. The BASIC level
        // logs request and response lines only, not headers or bodies.
        return new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.i("Network_Log", message);
            }
        }).setLevel(HttpLoggingInterceptor.Level.BASIC);
    }

    @Provides
    @Singleton
    public Cache provideCache(File cacheFile) {
        // 10 * 1024 * 1024 = 10485760 bytes is the most the cache holds before OkHttp evicts
        // entries.
        return new Cache(cacheFile, 10 * 1024 * 1024); // 10 MB
    }

    @Provides
    @Singleton
    public File provideCacheDir(Context context) {
        File file = new File(context.getCacheDir(), "okhttp_cache");
        // Creates the directory and any missing parents; its boolean result is ignored, so an
        // existing directory passes through unchanged.
        file.mkdirs();
        return file;
    }

}
