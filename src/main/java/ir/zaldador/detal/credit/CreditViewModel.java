/*
 * View model whose constructor takes the repository for injection but keeps no reference and holds
 * no state.
 */
package ir.zaldador.detal.credit;

import androidx.lifecycle.ViewModel;

import ir.zaldador.detal.data.repository.DetalRepository;

import javax.inject.Inject;

public class CreditViewModel extends ViewModel {

    @Inject
    public CreditViewModel(DetalRepository repository) {

    }
}
