/*
 * ViewModel with no state or behaviour; its injected constructor takes a DetalRepository and does
 * not keep it.
 */
package ir.zaldador.detal.basket;

import androidx.lifecycle.ViewModel;

import ir.zaldador.detal.data.repository.DetalRepository;

import javax.inject.Inject;

public class BasketViewModel extends ViewModel {

    @Inject
    public BasketViewModel(DetalRepository repository) {
    }

}
