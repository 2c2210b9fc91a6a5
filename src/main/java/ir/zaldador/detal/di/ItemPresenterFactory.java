/*
 * Produces a TransactionAdapter by pulling a TransactionsViewModel and an Animation from their
 * providers and passing both to ZoomModule's providePresenter. The view model is fetched before
 * the animation, and both are fetched anew on every get(). Any reuse of either instance is
 * therefore decided by those providers, not here.
 */
package ir.zaldador.detal.di;

import android.view.animation.Animation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.ui.transactions.TransactionAdapter;
import ir.zaldador.detal.ui.transactions.TransactionsViewModel;

import javax.inject.Provider;

public final class ItemPresenterFactory implements Factory<TransactionAdapter> {
  private final ZoomModule module;

  private final Provider<TransactionsViewModel> itemViewModelProvider;

  private final Provider<Animation> animationProvider;

  public ItemPresenterFactory(
      ZoomModule module,
      Provider<TransactionsViewModel> itemViewModelProvider,
      Provider<Animation> animationProvider) {
    this.module = module;
    this.itemViewModelProvider = itemViewModelProvider;
    this.animationProvider = animationProvider;
  }

  public static ItemPresenterFactory create(
      ZoomModule module,
      Provider<TransactionsViewModel> itemViewModelProvider,
      Provider<Animation> animationProvider) {
    return new ItemPresenterFactory(module, itemViewModelProvider, animationProvider);
  }

  /**
   * Static form for callers that already hold the view model and animation; a null adapter from
   * the module raises NullPointerException with the message below.
   */
  public static TransactionAdapter provideItemPresenter(
      ZoomModule instance, TransactionsViewModel viewModel, Animation animation) {
    return Preconditions.checkNotNull(
        instance.providePresenter(viewModel, animation), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TransactionAdapter get() {
    return provideItemPresenter(
        module, itemViewModelProvider.get(), animationProvider.get());
  }
}
