/*
 * Forwards delivery-option requests to DetalRepository and returns its LiveData unchanged.
 */
package ir.zaldador.detal.selectDeliveryType;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import ir.zaldador.detal.data.repository.DetalRepository;
import ir.zaldador.detal.service.model.Result;

import javax.inject.Inject;

public class DeliveryTypeViewModel extends ViewModel {

    DetalRepository repository;

    @Inject
    public DeliveryTypeViewModel(DetalRepository repository) {
        this.repository = repository;
    }

    /**
     * delivery receives the Base64-encoded basket from the activity, and selectedDelivery receives
     * the chosen option id as text, or null when none is chosen.
     */
    public LiveData<Result> getDeliveryTypes(String token, String delivery,int addressId,String selectedDelivery) {
        return repository.getDeliveryTypes(token,delivery, addressId, selectedDelivery);

    }


}
