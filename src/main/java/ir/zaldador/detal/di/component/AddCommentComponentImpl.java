/*
 * Wires the add-comment activity's dependencies. The builder collects an AddCommentModule and an
 * AppComponent, build() checks both and constructs the component, initialize chains the providers,
 * and inject() hands the activity its view model, preferences editor and preferences. The view
 * model draws on a ViewModelFactory taken from the app component, the preferences come from the
 * module's activity provider, and the editor comes from the preferences provider. Every provider
 * except the utility one is wrapped in DoubleCheck, so each yields one cached object per component
 * instance.
 */
package ir.zaldador.detal.di.component;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import ir.zaldador.detal.addComment.AddCommentActivity;
import ir.zaldador.detal.addComment.AddCommentMembersInjector;
import ir.zaldador.detal.addComment.AddCommentViewModel;
import ir.zaldador.detal.di.AddCommentActivityFactory;
import ir.zaldador.detal.di.AddCommentModule;
import ir.zaldador.detal.di.AddCommentPreferencesFactory;
import ir.zaldador.detal.di.AddCommentViewModelFactory;
import ir.zaldador.detal.di.EditorFactory;
import ir.zaldador.detal.util.ViewModelFactory;

import javax.inject.Provider;

public final class AddCommentComponentImpl implements AddCommentComponent {
  private Provider<ViewModelFactory> utilProvider;

  private Provider<AddCommentViewModel> viewModelProvider;

  private Provider<AddCommentActivity> activityProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private Provider<SharedPreferences.Editor> editorProvider;

  private AddCommentComponentImpl(AddCommentModule addCommentModule, AppComponent appComponent) {

    initialize(addCommentModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must be assigned before a later factory is given it, so
   * activityProvider precedes preferencesProvider and preferencesProvider precedes editorProvider;
   * swapping them would pass null into the factory.
   */
  private void initialize(final AddCommentModule addCommentModule, final AppComponent appComponent) {
    this.utilProvider = new UtilSingletonProvider(appComponent);
    this.viewModelProvider =
        DoubleCheck.provider(AddCommentViewModelFactory.create(addCommentModule, utilProvider));
    this.activityProvider = DoubleCheck.provider(AddCommentActivityFactory.create(addCommentModule));
    this.preferencesProvider =
        DoubleCheck.provider(AddCommentPreferencesFactory.create(addCommentModule, activityProvider));
    this.editorProvider =
        DoubleCheck.provider(EditorFactory.create(addCommentModule, preferencesProvider));
  }

  @Override
  public void inject(AddCommentActivity addCommentActivity) {
    injectAddComment(addCommentActivity);
  }

  /**
   * Resolves the view model, then the editor, then the preferences. Since the providers are
   * cached, calling inject twice on one component gives the second activity the same three objects
   * as the first.
   */
  private AddCommentActivity injectAddComment(AddCommentActivity instance) {
    AddCommentMembersInjector.injectViewModel(instance, viewModelProvider.get());
    AddCommentMembersInjector.injectEditor(instance, editorProvider.get());
    AddCommentMembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static final class Builder {
    private AddCommentModule addCommentModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder addCommentModule(AddCommentModule addCommentModule) {
      this.addCommentModule = Preconditions.checkNotNull(addCommentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the class if either setter was never called; each call
     * builds a fresh component with its own caches.
     */
    public AddCommentComponent build() {
      Preconditions.checkBuilderRequirement(addCommentModule, AddCommentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AddCommentComponentImpl(addCommentModule, appComponent);
    }
  }

  private static class UtilSingletonProvider implements Provider<ViewModelFactory> {
    private final AppComponent appComponent;

    UtilSingletonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ViewModelFactory get() {
      return Preconditions.checkNotNull(appComponent.getUtilities(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
