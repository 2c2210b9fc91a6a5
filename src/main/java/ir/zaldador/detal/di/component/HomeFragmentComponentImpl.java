/*
 * Wires the categories fragment from a HomeModule and the AppComponent, injecting a pager adapter,
 * a CategoriesViewModel, SharedPreferences and the app's Basket. Two chains feed it: a
 * module-supplied FragmentManager builds the adapter, and a module-supplied CategoriesFragment
 * builds the preferences. The view model comes from the app's ViewModelFactory. All chain objects
 * are cached per component, while the Basket is fetched from the app component on every inject.
 */
package ir.zaldador.detal.di.component;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import ir.zaldador.detal.di.FragmentManagerFactory;
import ir.zaldador.detal.di.HomeAdapterFactory;
import ir.zaldador.detal.di.HomeFragmentFactory;
import ir.zaldador.detal.di.HomeModule;
import ir.zaldador.detal.di.HomePreferencesFactory;
import ir.zaldador.detal.di.HomeViewModelFactory2;
import ir.zaldador.detal.home.browse.CategoriesFragment;
import ir.zaldador.detal.home.browse.CategoriesFragmentMembersInjector;
import ir.zaldador.detal.home.browse.CategoriesViewModel;
import ir.zaldador.detal.home.category.CategoryPagerAdapter;
import ir.zaldador.detal.util.ViewModelFactory;

import javax.inject.Provider;

public final class HomeFragmentComponentImpl implements HomeScreenComponent {
  /**
   * Cached FragmentManager from the module; the adapter is built from it.
   */
  private Provider<androidx.fragment.app.FragmentManager> presenterProvider;

  private Provider<CategoryPagerAdapter> adapterProvider;

  private Provider<ViewModelFactory> utilProvider;

  private Provider<CategoriesViewModel> fragmentProvider;

  /**
   * Cached CategoriesFragment supplied by the module and used only as input for the preferences;
   * this provider's object comes from the module, not from the argument passed to inject.
   */
  private Provider<CategoriesFragment> viewModelProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private final AppComponent appComponent;

  private HomeFragmentComponentImpl(HomeModule homeModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(homeModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory gets a provider created on an earlier line: presenterProvider before
   * adapterProvider, utilProvider before fragmentProvider, and viewModelProvider before
   * preferencesProvider.
   */
  private void initialize(final HomeModule homeModuleParam, final AppComponent appComponentParam) {

    this.presenterProvider =
        DoubleCheck.provider(FragmentManagerFactory.create(homeModuleParam));
    this.adapterProvider =
        DoubleCheck.provider(HomeAdapterFactory.create(homeModuleParam, presenterProvider));
    this.utilProvider = new UtilProvider(appComponentParam);
    this.fragmentProvider =
        DoubleCheck.provider(HomeViewModelFactory2.create(homeModuleParam, utilProvider));
    this.viewModelProvider = DoubleCheck.provider(HomeFragmentFactory.create(homeModuleParam));
    this.preferencesProvider =
        DoubleCheck.provider(HomePreferencesFactory.create(homeModuleParam, viewModelProvider));
  }

  @Override
  public void inject(CategoriesFragment categoriesFragment) {
    injectMembers(categoriesFragment);
  }

  /**
   * Fields are set in the order adapter, view model, preferences, Basket; the first get() on each
   * provider creates its object, so module failures appear here.
   */
  private CategoriesFragment injectMembers(CategoriesFragment instance) {
    CategoriesFragmentMembersInjector.injectCategoryAdapter(instance, adapterProvider.get());
    CategoriesFragmentMembersInjector.injectCategoriesViewModel(instance, fragmentProvider.get());
    CategoriesFragmentMembersInjector.injectSharedPreferences(
        instance, preferencesProvider.get());
    // A null Basket from the app component throws NullPointerException here.
    CategoriesFragmentMembersInjector.injectBasket(instance, Preconditions.checkNotNull(appComponent.getBasket(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private HomeModule homeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if the module or the app component was not set.
     */
    public HomeScreenComponent build() {
      Preconditions.checkBuilderRequirement(homeModule, HomeModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new HomeFragmentComponentImpl(homeModule, appComponent);
    }

    public Builder setModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class UtilProvider implements Provider<ViewModelFactory> {
    private final AppComponent appComponent;

    UtilProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ViewModelFactory get() {
      return Preconditions.checkNotNull(
          appComponent.getUtilities(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
