/*
 * Passes checkout requests from the activity to the repository and returns the repository's
 * LiveData unchanged; it keeps no state other than the repository given to its constructor.
 */
package ir.zaldador.detal.completeOrder;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import ir.zaldador.detal.data.repository.DetalRepository;
import ir.zaldador.detal.service.model.Result;

import javax.inject.Inject;

public class CompleteOrderViewModel extends ViewModel {
    DetalRepository repository;
    @Inject
    public CompleteOrderViewModel(DetalRepository repository) {
        this.repository = repository;
    }
    /**
     * Arguments go through in the same order; items and stores are the Base64 strings built by the
     * activity, and deposite is the basket's use-deposit flag.
     */
    public LiveData<Result> submitOrder(String token,
                                 String items,
                                 String deliveryType,
                                 int addressId,
                                 String payType,
                                 int deposite,

                                 String stores,
                                 String couponDescription){
        return this.repository.completeOrder(token,items,deliveryType,
                addressId,payType,deposite,stores,couponDescription);
    }
    public LiveData<Result> applyCoupon(String token,String description){
        return this.repository.validateCoupon(token,description);
    }
}
