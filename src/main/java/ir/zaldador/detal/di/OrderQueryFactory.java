/*
 * Supplies an OrderStatusAdapter from TrackOrderModule.provideOrderRepository on each get(), with
 * no inputs and no caching.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.trackOrder.OrderStatusAdapter;

public final class OrderQueryFactory implements Factory<OrderStatusAdapter> {
    private final TrackOrderModule module;

    public OrderQueryFactory(TrackOrderModule module) {
        this.module = module;
    }

    public static OrderQueryFactory create(TrackOrderModule module) {
        return new OrderQueryFactory(module);
    }

    public static OrderStatusAdapter provideOrderQuery(TrackOrderModule module) {
        // A null from TrackOrderModule.provideOrderRepository throws NullPointerException with
        // this message instead of being injected.
        return Preconditions.checkNotNull(module.provideOrderRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OrderStatusAdapter get() {
        return provideOrderQuery(module);
    }

}
