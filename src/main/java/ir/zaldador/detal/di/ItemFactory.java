package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ir.zaldador.detal.credit.CreditViewModel;
import ir.zaldador.detal.util.ViewModelFactory;

/**
 * Yields the CreditViewModel built by FormModule.provideViewModel. A ViewModelFactory is fetched from
 * the provider on every get().
 */
public final class ItemFactory implements Factory<CreditViewModel> {
  private final FormModule module;

  private final Provider<ViewModelFactory> helperProvider;

  public ItemFactory(FormModule module, Provider<ViewModelFactory> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public CreditViewModel get() {
    return proxyProvideItem(module, helperProvider.get());
  }

  public static ItemFactory create(FormModule module, Provider<ViewModelFactory> helperProvider) {
    return new ItemFactory(module, helperProvider);
  }

  public static CreditViewModel proxyProvideItem(FormModule instance, ViewModelFactory helper) {
    // A null from provideViewModel fails here with NullPointerException instead of being injected.
    return Preconditions.checkNotNull(
        instance.provideViewModel(helper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
