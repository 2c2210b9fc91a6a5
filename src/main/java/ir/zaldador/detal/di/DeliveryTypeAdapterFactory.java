/*
 * Produces a DeliveryTypeAdapter by passing a Context from its provider to
 * DeliveryTypeModule.provideHelper. The static provideDeliveryTypeAdapter makes that call and the
 * null check, and get feeds it the module and a freshly resolved context.
 */
package ir.zaldador.detal.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.selectDeliveryType.DeliveryTypeAdapter;

import javax.inject.Provider;

public final class DeliveryTypeAdapterFactory implements Factory<DeliveryTypeAdapter> {
  private final DeliveryTypeModule module;

  private final Provider<Context> contextProvider;

  public DeliveryTypeAdapterFactory(DeliveryTypeModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeliveryTypeAdapter get() {
    return provideDeliveryTypeAdapter(module, contextProvider.get());
  }

  public static DeliveryTypeAdapterFactory create(DeliveryTypeModule module,
      Provider<Context> contextProvider) {
    return new DeliveryTypeAdapterFactory(module, contextProvider);
  }

  public static DeliveryTypeAdapter provideDeliveryTypeAdapter(DeliveryTypeModule instance,
      Context context) {
    // The module method called is provideHelper, not one named after the adapter type, so renaming
    // it in the module means changing this call too.
    DeliveryTypeAdapter provider = instance.provideHelper(context);
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }
}
