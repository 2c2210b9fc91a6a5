/*
 * Provides a TosViewModel by passing a ViewModelFactory from its provider to
 * TosModule.provideViewModel and checking the result for null.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.tos.TosViewModel;
import ir.zaldador.detal.util.ViewModelFactory;

import javax.inject.Provider;

public final class TosViewModelFactory implements Factory<TosViewModel> {
  private final TosModule module;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public TosViewModelFactory(TosModule module,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.module = module;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public TosViewModel get() {
    // No view model is held here; each get calls the module again with a freshly resolved
    // ViewModelFactory.
    return provideViewModel(module, viewModelFactoryProvider.get());
  }

  public static TosViewModelFactory create(TosModule module,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new TosViewModelFactory(module, viewModelFactoryProvider);
  }

  public static TosViewModel provideViewModel(TosModule instance, ViewModelFactory f) {
    TosViewModel provider = instance.provideViewModel(f);
    // A null view model from the module ends in a NullPointerException with this message.
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }
}
