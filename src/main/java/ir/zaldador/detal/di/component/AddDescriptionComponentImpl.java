/*
 * Supplies the add-description activity with a view model, a preferences editor, preferences and a
 * basket. The builder requires an AddDescriptionModule and an AppComponent. initialize chains
 * module-backed providers: the view model draws on the app component's ViewModelFactory, the
 * preferences come from the activity provider, and the editor comes from the preferences provider.
 * The app component is also kept so the basket can be read from it during injection.
 */
package ir.zaldador.detal.di.component;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import ir.zaldador.detal.addDescription.AddDescriptionActivity;
import ir.zaldador.detal.addDescription.AddDescriptionMembersInjector;
import ir.zaldador.detal.addDescription.AddDescriptionViewModel;
import ir.zaldador.detal.di.AddDescriptionActivityFactory;
import ir.zaldador.detal.di.AddDescriptionModule;
import ir.zaldador.detal.di.AddDescriptionPreferencesFactory;
import ir.zaldador.detal.di.AddDescriptionPreferencesFactory2;
import ir.zaldador.detal.di.AddDescriptionViewModelFactory;
import ir.zaldador.detal.util.ViewModelFactory;

import javax.inject.Provider;

public final class AddDescriptionComponentImpl implements AddDescriptionComponent {
  private Provider<ViewModelFactory> utilProvider;

  private Provider<AddDescriptionViewModel> viewModelProvider;

  private Provider<AddDescriptionActivity> activityProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private Provider<SharedPreferences.Editor> editorProvider;

  /**
   * Read only during injection, where getBasket is called afresh on every inject, so this
   * component holds no basket of its own.
   */
  private final AppComponent dependencies;

  private AddDescriptionComponentImpl(AddDescriptionModule addDescriptionModule,
      AppComponent appComponent) {
    this.dependencies = appComponent;
    initialize(addDescriptionModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final AddDescriptionModule addDescriptionModule,
      final AppComponent appComponent) {
    this.utilProvider = new UtilSingletonProvider(appComponent);
    this.viewModelProvider =
        DoubleCheck.provider(AddDescriptionViewModelFactory.create(addDescriptionModule, utilProvider));
    this.activityProvider = DoubleCheck.provider(AddDescriptionActivityFactory.create(addDescriptionModule));
    // AddDescriptionPreferencesFactory2 yields the SharedPreferences, and
    // AddDescriptionPreferencesFactory, which receives them, yields the Editor; keep that pairing
    // rather than matching by name. Both must stay after activityProvider is assigned.
    this.preferencesProvider =
        DoubleCheck.provider(AddDescriptionPreferencesFactory2.create(addDescriptionModule, activityProvider));
    this.editorProvider =
        DoubleCheck.provider(AddDescriptionPreferencesFactory.create(addDescriptionModule, preferencesProvider));
  }

  @Override
  public void inject(AddDescriptionActivity activity) {
    injectAddDescription(activity);
  }

  /**
   * View model, editor and preferences come from the cached providers. The basket is checked
   * non-null, and a null from getBasket stops injection with a NullPointerException after the
   * first three fields were already set.
   */
  private AddDescriptionActivity injectAddDescription(AddDescriptionActivity instance) {
    AddDescriptionMembersInjector.injectViewModel(instance, viewModelProvider.get());
    AddDescriptionMembersInjector.injectEditor(instance, editorProvider.get());
    AddDescriptionMembersInjector.injectPreferences(instance, preferencesProvider.get());
    AddDescriptionMembersInjector.injectBasket(instance,
        Preconditions.checkNotNull(dependencies.getBasket(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AddDescriptionModule addDescriptionModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder addDescriptionModule(AddDescriptionModule addDescriptionModule) {
      this.addDescriptionModule = Preconditions.checkNotNull(addDescriptionModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Fails with IllegalStateException when either part was never supplied; the setters already
     * reject null with NullPointerException.
     */
    public AddDescriptionComponent build() {
      Preconditions.checkBuilderRequirement(addDescriptionModule, AddDescriptionModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AddDescriptionComponentImpl(addDescriptionModule, appComponent);
    }
  }

  private static class UtilSingletonProvider implements Provider<ViewModelFactory> {
    private final AppComponent appComponent;

    UtilSingletonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ViewModelFactory get() {
      // Not cached: each get asks the app component again and turns a null result into a
      // NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.getUtilities(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
