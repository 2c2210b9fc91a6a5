/*
 * Empty ViewModel whose injectable constructor takes the repository but keeps no reference to it.
 */
package ir.zaldador.detal.deposit;

import androidx.lifecycle.ViewModel;

import ir.zaldador.detal.data.repository.DetalRepository;

import javax.inject.Inject;

public class DepositRepoViewModel extends ViewModel {
    @Inject
    public DepositRepoViewModel(DetalRepository repository) {
    }
}
