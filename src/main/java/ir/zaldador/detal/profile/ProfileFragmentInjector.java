package ir.zaldador.detal.profile;

import dagger.MembersInjector;

import ir.zaldador.detal.profile.tabs.ProfilePagerAdapter;
import ir.zaldador.detal.service.model.UserInfo;

import javax.inject.Provider;

/**
 * Fills the fragment's injected fields from providers.
 */
public final class ProfileFragmentInjector
    implements MembersInjector<ProfileFragment> {
  /**
   * Injects the adapter, the view model and the profile into the given fragment.
   */
  @Override
  public void injectMembers(ProfileFragment instance) {
    // Order is adapter, view model, then profile. Each provider is asked once per call, so its
    // scoping decides whether instances are shared.
    injectAdapter(instance, adapterProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectProfile(instance, profileProvider.get());
  }

  private final Provider<ProfilePagerAdapter> adapterProvider;

  private final Provider<ProfileViewModel> viewModelProvider;

  private final Provider<UserInfo.Profile> profileProvider;

  public ProfileFragmentInjector(
      Provider<ProfilePagerAdapter> adapterProvider,
      Provider<ProfileViewModel> viewModelProvider,
      Provider<UserInfo.Profile> profileProvider) {
    this.adapterProvider = adapterProvider;
    this.viewModelProvider = viewModelProvider;
    this.profileProvider = profileProvider;
  }

  /**
   * Injects the given field into this {@code ProfileFragment}.
   */
  public static void injectAdapter(ProfileFragment instance, ProfilePagerAdapter adapter) {
    // Writes the package-visible field directly, so this class must stay in the fragment's
    // package.
    instance.adapter = adapter;
  }

  /**
   * Injects the given field into this {@code ProfileFragment}.
   */
  public static void injectViewModel(ProfileFragment instance, ProfileViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Injects the given field into this {@code ProfileFragment}.
   */
  public static void injectProfile(ProfileFragment instance, UserInfo.Profile profile) {
    instance.profile = profile;
  }
}
