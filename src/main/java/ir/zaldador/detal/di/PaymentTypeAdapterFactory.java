/*
 * Yields a PaymentTypeAdapter by passing a Context from its provider to
 * DeliveryTypeModule.provideDeliveryStore. DeliveryTypeModule is the same module that backs
 * DeliveryTypeAdapterFactory.
 */
package ir.zaldador.detal.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.selectDeliveryType.PaymentTypeAdapter;

import javax.inject.Provider;

public final class PaymentTypeAdapterFactory implements Factory<PaymentTypeAdapter> {
  private final DeliveryTypeModule module;

  private final Provider<Context> contextProvider;

  public PaymentTypeAdapterFactory(DeliveryTypeModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PaymentTypeAdapter get() {
    return provideDeliveryStore(module, contextProvider.get());
  }

  public static PaymentTypeAdapterFactory create(DeliveryTypeModule module,
      Provider<Context> contextProvider) {
    return new PaymentTypeAdapterFactory(module, contextProvider);
  }

  public static PaymentTypeAdapter provideDeliveryStore(DeliveryTypeModule instance,
      Context context) {
    // The module method is named provideDeliveryStore though it returns a PaymentTypeAdapter; a
    // null result throws a NullPointerException with this message.
    PaymentTypeAdapter provider = instance.provideDeliveryStore(context);
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }
}
