/*
 * Injects a DepositActivity with its view model, SharedPreferences and an editor, plus the user
 * profile and Picasso from a parent AppComponent. The builder requires a DepositModule and the
 * AppComponent. initialize() chains memoized providers: module activity, then preferences, then
 * editor, with the view model built from the parent's ViewModelFactory. Parent objects are read at
 * injection time and checked for null.
 */
package ir.zaldador.detal.di.component;

import android.content.SharedPreferences;

import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import ir.zaldador.detal.deposit.DepositActivity;
import ir.zaldador.detal.deposit.DepositActivityInjector;
import ir.zaldador.detal.deposit.DepositViewModel;
import ir.zaldador.detal.di.DepositActivityFactory;
import ir.zaldador.detal.di.DepositEditorFactory;
import ir.zaldador.detal.di.DepositModule;
import ir.zaldador.detal.di.DepositPreferencesFactory;
import ir.zaldador.detal.di.DepositViewModelFactory;
import ir.zaldador.detal.service.model.UserInfo;
import ir.zaldador.detal.util.ViewModelFactory;

import javax.inject.Provider;

public final class DepositComponentImpl implements DepositComponent {
  private Provider<ViewModelFactory> utilityProvider;

  private Provider<DepositViewModel> depositPresenterProvider;

  /**
   * Supplies the activity held by the DepositModule; it serves only as input to the preferences
   * factory.
   */
  private Provider<DepositActivity> depositActivityProvider;

  private Provider<SharedPreferences> preferencesProvider;

  /**
   * Built from the memoized preferencesProvider, so the editor factory and the injected prefs
   * field receive the same SharedPreferences object.
   */
  private Provider<SharedPreferences.Editor> preferencesEditorProvider;

  private final AppComponent appComponent;

  public static DepositComponentBuilder builder() {
    return new DepositComponentBuilder();
  }

  /**
   * Order of injection: view model, editor, preferences, then profile and Picasso from the parent.
   * Getting the editor first also builds the SharedPreferences it depends on, so the prefs call
   * that follows returns the cached object. A null profile or Picasso throws NullPointerException
   * after the earlier fields are already set.
   */
  private DepositActivity injectDepositActivity(DepositActivity instance) {
    DepositActivityInjector.injectViewModel(instance, depositPresenterProvider.get());
    DepositActivityInjector.injectPrefsEditor(instance, preferencesEditorProvider.get());
    DepositActivityInjector.injectPrefs(instance, preferencesProvider.get());
    UserInfo.Profile profile = appComponent.getProfile();
    Preconditions.checkNotNull(profile, "Cannot return null from a non-@Nullable component method");
    DepositActivityInjector.injectProfile(instance, profile);
    Picasso picasso = appComponent.getPicasso();
    Preconditions.checkNotNull(picasso, "Cannot return null from a non-@Nullable component method");
    DepositActivityInjector.injectPicasso(instance, picasso);
    return instance;
  }

  private DepositComponentImpl(DepositModule depositModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(depositModuleParam, appComponentParam);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final DepositModule depositModuleParam,
      final AppComponent appComponentParam) {
    // Created first because the view-model factory on the next line reads this field; it does not
    // cache, so any reuse of the ViewModelFactory comes from the parent.
    this.utilityProvider = new UtilityProvider(appComponentParam);
    this.depositPresenterProvider = DoubleCheck.provider(DepositViewModelFactory.create(depositModuleParam, utilityProvider));
    this.depositActivityProvider = DoubleCheck.provider(DepositActivityFactory.create(depositModuleParam));
    this.preferencesProvider = DoubleCheck.provider(DepositPreferencesFactory.create(depositModuleParam, depositActivityProvider));
    this.preferencesEditorProvider = DoubleCheck.provider(DepositEditorFactory.create(depositModuleParam, preferencesProvider));
  }

  @Override
  public void inject(DepositActivity activity) {
    injectDepositActivity(activity);
  }

  /**
   * Fetches the parent's ViewModelFactory on each get() and rejects null with
   * NullPointerException.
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

  public static final class DepositComponentBuilder {
    private DepositModule depositModule;

    private AppComponent appComponent;

    private DepositComponentBuilder() {
    }

    public DepositComponentBuilder depositModule(DepositModule depositModuleParam) {
      this.depositModule = Preconditions.checkNotNull(depositModuleParam);
      return this;
    }

    public DepositComponentBuilder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    /**
     * Throws IllegalStateException if either the DepositModule or the AppComponent was not set;
     * the setters already reject null values.
     */
    public DepositComponent build() {
      Preconditions.checkBuilderRequirement(depositModule, DepositModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DepositComponentImpl(depositModule, appComponent);
    }
  }
}
