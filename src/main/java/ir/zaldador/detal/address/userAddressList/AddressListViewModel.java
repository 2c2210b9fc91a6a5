/*
 * Thin ViewModel that forwards the token to the injected DetalRepository and returns its
 * LiveData<Result> unchanged, so the activity observes whatever the repository emits.
 */
package ir.zaldador.detal.address.userAddressList;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import ir.zaldador.detal.data.repository.DetalRepository;
import ir.zaldador.detal.service.model.Result;

import javax.inject.Inject;

public class AddressListViewModel extends ViewModel {
    DetalRepository repository;

    @Inject
    public AddressListViewModel(DetalRepository repository) {
        this.repository = repository;
    }

    public LiveData<Result> getAddresses(String token) {
        return repository.getUserAddresses(token);
    }

}
