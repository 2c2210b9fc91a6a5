/*
 * Forwards transaction page requests, with token, offset and page number, to DetalRepository and
 * returns its LiveData as it is. The view model keeps no state beyond the repository reference.
 */
package ir.zaldador.detal.ui.transactions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import ir.zaldador.detal.data.repository.DetalRepository;
import ir.zaldador.detal.service.model.Result;

import javax.inject.Inject;

public class TransactionsViewModel extends ViewModel {
    DetalRepository repository;

    @Inject
    public TransactionsViewModel(DetalRepository repository ) {
        super();
        this.repository = repository;


    }
    public LiveData<Result> getTransactions(String token,int offset, int pageNumber) {
        return repository.getTransactions(token,offset, pageNumber);
    }


}
