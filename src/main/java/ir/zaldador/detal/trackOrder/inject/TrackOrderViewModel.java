/*
 * Forwards the order-detail and delivery-tracking requests, with the caller's token and order id,
 * to the injected repository and returns the LiveData it produces.
 */
package ir.zaldador.detal.trackOrder.inject;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import ir.zaldador.detal.data.repository.DetalRepository;
import ir.zaldador.detal.service.model.Result;

import javax.inject.Inject;

public class TrackOrderViewModel extends ViewModel {
    DetalRepository repository;
    /**
     * Dagger supplies the repository through this constructor.
     */
    @Inject
    public TrackOrderViewModel(DetalRepository repository) {
        this.repository = repository;
    }
    public LiveData<Result> getOrderDetail(String token, long orderId){
        return repository.getOrderDetail(token,orderId);
    }
    public LiveData<Result> getTrackDelivery(String token, long orderId){
        return repository.getTrackDelivery(token,orderId);
    }
}
