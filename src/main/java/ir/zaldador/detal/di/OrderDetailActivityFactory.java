/*
 * Returns the OrderDetailActivity that OrderDetailModule supplies, and throws a
 * NullPointerException with the given message if it is null.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.trackOrder.OrderDetailActivity;

public final class OrderDetailActivityFactory implements Factory<OrderDetailActivity> {
    private final OrderDetailModule module;

    public OrderDetailActivityFactory(OrderDetailModule module) {
        this.module = module;
    }

    public static OrderDetailActivityFactory create(OrderDetailModule module) {
        return new OrderDetailActivityFactory(module);
    }

    public static OrderDetailActivity provideOrderDetailActivity(OrderDetailModule module) {
        // Needs nothing but the module, so the factory keeps no Provider fields.
        return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OrderDetailActivity get() {
        // No instance is kept here; every get() calls the module again.
        return provideOrderDetailActivity(module);
    }
}
