/*
 * Supplies an OrderItemViewModel by resolving the ViewModelFactory from its Provider and passing
 * it to OrderItemModule.provideOrderItemViewModel. That method looks the view model up in the
 * OrderItemActivity's ViewModel store. Each get() repeats the whole lookup.
 */
package ir.zaldador.detal.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.trackOrder.orderItems.OrderItemViewModel;
import ir.zaldador.detal.util.ViewModelFactory;

public final class OrderItemViewModelFactory implements Factory<OrderItemViewModel> {
    private final OrderItemModule module;

    private final Provider<ViewModelFactory> util;

    public OrderItemViewModelFactory(OrderItemModule module, Provider<ViewModelFactory> util) {
        this.module = module;
        this.util = util;
    }

    public static OrderItemViewModelFactory create(OrderItemModule module, Provider<ViewModelFactory> util) {
        return new OrderItemViewModelFactory(module, util);
    }

    public static OrderItemViewModel provideViewModel(OrderItemModule module, ViewModelFactory util) {
        // A null from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideOrderItemViewModel(util), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OrderItemViewModel get() {
        return provideViewModel(module, util.get());
    }

}
