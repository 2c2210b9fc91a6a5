/*
 * Implements SigninComponent, filling a SigninActivity from a SigninModule and an AppComponent.
 * initialize builds two chains of providers. In the first, the AppComponent's ViewModelFactory
 * feeds a SigninViewModel. In the second, a module-made SigninActivity feeds SharedPreferences,
 * which in turn feed a SharedPreferences.Editor. All module-made values are DoubleCheck-memoized,
 * so the Editor factory and setPrefs draw on one SharedPreferences provider and instance.
 */
package ir.zaldador.detal.di.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import android.content.SharedPreferences;
import android.view.animation.Animation;

import dagger.internal.DoubleCheck;

import ir.zaldador.detal.di.SigninActivityFactory;
import ir.zaldador.detal.di.SigninAnimationFactory;
import ir.zaldador.detal.di.SigninEditorFactory;
import ir.zaldador.detal.di.SigninModule;
import ir.zaldador.detal.di.SigninPreferencesFactory;
import ir.zaldador.detal.di.SigninViewModelFactory;
import ir.zaldador.detal.signin.SigninActivity;
import ir.zaldador.detal.signin.SigninInjector;
import ir.zaldador.detal.signin.SigninViewModel;
import ir.zaldador.detal.util.ViewModelFactory;

import javax.inject.Provider;

public final class SigninComponentImpl implements SigninComponent {
  private Provider<ViewModelFactory> utilProvider;

  private Provider<SigninViewModel> signinViewModelProvider;

  private Provider<Animation> animationProvider;

  /**
   * A SigninActivity produced by the module, used only as input to the preferences factory.
   */
  private Provider<SigninActivity> signinActivityProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private Provider<SharedPreferences.Editor> editorProvider;

  private SigninComponentImpl(SigninModule signinModuleParam,
      AppComponent appComponentParam) {

    initialize(signinModuleParam, appComponentParam);

  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Order is required: signinActivityProvider comes before preferencesProvider, and
   * preferencesProvider before editorProvider, because each factory receives the earlier provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final SigninModule signinModuleParam,
      final AppComponent appComponentParam) {
    this.utilProvider = new UtilProvider(appComponentParam);

    this.signinViewModelProvider = DoubleCheck.provider(SigninViewModelFactory
        .create(signinModuleParam, utilProvider));

    this.animationProvider = DoubleCheck.provider(SigninAnimationFactory
        .create(signinModuleParam));

    this.signinActivityProvider = DoubleCheck.provider(SigninActivityFactory
        .create(signinModuleParam));

    this.preferencesProvider = DoubleCheck.provider(SigninPreferencesFactory
        .create(signinModuleParam, signinActivityProvider));

    // Receives the cached preferences provider, the same one setPrefs later reads.
    this.editorProvider = DoubleCheck.provider(SigninEditorFactory
        .create(signinModuleParam, preferencesProvider));

  }


  @Override
  public void inject(SigninActivity signinActivity) {
    injectSigninActivity(signinActivity);
  }

  /**
   * Sets four fields through SigninInjector; get() creates each object on the first inject and
   * returns the cached one afterwards. The editor is fetched before the preferences, but both
   * resolve to the single cached SharedPreferences.
   */
  private SigninActivity injectSigninActivity(SigninActivity instance) {
    SigninInjector.setViewModel(instance, signinViewModelProvider.get());
    SigninInjector.setInputAnimation(instance, animationProvider.get());
    SigninInjector.setPrefsEditor(instance, editorProvider.get());
    SigninInjector.setPrefs(instance, preferencesProvider.get());
    return instance;
  }

  public static final class Builder {
    private SigninModule signinModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Null is rejected immediately; a later call replaces the module.
     */
    public Builder setModule(SigninModule signinModuleParam) {
      this.signinModule = checkNotNull(signinModuleParam);
      return this;
    }

    public Builder setDependencies(AppComponent appComponentParam) {
      this.appComponent = checkNotNull(appComponentParam);
      return this;
    }

    /**
     * Throws IllegalStateException unless both the module and the AppComponent were set.
     */
    public SigninComponent build() {
      checkBuilderRequirement(signinModule, SigninModule.class);
      checkBuilderRequirement(appComponent, AppComponent.class);

      return new SigninComponentImpl(signinModule, appComponent);
    }
  }

  /**
   * Queries the AppComponent again for its ViewModelFactory on every call, throwing
   * NullPointerException on null.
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
