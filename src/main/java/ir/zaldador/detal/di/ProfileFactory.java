/*
 * Returns the UserInfo.Profile from UserModule.provideProfile. get() defers to the static proxy,
 * which calls the module each time and throws NullPointerException if the profile is null.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.service.model.UserInfo;

public final class ProfileFactory implements Factory<UserInfo.Profile> {
  private final UserModule module;

  public ProfileFactory(UserModule module) {
    this.module = module;
  }

  public static ProfileFactory create(UserModule module) {
    return new ProfileFactory(module);
  }

  public static UserInfo.Profile proxyProvideProfile(UserModule instance) {
    return Preconditions.checkNotNull(
        instance.provideProfile(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserInfo.Profile get() {
    return proxyProvideProfile(module);
  }
}
