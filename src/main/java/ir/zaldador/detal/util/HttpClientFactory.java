/*
 * Builds the app's OkHttp client and defines interceptors that chunk request bodies, make
 * uncacheable responses cacheable, and fall back to the cache when offline. createClient stores
 * the context in a static field, then returns buildClient's result for a new default builder.
 * isNetworkAvailable reads that static context, so it needs createClient to have run first; before
 * that mContext is null and the call throws a NullPointerException.
 */
package ir.zaldador.detal.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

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

public class HttpClientFactory {
    /**
     * 2^19 = 524,288 bytes, the largest piece handed to the underlying sink in one write.
     */
    private static final int SEND_WINDOW_SIZE_BYTES = (int) Math.pow(2, 19);
    private static final int SOCKET_TIMEOUT_SECS = 60;
    /**
     * Static, so each createClient call replaces the context for every later isNetworkAvailable
     * call.
     */
    private static Context mContext;

    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting counts as available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public static OkHttpClient createClient(HttpLoggingInterceptor logging, Cache cache, Context context) {
        mContext = context;
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        return buildClient(httpClient);
    }

    /**
     * This interceptor writes request bodies in chunks of at most SEND_WINDOW_SIZE_BYTES.
     */
    private static Interceptor sStreamingRequestInterceptor = chain -> {
        Request request = chain.request();
        // Requests without a body, such as plain GETs, go through unchanged.
        if (request.body() == null) {
            return chain.proceed(request);
        }

        RequestBody originalBody = request.body();
        RequestBody streamingBody = new RequestBody() {
            @Override
            public long contentLength() throws IOException {
                // Length and type come from the wrapped body, so the request headers describe the
                // same payload.
                return originalBody.contentLength();
            }

            @Override
            public MediaType contentType() {
                return originalBody.contentType();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                BufferedSink bufferedSink = Okio.buffer(new ForwardingSink(sink) {
                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        long offset = 0;
                        while (offset < byteCount) {
                            // Example: a 1,200,000-byte write goes out as 524,288, 524,288 and
                            // 151,424 bytes; readByteString consumes from source, so source and
                            // offset advance together.
                            long toWrite = Math.min(SEND_WINDOW_SIZE_BYTES, byteCount - offset);
                            sink.write(source.readByteString(toWrite));
                            offset += toWrite;
                        }
                    }
                });

                originalBody.writeTo(bufferedSink);
                // emit() pushes whatever bufferedSink still holds to the real sink; bufferedSink
                // is never closed here, so without it the tail of the body could stay unwritten.
                bufferedSink.emit();

            }
        };

        Request newRequest = request.newBuilder()
                .method(request.method(), streamingBody)
                .build();
        return chain.proceed(newRequest);
    };

    /**
     * This interceptor makes responses cacheable for a while when the server forbids or omits caching.
     */
    private static final Interceptor REWRITE_RESPONSE_INTERCEPTOR = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response originalResponse = chain.proceed(chain.request());
            String cacheControl = originalResponse.header("Cache-Control");

            // A substring test: a missing header or one naming no-store, no-cache, must-revalidate
            // or max-age=0 is replaced, while for example "private, max-age=60" stays as sent.
            if (cacheControl == null || cacheControl.contains("no-store") || cacheControl.contains("no-cache") ||
                    cacheControl.contains("must-revalidate") || cacheControl.contains("max-age=0")) {

                // header() replaces the server's Cache-Control; 5000 seconds is about 83 minutes.
                return originalResponse.newBuilder()
                        .header("Cache-Control", "public, max-age=" + 5000)
                        .build();
            }

            return originalResponse;
        }
    };

    /**
     * This interceptor forces fetching the response from the cache when offline.
     */
    private static final Interceptor REWRITE_RESPONSE_INTERCEPTOR_OFFLINE = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            if (!isNetworkAvailable()) {
                // only-if-cached makes OkHttp answer from the cache without using the network, or
                // with a 504 response when nothing usable is cached.
                request = request.newBuilder()
                        .header("Cache-Control", "public, only-if-cached")
                        .build();
            }

            return chain.proceed(request);
        }
    };

    public static OkHttpClient buildClient(OkHttpClient.Builder client) {
        try {
            // The platform's default certificate and hostname checks apply
            OkHttpClient okHttpClient = client.build();
            return okHttpClient;
        } catch (Exception e) {
            // Any build failure surfaces as an unchecked exception.
            throw new RuntimeException(e);
        }
    }
}
