/*
 * Supplies a CommentsViewModel by taking a ViewModelFactory from sessionProvider and passing it to
 * HomeModule2's provideHomeViewModel, repeating both steps on each get().
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.home.comments.CommentsViewModel;
import ir.zaldador.detal.util.ViewModelFactory;

import javax.inject.Provider;

public final class HomeViewModelFactory4 implements Factory<CommentsViewModel> {
  private final HomeModule2 module;

  /**
   * This provider is queried in get(), so the ViewModelFactory is resolved only when a
   * CommentsViewModel is actually requested.
   */
  private final Provider<ViewModelFactory> sessionProvider;

  public HomeViewModelFactory4(
      HomeModule2 module, Provider<ViewModelFactory> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static HomeViewModelFactory4 create(
      HomeModule2 module, Provider<ViewModelFactory> sessionProvider) {
    return new HomeViewModelFactory4(module, sessionProvider);
  }

  /**
   * A null result from the module raises NullPointerException instead of being returned.
   */
  public static CommentsViewModel provideHomeViewModel(
      HomeModule2 instance, ViewModelFactory session) {
    return Preconditions.checkNotNull(
        instance.provideHomeViewModel(session), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CommentsViewModel get() {
    return provideHomeViewModel(module, sessionProvider.get());
  }
}
