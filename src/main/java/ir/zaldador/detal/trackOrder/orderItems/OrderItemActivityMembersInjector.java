/*
 * Static helpers that each set one of the activity's injected fields, the view model or the
 * adapter, directly. The fields are package-private, so this class must stay in the activity's
 * package.
 */
package ir.zaldador.detal.trackOrder.orderItems;

public final class OrderItemActivityMembersInjector {

    public static void injectViewModel(OrderItemActivity instance, OrderItemViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectAdapter(OrderItemActivity instance, OrderItemsAdapter adapter) {
        instance.adapter = adapter;
    }
}
