/*
 * Hands out the TosActivity held by a TosModule; get forwards to the static provideActivity, which
 * calls the module and rejects null.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.tos.TosActivity;

public final class TosActivityFactory implements Factory<TosActivity> {
  private final TosModule module;

  public TosActivityFactory(TosModule module) {
    this.module = module;
  }

  @Override
  public TosActivity get() {
    return provideActivity(module);
  }

  public static TosActivityFactory create(TosModule module) {
    return new TosActivityFactory(module);
  }

  public static TosActivity provideActivity(TosModule instance) {
    TosActivity provider = instance.provideActivity();
    // A null activity results in a NullPointerException with this message rather than a null
    // injection.
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }
}
