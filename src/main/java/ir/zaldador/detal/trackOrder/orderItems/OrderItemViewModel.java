/*
 * View model for the order items screen. It takes the repository through injection but keeps no
 * state and exposes nothing.
 */
package ir.zaldador.detal.trackOrder.orderItems;

import androidx.lifecycle.ViewModel;

import ir.zaldador.detal.data.repository.DetalRepository;

import javax.inject.Inject;

public class OrderItemViewModel extends ViewModel {

    @Inject
    public OrderItemViewModel(DetalRepository repository) {

    }
}
