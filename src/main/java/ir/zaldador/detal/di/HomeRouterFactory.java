/*
 * Supplies the HomeViewModel by getting a ViewModelFactory from sessionProvider and calling
 * HomeActivityModule's provideHomeViewModel. That method returns the instance already stored for
 * the activity when there is one.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.home.HomeViewModel;
import ir.zaldador.detal.util.ViewModelFactory;

import javax.inject.Provider;

public final class HomeRouterFactory implements Factory<HomeViewModel> {
  private final HomeActivityModule module;

  private final Provider<ViewModelFactory> sessionProvider;

  public HomeRouterFactory(
      HomeActivityModule module, Provider<ViewModelFactory> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static HomeRouterFactory create(
      HomeActivityModule module, Provider<ViewModelFactory> sessionProvider) {
    return new HomeRouterFactory(module, sessionProvider);
  }

  /**
   * Delegates to provideHomeViewModel on the module and rejects a null result with
   * NullPointerException and the message below.
   */
  public static HomeViewModel provideHomeRouter(
      HomeActivityModule instance, ViewModelFactory session) {
    return Preconditions.checkNotNull(
        instance.provideHomeViewModel(session), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HomeViewModel get() {
    return provideHomeRouter(module, sessionProvider.get());
  }
}
