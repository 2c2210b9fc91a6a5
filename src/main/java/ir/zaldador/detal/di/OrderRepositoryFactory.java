/*
 * Supplies an OrderStatusAdapter by calling OrderDetailModule.provideTrackOrderState, and throws a
 * NullPointerException if that returns null.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.trackOrder.OrderStatusAdapter;

public final class OrderRepositoryFactory implements Factory<OrderStatusAdapter> {
    private final OrderDetailModule module;

    public OrderRepositoryFactory(OrderDetailModule module) {
        this.module = module;
    }

    public static OrderRepositoryFactory create(OrderDetailModule module) {
        return new OrderRepositoryFactory(module);
    }

    public static OrderStatusAdapter provideOrderRepository(OrderDetailModule module) {
        // Takes only the module, so the factory holds no providers. Whether callers share an
        // adapter depends on what the module returns each time.
        return Preconditions.checkNotNull(module.provideTrackOrderState(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OrderStatusAdapter get() {
        return provideOrderRepository(module);
    }
}
