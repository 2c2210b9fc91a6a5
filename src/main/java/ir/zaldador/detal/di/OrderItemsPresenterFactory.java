/*
 * Supplies an OrderItemsAdapter. Each get() resolves the OrderItemViewModel from its Provider, and
 * OrderItemModule.provideOrderItemsPresenter then wraps it in a newly constructed adapter. As a
 * result, every get() yields a separate adapter, while the view model underneath can be shared
 * through the activity's ViewModel store.
 */
package ir.zaldador.detal.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.trackOrder.orderItems.OrderItemViewModel;
import ir.zaldador.detal.trackOrder.orderItems.OrderItemsAdapter;

public final class OrderItemsPresenterFactory implements Factory<OrderItemsAdapter> {
    private final OrderItemModule module;

    private final Provider<OrderItemViewModel> viewModel;

    public OrderItemsPresenterFactory(OrderItemModule module, Provider<OrderItemViewModel> viewModel) {
        this.module = module;
        this.viewModel = viewModel;
    }

    public static OrderItemsPresenterFactory create(OrderItemModule module, Provider<OrderItemViewModel> viewModel) {
        return new OrderItemsPresenterFactory(module, viewModel);
    }

    public static OrderItemsAdapter providePresenter(OrderItemModule module, OrderItemViewModel viewModel) {
        // A null from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideOrderItemsPresenter(viewModel), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OrderItemsAdapter get() {
        return providePresenter(module, viewModel.get());
    }

}
