/*
 * Takes a DetalRepository through injection but keeps no reference to it, and declares no methods
 * of its own.
 */
package ir.zaldador.detal.addDescription;

import androidx.lifecycle.ViewModel;

import ir.zaldador.detal.data.repository.DetalRepository;

import javax.inject.Inject;

public class AddDescriptionViewModel extends ViewModel {
    @Inject
    public AddDescriptionViewModel(DetalRepository repository) {
    }

}
