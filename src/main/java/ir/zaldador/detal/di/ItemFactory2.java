/*
 * Supplies a TransactionsViewModel by drawing a ViewModelFactory from sessionProvider and calling
 * ZoomModule's provideViewModel; nothing is stored between get() calls.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.ui.transactions.TransactionsViewModel;
import ir.zaldador.detal.util.ViewModelFactory;

import javax.inject.Provider;

public final class ItemFactory2 implements Factory<TransactionsViewModel> {
  private final ZoomModule module;

  /**
   * This provider is resolved inside get(), not in the constructor, so building this factory does
   * not create a ViewModelFactory.
   */
  private final Provider<ViewModelFactory> sessionProvider;

  public ItemFactory2(ZoomModule module, Provider<ViewModelFactory> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static ItemFactory2 create(
      ZoomModule module, Provider<ViewModelFactory> sessionProvider) {
    return new ItemFactory2(module, sessionProvider);
  }

  /**
   * Rejects a null view model from the module with NullPointerException and the message below.
   */
  public static TransactionsViewModel provideItemViewModel(
      ZoomModule instance, ViewModelFactory session) {
    return Preconditions.checkNotNull(
        instance.provideViewModel(session), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TransactionsViewModel get() {
    return provideItemViewModel(module, sessionProvider.get());
  }
}
