/*
 * Builds the application-wide object graph and hands out one shared instance of each object. The
 * builder supplies default RetrofitModule, NetworkModule and PicassoModule instances and requires
 * an AppModule and a UserModule. The constructor then wires one memoizing provider per binding, in
 * dependency order. The Context feeds the HTTP cache file, and the logging interceptor and cache
 * feed a single OkHttpClient, which backs both the Picasso downloader and Retrofit. The getters
 * and inject() read from these providers, so each object is built on first request and reused
 * afterwards.
 */
package ir.zaldador.detal.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import ir.zaldador.detal.DetalApplication;
import ir.zaldador.detal.DetalApplication_MembersInjector;
import ir.zaldador.detal.data.api.ApiService;
import ir.zaldador.detal.data.repository.DetalRepository;
import ir.zaldador.detal.di.ApiServiceFactory;
import ir.zaldador.detal.di.AppContextFactory;
import ir.zaldador.detal.di.AppEditorFactory;
import ir.zaldador.detal.di.AppModule;
import ir.zaldador.detal.di.AppPreferencesFactory2;
import ir.zaldador.detal.di.BasketFactory;
import ir.zaldador.detal.di.CacheFactory;
import ir.zaldador.detal.di.CacheFileFactory;
import ir.zaldador.detal.di.DownloaderFactory;
import ir.zaldador.detal.di.HttpLoggingInterceptorFactory;
import ir.zaldador.detal.di.NetworkModule;
import ir.zaldador.detal.di.OkHttpClientFactory;
import ir.zaldador.detal.di.PicassoFactory;
import ir.zaldador.detal.di.PicassoModule;
import ir.zaldador.detal.di.ProfileFactory;
import ir.zaldador.detal.di.RepositoryFactory;
import ir.zaldador.detal.di.RetrofitFactory;
import ir.zaldador.detal.di.RetrofitModule;
import ir.zaldador.detal.di.RxAdapterFactory;
import ir.zaldador.detal.di.UserModule;
import ir.zaldador.detal.di.UtilFactory;
import ir.zaldador.detal.service.model.Basket;
import ir.zaldador.detal.service.model.UserInfo;
import ir.zaldador.detal.util.ViewModelFactory;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

public final class AppComponentImpl implements AppComponent {
  /**
   * Memoized for the component's lifetime and passed into the cache-file, client, Picasso and
   * preferences factories, so all of them receive the same Context instance.
   */
  private Provider<Context> contextProvider;

  private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private Provider<File> cacheFileProvider;

  private Provider<Cache> cacheProvider;

