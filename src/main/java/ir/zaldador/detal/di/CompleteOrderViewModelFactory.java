/*
 * Delivers CompleteOrderViewModel through the Factory interface by fetching a ViewModelFactory
 * from sessionProvider and calling the module's provideCompleteOrderViewModel. That module method
 * goes through ViewModelProviders, so repeated get() calls for the same activity yield the same
 * view model.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.completeOrder.CompleteOrderViewModel;
import ir.zaldador.detal.util.ViewModelFactory;

import javax.inject.Provider;

public final class CompleteOrderViewModelFactory
    implements Factory<CompleteOrderViewModel> {
  private final CompleteOrderModule module;

  private final Provider<ViewModelFactory> sessionProvider;

  public CompleteOrderViewModelFactory(
      CompleteOrderModule module, Provider<ViewModelFactory> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static CompleteOrderViewModelFactory create(
      CompleteOrderModule module, Provider<ViewModelFactory> sessionProvider) {
    return new CompleteOrderViewModelFactory(module, sessionProvider);
  }

  /**
   * Usable without a factory instance; a null result from the module raises NullPointerException
   * with the message below.
   */
  public static CompleteOrderViewModel provideCompleteOrderViewModel(
      CompleteOrderModule instance, ViewModelFactory session) {
    return Preconditions.checkNotNull(
        instance.provideCompleteOrderViewModel(session), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CompleteOrderViewModel get() {
    return provideCompleteOrderViewModel(module, sessionProvider.get());
  }
}
