/*
 * Implements GoodsComponent by wiring a SearchFragment's dependencies from a ViewModelModule and
 * an AppComponent. The Builder collects both inputs, and the constructor then calls initialize.
 * initialize chains the providers so that each is built from the ones above it. The AppComponent's
 * ViewModelFactory feeds the SearchViewModel, and that view model, the Basket, an Animation,
 * Picasso and SharedPreferences feed the SearchAdapter. Providers wrapped in DoubleCheck are
 * memoized, so within one component the fragment and the adapter factory draw on the same cached
 * SearchViewModel. inject pulls from these providers and writes each value into the fragment
 * through SearchFragmentMembersInjector.
 */
package ir.zaldador.detal.di.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import android.content.SharedPreferences;
import android.view.animation.Animation;

import dagger.internal.DoubleCheck;

import ir.zaldador.detal.di.AnimationFactory2;
import ir.zaldador.detal.di.AppPreferencesFactory;
import ir.zaldador.detal.di.AppRepositoryFactory;
import ir.zaldador.detal.di.ConfigRepositoryFactory;
import ir.zaldador.detal.di.ScreenFactory;
import ir.zaldador.detal.di.ScreenPresenterFactory;
import ir.zaldador.detal.di.ViewModelModule;
import ir.zaldador.detal.search.SearchAdapter;
import ir.zaldador.detal.search.SearchFragment;
import ir.zaldador.detal.search.SearchFragmentMembersInjector;
import ir.zaldador.detal.search.SearchViewModel;
import ir.zaldador.detal.search.TagAdapter;
import ir.zaldador.detal.service.model.Basket;
import ir.zaldador.detal.util.ViewModelFactory;

import javax.inject.Provider;

public final class BasketItemComponentImpl implements GoodsComponent {
  /**
   * Kept so injectSearchFragment can fetch the Basket directly; the nested providers hold their
   * own reference.
   */
  private final AppComponent appComponent;

  private Provider<ViewModelFactory> utilProvider;

  private Provider<SearchViewModel> searchViewModelProvider;

  private Provider<Basket> basketProvider;

  private Provider<Animation> animationProvider;

  private Provider<com.squareup.picasso.Picasso> picassoProvider;

  private Provider<SearchFragment> searchFragmentProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private Provider<SearchAdapter> searchAdapterProvider;

  private Provider<TagAdapter> tagAdapterProvider;

  private BasketItemComponentImpl(ViewModelModule viewModelModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;

    initialize(viewModelModuleParam, appComponentParam);

  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory receives provider fields set on earlier lines, so
   * moving a line below one that consumes it would pass null into that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ViewModelModule viewModelModuleParam,
      final AppComponent appComponentParam) {
    // Not memoized: every get() asks the AppComponent again and throws NullPointerException if it
    // returns null.
    this.utilProvider = new UtilProvider(appComponentParam);

    this.searchViewModelProvider = DoubleCheck.provider(AppRepositoryFactory
        .create(viewModelModuleParam, utilProvider));

    this.basketProvider = new BasketProvider(appComponentParam);

    this.animationProvider = DoubleCheck.provider(AnimationFactory2
        .create(viewModelModuleParam));

    this.picassoProvider = new PicassoProvider(appComponentParam);

    this.searchFragmentProvider = DoubleCheck.provider(ScreenFactory
        .create(viewModelModuleParam));

    // The SharedPreferences factory receives the cached SearchFragment provider, so both objects
    // are created at most once per component.
    this.preferencesProvider = DoubleCheck.provider(AppPreferencesFactory
        .create(viewModelModuleParam, searchFragmentProvider));

    // The adapter is cached, so repeated inject calls on this component give fragments the same
    // SearchAdapter instance.
    this.searchAdapterProvider = DoubleCheck.provider(ScreenPresenterFactory
        .create(viewModelModuleParam, searchViewModelProvider, basketProvider, animationProvider,
            picassoProvider, preferencesProvider));

    this.tagAdapterProvider = DoubleCheck.provider(ConfigRepositoryFactory
        .create(viewModelModuleParam));

  }

  @Override
  public void inject(SearchFragment searchFragment) {
    injectSearchFragment(searchFragment);
  }

  /**
   * Sets the two adapters first, then the view model and the Basket; the Basket comes straight
   * from the AppComponent, and a null there aborts injection with NullPointerException after the
   * other three fields are already set.
   */
  private SearchFragment injectSearchFragment(SearchFragment instance) {
    SearchFragmentMembersInjector.injectSearchAdapter(instance, searchAdapterProvider.get());
    SearchFragmentMembersInjector.injectTagAdapter(instance, tagAdapterProvider.get());
    SearchFragmentMembersInjector.injectSearchApi(instance, searchViewModelProvider.get());
    SearchFragmentMembersInjector.injectBasket(instance, checkNotNull(appComponent.getBasket(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ViewModelModule viewModelModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Null is rejected at once; a second call replaces the earlier module.
     */
    public Builder setModule(ViewModelModule viewModelModuleParam) {
      this.viewModelModule = checkNotNull(viewModelModuleParam);
      return this;
    }

    public Builder setDependencies(AppComponent appComponentParam) {
      this.appComponent = checkNotNull(appComponentParam);
      return this;
    }

    /**
     * Throws IllegalStateException if either setter was never called; the setters may be called in
     * any order.
     */
    public GoodsComponent build() {
      checkBuilderRequirement(viewModelModule, ViewModelModule.class);
      checkBuilderRequirement(appComponent, AppComponent.class);

      return new BasketItemComponentImpl(viewModelModule, appComponent);
    }
  }

  /**
   * Adapts the AppComponent's getPicasso to a Provider, checking the result for null on every
   * call.
   */
  private static class PicassoProvider implements Provider<com.squareup.picasso.Picasso> {
    private final AppComponent appComponent;

    PicassoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.squareup.picasso.Picasso get() {
      return checkNotNull(appComponent.getPicasso(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BasketProvider implements Provider<Basket> {
    private final AppComponent appComponent;

    BasketProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Basket get() {
      return checkNotNull(appComponent.getBasket(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UtilProvider implements Provider<ViewModelFactory> {
    private final AppComponent appComponent;

    UtilProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ViewModelFactory get() {
      return checkNotNull(appComponent.getUtilities(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
