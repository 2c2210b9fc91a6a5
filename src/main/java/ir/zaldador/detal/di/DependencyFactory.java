/*
 * On each get(), asks itemProvider for a CreditViewModel before asking animationProvider for an
 * Animation, because Java evaluates arguments left to right. It then passes both to the static
 * proxy. Neither value is kept, so the adapter's inputs are whatever the providers return at that
 * moment, and a null adapter becomes a NullPointerException with the fixed message.
 */
package ir.zaldador.detal.di;

import android.view.animation.Animation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ir.zaldador.detal.credit.CreditViewModel;
import ir.zaldador.detal.credit.TransactionAdapter;

/**
 * Produces a TransactionAdapter from FormModule.provideTransactionAdapter, using a CreditViewModel and an
 * Animation taken from the two providers.
 */
public final class DependencyFactory implements Factory<TransactionAdapter> {
  private final FormModule module;

  /**
   * Source of the CreditViewModel argument, queried once per get().
   */
  private final Provider<CreditViewModel> itemProvider;

  private final Provider<Animation> animationProvider;

  public DependencyFactory(FormModule module, Provider<CreditViewModel> itemProvider,
      Provider<Animation> animationProvider) {
    this.module = module;
    this.itemProvider = itemProvider;
    this.animationProvider = animationProvider;
  }

  @Override
  public TransactionAdapter get() {
    return proxyProvideDependency(module, itemProvider.get(), animationProvider.get());
  }

  /**
   * Wraps the three arguments without calling any provider; nothing is resolved until get().
   */
  public static DependencyFactory create(FormModule module,
      Provider<CreditViewModel> itemProvider, Provider<Animation> animationProvider) {
    return new DependencyFactory(module, itemProvider, animationProvider);
  }

  public static TransactionAdapter proxyProvideDependency(FormModule instance,
      CreditViewModel item, Animation animation) {
    return Preconditions.checkNotNull(
        instance.provideTransactionAdapter(item, animation),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
