/*
 * Passes order page requests straight to DetalRepository and returns its LiveData unchanged, so
 * the fragment observes the repository's Result directly. The view model keeps no paging state of
 * its own.
 */
package ir.zaldador.detal.ui.orders;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import ir.zaldador.detal.data.repository.DetalRepository;
import ir.zaldador.detal.service.model.Result;

import javax.inject.Inject;

public class OrdersViewModel extends ViewModel {
    DetalRepository repository;

    @Inject
    public OrdersViewModel (DetalRepository repository ) {
        super();
        this.repository = repository;

    }
    public LiveData<Result> getOrders(String token, int pageNumber) {
        return repository.getOrders( token,pageNumber);
    }
}
