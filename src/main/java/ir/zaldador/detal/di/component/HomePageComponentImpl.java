/*
 * Implements HomeTabComponent, filling a StoreFragment from a HomeModule4 and an AppComponent.
 * initialize links providers in dependency order, starting with the AppComponent's
 * ViewModelFactory, which yields a StoreViewModel. That view model feeds a SubCategoryAdapter, a
 * FilterAdapter (together with a module-made StoreFragment) and a StoreAdapter (together with
 * Picasso and an Animation). Everything the module makes is DoubleCheck-memoized, so within one
 * component the fragment and the three adapter factories draw on one StoreViewModel. Only the
 * ViewModelFactory and Picasso providers query the AppComponent again on each get().
 */
package ir.zaldador.detal.di.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import android.view.animation.Animation;

import dagger.internal.DoubleCheck;

import ir.zaldador.detal.di.HomeAnimationFactory3;
import ir.zaldador.detal.di.HomeGalleryFactory;
import ir.zaldador.detal.di.HomeModule4;
import ir.zaldador.detal.di.HomePresenterFactory;
import ir.zaldador.detal.di.HomePresenterFactory2;
import ir.zaldador.detal.di.HomeRepositoryFactory;
import ir.zaldador.detal.di.HomeViewModelFactory;
import ir.zaldador.detal.home.browse.StoreFragment;
import ir.zaldador.detal.home.browse.StoreFragmentMembersInjector;
import ir.zaldador.detal.home.browse.StoreViewModel;
import ir.zaldador.detal.home.category.FilterAdapter;
import ir.zaldador.detal.home.category.StoreAdapter;
import ir.zaldador.detal.home.category.SubCategoryAdapter;
import ir.zaldador.detal.util.ViewModelFactory;

import javax.inject.Provider;

public final class HomePageComponentImpl implements HomeTabComponent {
  private Provider<ViewModelFactory> utilProvider;

  private Provider<StoreViewModel> storeViewModelProvider;

  private Provider<SubCategoryAdapter> subCategoryAdapterProvider;

  /**
   * A StoreFragment made by the module, used only as input to the FilterAdapter factory.
   */
  private Provider<StoreFragment> storeFragmentProvider;

  private Provider<FilterAdapter> filterAdapterProvider;

  private Provider<com.squareup.picasso.Picasso> picassoProvider;

  private Provider<Animation> animationProvider;

  private Provider<StoreAdapter> storeAdapterProvider;

  private HomePageComponentImpl(HomeModule4 homeModule4Param,
      AppComponent appComponentParam) {

    initialize(homeModule4Param, appComponentParam);

  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Each assignment reads providers set on earlier lines; for example storeAdapterProvider needs
   * storeViewModelProvider, picassoProvider and animationProvider, all assigned before it, or the
   * factory would receive null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final HomeModule4 homeModule4Param,
      final AppComponent appComponentParam) {
    this.utilProvider = new UtilProvider(appComponentParam);

    this.storeViewModelProvider = DoubleCheck.provider(HomeRepositoryFactory
        .create(homeModule4Param, utilProvider));

    this.subCategoryAdapterProvider = DoubleCheck.provider(HomeViewModelFactory
        .create(homeModule4Param, storeViewModelProvider));

    this.storeFragmentProvider = DoubleCheck.provider(HomePresenterFactory
        .create(homeModule4Param));

    // Uses the cached StoreViewModel and StoreFragment providers, so this adapter factory sees the
    // same instances as the other consumers.
    this.filterAdapterProvider = DoubleCheck.provider(HomePresenterFactory2
        .create(homeModule4Param, storeViewModelProvider, storeFragmentProvider));

    this.picassoProvider = new PicassoProvider(appComponentParam);

    this.animationProvider = DoubleCheck.provider(HomeAnimationFactory3
        .create(homeModule4Param));

    this.storeAdapterProvider = DoubleCheck.provider(HomeGalleryFactory
        .create(homeModule4Param, storeViewModelProvider, picassoProvider, animationProvider));

  }


  @Override
  public void inject(StoreFragment storeFragment) {
    injectStoreFragment(storeFragment);
  }

  /**
   * Writes four fields: the view model, the sub-category adapter, the FilterAdapter as the store
   * category adapter and the StoreAdapter as the food adapter. The first get() of each builds it,
   * and later calls reuse it.
   */
  private StoreFragment injectStoreFragment(StoreFragment instance) {
    StoreFragmentMembersInjector.injectStoreViewModel(instance, storeViewModelProvider.get());
    StoreFragmentMembersInjector.injectSubCategoryAdapter(instance, subCategoryAdapterProvider.get());
    StoreFragmentMembersInjector.injectStoreCategoryAdapter(instance, filterAdapterProvider.get());
    StoreFragmentMembersInjector.injectFoodAdapter(instance, storeAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private HomeModule4 homeModule4;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null at once; calling again replaces the module.
     */
    public Builder setModule(HomeModule4 homeModule4Param) {
      this.homeModule4 = checkNotNull(homeModule4Param);
      return this;
    }

    public Builder setDependencies(AppComponent appComponentParam) {
      this.appComponent = checkNotNull(appComponentParam);
      return this;
    }

    /**
     * Throws IllegalStateException if the module or the AppComponent was never supplied.
     */
    public HomeTabComponent build() {
      checkBuilderRequirement(homeModule4, HomeModule4.class);
      checkBuilderRequirement(appComponent, AppComponent.class);

      return new HomePageComponentImpl(homeModule4, appComponent);
    }
  }

  /**
   * Bridges the AppComponent's getPicasso into a Provider; a null return throws
   * NullPointerException with the given message.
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

  /**
   * Same pattern for getUtilities: uncached delegation with a null check on each call.
   */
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
