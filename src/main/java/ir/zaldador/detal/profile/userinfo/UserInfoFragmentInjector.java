package ir.zaldador.detal.profile.userinfo;

import dagger.MembersInjector;

import ir.zaldador.detal.service.model.UserInfo;

import javax.inject.Provider;

/**
 * Sets the view model, then the profile, asking each provider once per call. Preferences are not
 * injected and are read in onAttach.
 */
public final class UserInfoFragmentInjector
    implements MembersInjector<UserInfoFragment> {
  /**
   * Injects the view model and the profile into the given fragment.
   */
  @Override
  public void injectMembers(UserInfoFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectProfile(instance, profileProvider.get());
  }

  private final Provider<UserInfoViewModel> viewModelProvider;

  private final Provider<UserInfo.Profile> profileProvider;

  public UserInfoFragmentInjector(
      Provider<UserInfoViewModel> viewModelProvider,
      Provider<UserInfo.Profile> profileProvider) {
    this.viewModelProvider = viewModelProvider;
    this.profileProvider = profileProvider;
  }

  /**
   * Injects the given field into this {@code UserInfoFragment}.
   */
  public static void injectViewModel(UserInfoFragment instance, UserInfoViewModel viewModel) {
    // Writes the package-visible field directly, so this class must stay in the fragment's
    // package.
    instance.viewModel = viewModel;
  }

  /**
   * Injects the given field into this {@code UserInfoFragment}.
   */
  public static void injectProfile(UserInfoFragment instance, UserInfo.Profile profile) {
    instance.profile = profile;
  }
}
