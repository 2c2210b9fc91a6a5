package ir.zaldador.detal.trackOrder.orderItems;

import dagger.MembersInjector;

public final class OrderItemActivityMembersInjector implements MembersInjector<OrderItemActivity> {

    public static void injectViewModel(OrderItemActivity instance, OrderItemViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectAdapter(OrderItemActivity instance, OrderItemsAdapter adapter) {
        instance.adapter = adapter;
    }
}
