/*
 * Supplies the UserInfoViewModel by getting a ViewModelFactory from sessionProvider and calling
 * TokenModule's provideTokenViewModel. That method reuses the instance stored for the fragment
 * when one exists.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.profile.userinfo.UserInfoViewModel;
import ir.zaldador.detal.util.ViewModelFactory;

import javax.inject.Provider;

public final class TokenViewModelFactory implements Factory<UserInfoViewModel> {
  private final TokenModule module;

  private final Provider<ViewModelFactory> sessionProvider;

  public TokenViewModelFactory(
      TokenModule module, Provider<ViewModelFactory> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static TokenViewModelFactory create(
      TokenModule module, Provider<ViewModelFactory> sessionProvider) {
    return new TokenViewModelFactory(module, sessionProvider);
  }

  /**
   * Usable without a factory object; a null view model from the module raises NullPointerException
   * with the message below.
   */
  public static UserInfoViewModel provideTokenViewModel(
      TokenModule instance, ViewModelFactory session) {
    return Preconditions.checkNotNull(
        instance.provideTokenViewModel(session), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserInfoViewModel get() {
    return provideTokenViewModel(module, sessionProvider.get());
  }
}
