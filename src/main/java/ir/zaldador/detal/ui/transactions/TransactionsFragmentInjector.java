/*
 * Assigns TransactionsFragment's two injected fields directly, one static method each, so code
 * outside the class can fill them.
 */
package ir.zaldador.detal.ui.transactions;

public final class TransactionsFragmentInjector {

    public static void injectViewModel(TransactionsFragment instance, TransactionsViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectAdapter(TransactionsFragment instance, TransactionAdapter adapter) {
        instance.adapter = adapter;
    }
}