  /**
   * Shared by configProvider and retrofitProvider, so Picasso's downloader and Retrofit send their
   * requests through one client instance with one cache.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<com.jakewharton.picasso.OkHttp3Downloader> configProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory> rxCallAdapterProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ApiService> serviceProvider;

  private Provider<DetalRepository> repositoryProvider;

  private Provider<ViewModelFactory> utilityProvider;

  private Provider<Basket> basketProvider;

  private Provider<UserInfo.Profile> profileProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private Provider<SharedPreferences.Editor> preferencesEditorProvider;

  /**
   * Private so that instances come only from AppComponentBuilder.build(), which makes sure none of
   * the five module arguments is null.
   */
  private AppComponentImpl(RetrofitModule appModuleParam, NetworkModule networkModuleParam,
      AppModule shopModuleParam, PicassoModule dataModuleParam, UserModule sharedModuleParam) {

    initialize(appModuleParam, networkModuleParam, shopModuleParam, dataModuleParam, sharedModuleParam);

  }

  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Each binding is wrapped with DoubleCheck.provider, so its get() builds the value once and
   * returns that same object on every later call, including calls from other threads. Every
   * factory receives the current value of the provider fields it depends on. A field must
   * therefore be assigned before any line that passes it: moving the okHttpClientProvider line
   * below the configProvider line would hand DownloaderFactory a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final RetrofitModule appModuleParam,
      final NetworkModule networkModuleParam, final AppModule shopModuleParam,
      final PicassoModule dataModuleParam, final UserModule sharedModuleParam) {
    this.contextProvider = DoubleCheck.provider(AppContextFactory.create(shopModuleParam));
    this.loggingInterceptorProvider = DoubleCheck.provider(HttpLoggingInterceptorFactory.create(networkModuleParam));
    this.cacheFileProvider = DoubleCheck.provider(CacheFileFactory.create(networkModuleParam, contextProvider));
    this.cacheProvider = DoubleCheck.provider(CacheFactory.create(networkModuleParam, cacheFileProvider));
    // Depends on three providers assigned above. The cache in turn chains through
    // cacheFileProvider to contextProvider, so the first request for the client builds whichever
    // of those objects do not exist yet.
    this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(networkModuleParam, loggingInterceptorProvider, cacheProvider, contextProvider));
    this.configProvider = DoubleCheck.provider(DownloaderFactory.create(dataModuleParam, okHttpClientProvider));
    this.picassoProvider = DoubleCheck.provider(PicassoFactory.create(dataModuleParam, contextProvider, configProvider));
    // The Retrofit chain (call adapter, Retrofit, ApiService, repository, ViewModelFactory) starts
    // here and reuses the client built above rather than creating its own.
    this.rxCallAdapterProvider = DoubleCheck.provider(RxAdapterFactory.create(appModuleParam));
    this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(appModuleParam, okHttpClientProvider, rxCallAdapterProvider));
    this.serviceProvider = DoubleCheck.provider(ApiServiceFactory.create(appModuleParam, retrofitProvider));
    this.repositoryProvider = DoubleCheck.provider(RepositoryFactory.create(appModuleParam, serviceProvider));
    this.utilityProvider = DoubleCheck.provider(UtilFactory.create(appModuleParam, repositoryProvider));
    // Basket and Profile depend only on the UserModule, so building them never triggers creation
    // of the network or preferences objects.
    this.basketProvider = DoubleCheck.provider(BasketFactory.create(sharedModuleParam));
    this.profileProvider = DoubleCheck.provider(ProfileFactory.create(sharedModuleParam));
    this.preferencesProvider = DoubleCheck.provider(AppPreferencesFactory2.create(shopModuleParam, contextProvider));
    // The editor factory receives the same memoized SharedPreferences that preferencesProvider
    // returns elsewhere in this component.
    this.preferencesEditorProvider = DoubleCheck.provider(AppEditorFactory.create(shopModuleParam, preferencesProvider));
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  /**
   * Returns the memoized ApiService; if nothing has asked for it yet, this first call builds the
   * Retrofit, client, cache and context objects it depends on.
   */
  @Override
  public ApiService getRepository() {
    return serviceProvider.get();
  }

  @Override
  public Basket getBasket() {
    return basketProvider.get();
  }

  @Override
  public Picasso getPicasso() {
    return picassoProvider.get();
  }

  @Override
  public ViewModelFactory getUtilities() {
    return utilityProvider.get();
  }

  @Override
  public UserInfo.Profile getProfile() {
    return profileProvider.get();
  }

  /**
   * Sets the application's preferences editor; calling it again passes the same memoized editor.
   */
  @Override
  public void inject(DetalApplication application) {
    injectApplication(application);
  }

  private DetalApplication injectApplication(DetalApplication instance) {
    DetalApplication_MembersInjector.injectPreferencesEditor(instance, preferencesEditorProvider.get());
    return instance;
  }

  /**
   * Only shopModule and sharedModule have setters, and both throw NullPointerException at once
   * when given null.
   */
  public static final class AppComponentBuilder {
    private RetrofitModule appModule;

    private NetworkModule networkModule;

    private AppModule shopModule;

    private PicassoModule dataModule;

    private UserModule sharedModule;

    private AppComponentBuilder() {
    }

    public AppComponentBuilder shopModule(AppModule shopModuleParam) {
      this.shopModule = Preconditions.checkNotNull(shopModuleParam);
      return this;
    }

    public AppComponentBuilder sharedModule(UserModule sharedModuleParam) {
      this.sharedModule = Preconditions.checkNotNull(sharedModuleParam);
      return this;
    }

    /**
     * The RetrofitModule, NetworkModule and PicassoModule fields have no setters, so build()
     * creates them here with their no-argument constructors. AppModule and UserModule must already
     * be set; otherwise checkBuilderRequirement throws IllegalStateException naming the missing
     * module class.
     */
    public AppComponent build() {
      if(appModule == null) {
        this.appModule = new RetrofitModule();
      }
      if(networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      Preconditions.checkBuilderRequirement(shopModule, AppModule.class);
      if(dataModule == null) {
        this.dataModule = new PicassoModule();
      }
      Preconditions.checkBuilderRequirement(sharedModule, UserModule.class);
      return new AppComponentImpl(appModule, networkModule, shopModule, dataModule, sharedModule);
    }
  }
}
