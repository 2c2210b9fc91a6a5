/*
 * Thin view model that forwards address requests to the repository and hands back the repository's
 * LiveData results for the fragment to observe.
 */
package ir.zaldador.detal.address;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ir.zaldador.detal.data.repository.DetalRepository;
import ir.zaldador.detal.service.model.Result;

import javax.inject.Inject;

public class AddressViewModel extends ViewModel {


    DetalRepository repository;
    /**
     * Starts as an empty MutableLiveData and is replaced on each fetchAddresses call, so it refers
     * to the latest request's result.
     */
    LiveData<Result> addresses = new MutableLiveData<>();

    @Inject
    public AddressViewModel(DetalRepository repository) {
        this.repository = repository;
    }

    public LiveData<Result> fetchAddresses(String token) {
        addresses = repository.getUserAddresses(token);
        return addresses;
    }

    /**
     * Passes the address id and token to repository.setDefaultAddress and returns its result.
     */
    public MutableLiveData<Result> setDefaultAddress(Integer id, String token) {
        MutableLiveData<Result> pres = repository.setDefaultAddress(id, token);
        return pres;
    }

    /**
     * Same pass-through as setDefaultAddress, for deleting by id.
     */
    public MutableLiveData<Result> deleteAddress(Integer id, String token) {
        MutableLiveData<Result> pres = repository.deleteAddress(id, token);
        return pres;
    }

}
