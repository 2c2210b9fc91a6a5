/*
 * Assigns OrdersFragment's three injected fields directly, with one static method per field. Each
 * method only assigns the field, so code in this package can fill the fields from outside the
 * class.
 */
package ir.zaldador.detal.ui.orders;

public final class OrdersFragmentInjector {

    public static void injectViewModel(OrdersFragment instance, OrdersViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectAdapter(OrdersFragment instance, OrdersAdapter adapter) {
        instance.adapter = adapter;
    }
    public static void injectProcessingAdapter(OrdersFragment instance, ProcessingOrdersAdapter adapter) {
        instance.processingAdapter = adapter;
    }

}
