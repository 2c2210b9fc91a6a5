/*
 * Injects a HomeActivity with its view model, SharedPreferences, an editor, a pager adapter and
 * the user profile. The builder requires a HomeActivityModule and a parent AppComponent.
 * initialize() chains memoized providers: module activity, then preferences, then editor, and
 * separately fragment manager, then pager adapter. The view model comes from the parent's
 * ViewModelFactory through a pass-through provider, and the profile is read from the parent at
 * injection time.
 */
package ir.zaldador.detal.di.component;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import ir.zaldador.detal.di.ActivityPreferencesFactory;
import ir.zaldador.detal.di.ComponentEditorFactory;
import ir.zaldador.detal.di.FragmentManagerFactory2;
import ir.zaldador.detal.di.HomeActivityFactory;
import ir.zaldador.detal.di.HomeActivityModule;
import ir.zaldador.detal.di.HomeManagerFactory;
import ir.zaldador.detal.di.HomeRouterFactory;
import ir.zaldador.detal.home.HomeActivity;
import ir.zaldador.detal.home.HomeActivityInjector;
import ir.zaldador.detal.home.HomePagerAdapter;
import ir.zaldador.detal.home.HomeViewModel;
import ir.zaldador.detal.service.model.UserInfo;
import ir.zaldador.detal.util.ViewModelFactory;

import javax.inject.Provider;

public final class HomeComponentImpl implements HomeComponent {
  private Provider<ViewModelFactory> utilityProvider;

  private Provider<HomeViewModel> homePresenterProvider;

  /**
   * Supplies the activity held by the module; it is used only to build the SharedPreferences.
   */
  private Provider<HomeActivity> homeActivityProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private Provider<SharedPreferences.Editor> preferencesEditorProvider;

  /**
   * Comes from the module alone and feeds only the pager adapter below.
   */
  private Provider<androidx.fragment.app.FragmentManager> fragmentManagerProvider;

  private Provider<HomePagerAdapter> homeRouterProvider;

  private final AppComponent appComponent;

  public static HomeComponentBuilder builder() {
    return new HomeComponentBuilder();
  }

  /**
   * Order: view model, editor (which also builds the preferences), preferences, pager adapter,
   * profile. A null profile from the parent throws NullPointerException after all the other fields
   * are set.
   */
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    HomeActivityInjector.injectViewModel(instance, homePresenterProvider.get());
    HomeActivityInjector.injectPrefsEditor(instance, preferencesEditorProvider.get());
    HomeActivityInjector.injectPrefs(instance, preferencesProvider.get());
    HomeActivityInjector.injectPagerAdapter(instance, homeRouterProvider.get());
    UserInfo.Profile profile = appComponent.getProfile();
    Preconditions.checkNotNull(profile, "Cannot return null from a non-@Nullable component method");
    HomeActivityInjector.injectProfile(instance, profile);
    return instance;
  }

  private HomeComponentImpl(HomeActivityModule homeModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(homeModuleParam, appComponentParam);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final HomeActivityModule homeModuleParam,
      final AppComponent appComponentParam) {
    // Assigned first because HomeRouterFactory on the next line reads this field.
    this.utilityProvider = new UtilityProvider(appComponentParam);
    this.homePresenterProvider = DoubleCheck.provider(HomeRouterFactory.create(homeModuleParam, utilityProvider));
    this.homeActivityProvider = DoubleCheck.provider(HomeActivityFactory.create(homeModuleParam));
    this.preferencesProvider = DoubleCheck.provider(ActivityPreferencesFactory.create(homeModuleParam, homeActivityProvider));
    // Receives the memoized preferencesProvider, so the editor and the injected prefs field are
    // built from the same SharedPreferences instance.
    this.preferencesEditorProvider = DoubleCheck.provider(ComponentEditorFactory.create(homeModuleParam, preferencesProvider));
    this.fragmentManagerProvider = DoubleCheck.provider(FragmentManagerFactory2.create(homeModuleParam));
    // Needs fragmentManagerProvider to be assigned on the line above; swapping the two lines would
    // pass null into HomeManagerFactory.
    this.homeRouterProvider = DoubleCheck.provider(HomeManagerFactory.create(homeModuleParam, fragmentManagerProvider));
  }

  @Override
  public void inject(HomeActivity activity) {
    injectHomeActivity(activity);
  }

  /**
   * Delegates each get() to AppComponent.getUtilities() and throws NullPointerException on a null
   * result.
   */
  private static class UtilityProvider implements Provider<ViewModelFactory> {
    private final AppComponent appComponent;

    UtilityProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ViewModelFactory get() {
      ViewModelFactory provided = appComponent.getUtilities();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  public static final class HomeComponentBuilder {
    private HomeActivityModule homeModule;

    private AppComponent appComponent;

    private HomeComponentBuilder() {
    }

    public HomeComponentBuilder homeModule(HomeActivityModule homeModuleParam) {
      this.homeModule = Preconditions.checkNotNull(homeModuleParam);
      return this;
    }

    public HomeComponentBuilder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    /**
     * The setters reject null values; build() throws IllegalStateException if the
     * HomeActivityModule or the AppComponent is missing.
     */
    public HomeComponent build() {
      Preconditions.checkBuilderRequirement(homeModule, HomeActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new HomeComponentImpl(homeModule, appComponent);
    }
  }
}
