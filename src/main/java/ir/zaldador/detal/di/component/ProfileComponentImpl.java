/*
 * Implements ShopComponent, filling a ProfileFragment from a FragmentModule and an AppComponent.
 * initialize builds a memoized FragmentManager provider that feeds a memoized ProfilePagerAdapter.
 * Separately, it builds a memoized ProfileViewModel from the AppComponent's ViewModelFactory.
 * Injection sets the pager adapter, the view model and the profile, and the profile is read
 * straight from the AppComponent on each call.
 */
package ir.zaldador.detal.di.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.DoubleCheck;

import ir.zaldador.detal.di.FragmentActivityFactory;
import ir.zaldador.detal.di.FragmentModule;
import ir.zaldador.detal.di.HelperFactory;
import ir.zaldador.detal.di.MainViewModelFactory;
import ir.zaldador.detal.profile.ProfileFragment;
import ir.zaldador.detal.profile.ProfileFragmentInjector;
import ir.zaldador.detal.profile.ProfileViewModel;
import ir.zaldador.detal.profile.tabs.ProfilePagerAdapter;
import ir.zaldador.detal.util.ViewModelFactory;

import javax.inject.Provider;

public final class ProfileComponentImpl implements ShopComponent {
  /**
   * Kept for injectProfileFragment, which reads the profile directly rather than through a
   * provider.
   */
  private final AppComponent appComponent;

  private Provider<androidx.fragment.app.FragmentManager> fragmentActivityProvider;

  private Provider<ProfilePagerAdapter> helperProvider;

  private Provider<ViewModelFactory> utilProvider;

  private Provider<ProfileViewModel> viewModelProvider;

  private ProfileComponentImpl(FragmentModule fragmentModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;

    initialize(fragmentModuleParam, appComponentParam);

  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final FragmentModule fragmentModuleParam,
      final AppComponent appComponentParam) {
    // The FragmentManager provider must exist before helperProvider is created, since the pager
    // adapter factory receives it.
    this.fragmentActivityProvider = DoubleCheck.provider(FragmentActivityFactory
        .create(fragmentModuleParam));

    this.helperProvider = DoubleCheck.provider(HelperFactory
        .create(fragmentModuleParam, fragmentActivityProvider));

    // Assigned before viewModelProvider, which needs it; it is not cached, so each get() queries
    // the AppComponent again.
    this.utilProvider = new UtilProvider(appComponentParam);

    this.viewModelProvider = DoubleCheck.provider(MainViewModelFactory
        .create(fragmentModuleParam, utilProvider));

  }

  @Override
  public void inject(ProfileFragment fragment) {
    injectProfileFragment(fragment);
  }

  /**
   * The adapter and view model are created on first get() and reused by later inject calls on this
   * component; a null profile throws NullPointerException after the first two fields are already
   * set.
   */
  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    ProfileFragmentInjector.injectAdapter(instance, helperProvider.get());
    ProfileFragmentInjector.injectViewModel(instance, viewModelProvider.get());
    ProfileFragmentInjector.injectProfile(instance, checkNotNull(appComponent.getProfile(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setModule(FragmentModule fragmentModuleParam) {
      this.fragmentModule = checkNotNull(fragmentModuleParam);
      return this;
    }

    public Builder setDependencies(AppComponent appComponentParam) {
      this.appComponent = checkNotNull(appComponentParam);
      return this;
    }

    /**
     * Throws IllegalStateException if the module or AppComponent was not supplied.
     */
    public ShopComponent build() {
      checkBuilderRequirement(fragmentModule, FragmentModule.class);
      checkBuilderRequirement(appComponent, AppComponent.class);

      return new ProfileComponentImpl(fragmentModule, appComponent);
    }
  }

  /**
   * Adapts getUtilities to a Provider with a null check on every call.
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
