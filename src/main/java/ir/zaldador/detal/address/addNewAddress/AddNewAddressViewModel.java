/*
 * Forwards address create and update requests to DetalRepository and returns its LiveData
 * unchanged, and the activity observes that LiveData for the server's reply.
 */
package ir.zaldador.detal.address.addNewAddress;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import ir.zaldador.detal.data.repository.DetalRepository;
import ir.zaldador.detal.service.model.Address;
import ir.zaldador.detal.service.model.Result;

import javax.inject.Inject;

public class AddNewAddressViewModel extends ViewModel {
    DetalRepository repository;

    @Inject
    public AddNewAddressViewModel(DetalRepository repository) {
        this.repository = repository;
    }

    /**
     * type is the address category from the caller; the activity passes "house" for every new
     * address.
     */
    public LiveData<Result> createAddress(Address address, String token, String type) {
        return repository.saveAddress(address, token, type);
    }

    public LiveData<Result> updateAddress(Address address, String token) {
        return repository.updateAddress(address, token);
    }

}
