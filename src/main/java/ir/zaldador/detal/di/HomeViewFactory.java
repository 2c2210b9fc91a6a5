/*
 * Produces a CommentAdapter from a HomeModule2 by fetching a CommentsViewModel and an Animation
 * from their providers and passing both to the module's providePresenter. Both inputs are
 * requested on every get(), view model first, and the module call is repeated each time, so
 * nothing is cached at this level.
 */
package ir.zaldador.detal.di;

import android.view.animation.Animation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.home.comments.CommentAdapter;
import ir.zaldador.detal.home.comments.CommentsViewModel;

import javax.inject.Provider;

public final class HomeViewFactory implements Factory<CommentAdapter> {
  private final HomeModule2 module;

  private final Provider<CommentsViewModel> viewModelProvider;

  private final Provider<Animation> animationProvider;

  public HomeViewFactory(
      HomeModule2 module,
      Provider<CommentsViewModel> viewModelProvider,
      Provider<Animation> animationProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
    this.animationProvider = animationProvider;
  }

  public static HomeViewFactory create(
      HomeModule2 module,
      Provider<CommentsViewModel> viewModelProvider,
      Provider<Animation> animationProvider) {
    return new HomeViewFactory(module, viewModelProvider, animationProvider);
  }

  /**
   * Static form for callers already holding both inputs; a null adapter from the module raises
   * NullPointerException with the message below.
   */
  public static CommentAdapter provideHomeViewPresenter(
      HomeModule2 instance, CommentsViewModel viewModel, Animation animation) {
    return Preconditions.checkNotNull(
        instance.providePresenter(viewModel, animation), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CommentAdapter get() {
    return provideHomeViewPresenter(
        module, viewModelProvider.get(), animationProvider.get());
  }
}
