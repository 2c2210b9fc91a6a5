/*
 * Wires the address fragment screen from a LoginModule and the AppComponent. Providers for an
 * AddressViewModel, an Animation and an AddressAdapter are built once in the constructor, and
 * inject sets the fragment's view model and adapter. The adapter factory takes both the view-model
 * provider and the animation provider, so those two are created first. Every provider except the
 * ViewModelFactory one caches, so the adapter factory reads from the same cached view-model
 * provider that injects the fragment.
 */
package ir.zaldador.detal.di.component;

import android.view.animation.Animation;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import ir.zaldador.detal.di.LoginAnimationFactory;
import ir.zaldador.detal.di.LoginModule;
import ir.zaldador.detal.di.LoginPresenterFactory;
import ir.zaldador.detal.di.LoginViewModelFactory;
import ir.zaldador.detal.address.AddressAdapter;
import ir.zaldador.detal.address.AddressFragment;
import ir.zaldador.detal.address.AddressFragmentMembersInjector;
import ir.zaldador.detal.address.AddressViewModel;
import ir.zaldador.detal.util.ViewModelFactory;

import javax.inject.Provider;

public final class AnimatedViewComponentImpl implements AddressComponent {
  private Provider<ViewModelFactory> utilProvider;

  private Provider<AddressViewModel> presenterProvider;

  private Provider<Animation> animationProvider;

  /**
   * Caching provider of the AddressAdapter injected into the fragment; it is built from
   * presenterProvider and animationProvider.
   */
  private Provider<AddressAdapter> viewModelProvider;

  private AnimatedViewComponentImpl(LoginModule loginModuleParam, AppComponent appComponentParam) {

    initialize(loginModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * utilProvider must exist before presenterProvider, and presenterProvider and animationProvider
   * must exist before viewModelProvider, because each is handed to the next factory at creation
   * time.
   */
  private void initialize(final LoginModule loginModuleParam, final AppComponent appComponentParam) {

    this.utilProvider = new UtilProvider(appComponentParam);
    this.presenterProvider =
        DoubleCheck.provider(LoginViewModelFactory.create(loginModuleParam, utilProvider));
    this.animationProvider = DoubleCheck.provider(LoginAnimationFactory.create(loginModuleParam));
    this.viewModelProvider =
        DoubleCheck.provider(
            LoginPresenterFactory.create(
                loginModuleParam, presenterProvider, animationProvider));
  }

  @Override
  public void inject(AddressFragment addressFragment) {
    injectMembers(addressFragment);
  }

  /**
   * The view model is fetched before the adapter; since both come from cached providers, a second
   * inject with the same component gets the same two objects.
   */
  private AddressFragment injectMembers(AddressFragment instance) {
    AddressFragmentMembersInjector.injectViewModel(instance, presenterProvider.get());
    AddressFragmentMembersInjector.injectAdapter(instance, viewModelProvider.get());
    return instance;
  }

  public static final class Builder {
    private LoginModule loginModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException unless setModule and setAppComponent were both called.
     */
    public AddressComponent build() {
      Preconditions.checkBuilderRequirement(loginModule, LoginModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AnimatedViewComponentImpl(loginModule, appComponent);
    }

    public Builder setModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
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
