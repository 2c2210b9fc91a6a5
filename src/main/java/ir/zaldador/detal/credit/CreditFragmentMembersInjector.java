/*
 * Dagger members injector for CreditFragment that takes a fresh adapter and view model from their
 * providers on each injectMembers call and writes them straight into the fragment's
 * package-private fields.
 */
package ir.zaldador.detal.credit;

import dagger.MembersInjector;

import ir.zaldador.detal.ui.transactions.TransactionsViewModel;

import javax.inject.Provider;

public final class CreditFragmentMembersInjector implements MembersInjector<CreditFragment> {
  private final Provider<TransactionAdapter> adapterProvider;
  private final Provider<TransactionsViewModel> viewModelProvider;

  public CreditFragmentMembersInjector(Provider<TransactionAdapter> adapterProvider,
      Provider<TransactionsViewModel> viewModelProvider) {
    this.adapterProvider = adapterProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(CreditFragment instance) {
    // The adapter is set before the view model; the two assignments are independent.
    injectAdapter(instance, adapterProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectAdapter(CreditFragment instance, TransactionAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectViewModel(CreditFragment instance, TransactionsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
