/*
 * Gives a TosActivity its view model, preferences editor and preferences. The builder requires a
 * TosModule and an AppComponent. initialize builds providers in which the view model uses the app
 * component's ViewModelFactory, the preferences come from a cached activity provider, and the
 * editor comes from the preferences provider. Each provider except the ViewModelFactory one is
 * wrapped in DoubleCheck, so it hands out one instance per component.
 */
package ir.zaldador.detal.di.component;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import ir.zaldador.detal.di.PreferencesEditorFactory;
import ir.zaldador.detal.di.TosActivityFactory;
import ir.zaldador.detal.di.TosModule;
import ir.zaldador.detal.di.TosPreferencesFactory;
import ir.zaldador.detal.di.TosViewModelFactory;
import ir.zaldador.detal.tos.TosActivity;
import ir.zaldador.detal.tos.TosActivityMembersInjector;
import ir.zaldador.detal.tos.TosViewModel;
import ir.zaldador.detal.util.ViewModelFactory;

import javax.inject.Provider;

public final class TosComponentImpl implements TosComponent {
  private Provider<ViewModelFactory> utilProvider;

  private Provider<TosViewModel> viewModelProvider;

  private Provider<TosActivity> activityProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private Provider<SharedPreferences.Editor> editorProvider;

  private TosComponentImpl(TosModule tosModule, AppComponent appComponent) {

    initialize(tosModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments run in dependency order: activityProvider before preferencesProvider, and
   * preferencesProvider before editorProvider. A factory given a not-yet-assigned field would get
   * null.
   */
  private void initialize(final TosModule tosModule, final AppComponent appComponent) {
    this.utilProvider = new UtilSingletonProvider(appComponent);
    this.viewModelProvider =
        DoubleCheck.provider(TosViewModelFactory.create(tosModule, utilProvider));
    this.activityProvider = DoubleCheck.provider(TosActivityFactory.create(tosModule));
    this.preferencesProvider =
        DoubleCheck.provider(TosPreferencesFactory.create(tosModule, activityProvider));
    this.editorProvider =
        DoubleCheck.provider(PreferencesEditorFactory.create(tosModule, preferencesProvider));
  }

  @Override
  public void inject(TosActivity activity) {
    injectTosActivity(activity);
  }

  /**
   * The editor is resolved before the preferences, but both come from cached providers, so a
   * second inject on this component delivers the same objects.
   */
  private TosActivity injectTosActivity(TosActivity instance) {
    TosActivityMembersInjector.injectViewModel(instance, viewModelProvider.get());
    TosActivityMembersInjector.injectEditor(instance, editorProvider.get());
    TosActivityMembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static final class Builder {
    private TosModule tosModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder tosModule(TosModule tosModule) {
      this.tosModule = Preconditions.checkNotNull(tosModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Raises IllegalStateException naming the missing class when tosModule or appComponent was
     * never supplied; each call yields a new component with fresh caches.
     */
    public TosComponent build() {
      Preconditions.checkBuilderRequirement(tosModule, TosModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new TosComponentImpl(tosModule, appComponent);
    }
  }

  private static class UtilSingletonProvider implements Provider<ViewModelFactory> {
    private final AppComponent appComponent;

    UtilSingletonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ViewModelFactory get() {
      // Uncached: the app component is asked on every get, and a null result throws
      // NullPointerException.
      return Preconditions.checkNotNull(appComponent.getUtilities(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
