/*
 * Injects a UserInfoFragment with a UserInfoViewModel and the profile. The builder requires a
 * TokenModule and an AppComponent. The view model is built once per component from the app
 * component's ViewModelFactory, while the profile is fetched from the retained app component on
 * each injection and never cached here.
 */
package ir.zaldador.detal.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import ir.zaldador.detal.di.TokenModule;
import ir.zaldador.detal.di.TokenViewModelFactory;
import ir.zaldador.detal.profile.userinfo.UserInfoFragment;
import ir.zaldador.detal.profile.userinfo.UserInfoFragmentInjector;
import ir.zaldador.detal.profile.userinfo.UserInfoViewModel;
import ir.zaldador.detal.util.ViewModelFactory;

import javax.inject.Provider;

public final class UserProfileComponentImpl implements UserInfoComponent {
  private Provider<ViewModelFactory> utilProvider;

  private Provider<UserInfoViewModel> viewModelProvider;

  /**
   * Kept only for getProfile during injection; initialize receives the same app component for the
   * utility provider.
   */
  private final AppComponent dependencies;

  private UserProfileComponentImpl(TokenModule tokenModule, AppComponent appComponent) {
    this.dependencies = appComponent;
    initialize(tokenModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * utilProvider must be assigned before the view model factory is given it, or the factory would
   * receive null.
   */
  private void initialize(final TokenModule tokenModule, final AppComponent appComponent) {
    this.utilProvider = new UtilSingletonProvider(appComponent);
    this.viewModelProvider =
        DoubleCheck.provider(TokenViewModelFactory.create(tokenModule, utilProvider));
  }

  @Override
  public void inject(UserInfoFragment fragment) {
    injectProfile(fragment);
  }

  /**
   * The view model is set before the profile, so a null getProfile result throws
   * NullPointerException with the view model already injected. Repeated calls share that cached
   * view model.
   */
  private UserInfoFragment injectProfile(UserInfoFragment instance) {
    UserInfoFragmentInjector.injectViewModel(instance, viewModelProvider.get());
    UserInfoFragmentInjector.injectProfile(instance,
        Preconditions.checkNotNull(dependencies.getProfile(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private TokenModule tokenModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder tokenModule(TokenModule tokenModule) {
      this.tokenModule = Preconditions.checkNotNull(tokenModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException when tokenModule or appComponent was never set; each call
     * builds a fresh component.
     */
    public UserInfoComponent build() {
      Preconditions.checkBuilderRequirement(tokenModule, TokenModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new UserProfileComponentImpl(tokenModule, appComponent);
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
