/*
 * Builds the network-facing singletons as a chain. The OkHttpClient from the included
 * NetworkModule and the RxJava2 adapter feed provideRetrofit. The Retrofit instance yields the
 * ApiService, which backs the DetalRepository, which in turn backs the ViewModelFactory that the
 * screen modules pass to ViewModelProviders. Each method is @Singleton, so within a matching scope
 * each is built once.
 */
package ir.zaldador.detal.di;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import ir.zaldador.detal.data.api.ApiService;
import ir.zaldador.detal.data.repository.DetalRepository;
import ir.zaldador.detal.util.ViewModelFactory;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module(includes = NetworkModule.class)
public class RetrofitModule {

    @Provides
    @Singleton
    public ApiService provideApiService(Retrofit retrofit) {
        // Retrofit returns a runtime proxy that implements ApiService from its annotated methods.
        return retrofit.create(ApiService.class);
    }

    @Provides
    @Singleton
    public Retrofit provideRetrofit(OkHttpClient okHttpClient, RxJava2CallAdapterFactory rxAdapter) {
        // The base URL ends in "/", which Retrofit requires so relative endpoint paths resolve
        // beneath it. The system property detal.baseUrl overrides it (e.g. a local test server).
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("detal.baseUrl", "https://api.shop.example/"))
                .client(okHttpClient)
                .addCallAdapterFactory(rxAdapter)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    RxJava2CallAdapterFactory provideRxAdapter() {
        return RxJava2CallAdapterFactory.create();
    }
    @Provides
    @Singleton
    ViewModelFactory provideHelper(DetalRepository dashboardRepository) {
        return new ViewModelFactory(dashboardRepository);
    }


    @Provides
    @Singleton
    public DetalRepository provideRepository(ApiService apiService) {
        return new DetalRepository(apiService);
    }

}
