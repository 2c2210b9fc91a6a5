/*
 * View model for the order detail screen. It forwards both calls, with the caller's token and
 * order id, to DetalRepository and returns its LiveData<Result> unchanged. It caches nothing, so
 * every call goes to the repository.
 */
package ir.zaldador.detal.trackOrder;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import ir.zaldador.detal.data.repository.DetalRepository;
import ir.zaldador.detal.service.model.Result;

import javax.inject.Inject;

public class OrderDetailViewModel extends ViewModel {

    DetalRepository repository;

    @Inject
    public OrderDetailViewModel(DetalRepository repository) {
        this.repository = repository;
    }

    public LiveData<Result> getOrderDetail(String token, long orderId) {
        return repository.getOrderDetail(token,orderId);
    }

    public LiveData<Result> getTrackDelivery(String token, long orderId) {
        return repository.getTrackDelivery(token,orderId);
    }
}
