/*
 * Forwards the terms request to the injected DetalRepository and returns its LiveData<Result>
 * unchanged, keeping no state of its own.
 */
package ir.zaldador.detal.tos;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import ir.zaldador.detal.data.repository.DetalRepository;
import ir.zaldador.detal.service.model.Result;

import javax.inject.Inject;

public class TosViewModel extends ViewModel {

    DetalRepository repository;

    @Inject
    public TosViewModel(DetalRepository repository) {
        this.repository = repository;
    }

    public LiveData<Result> getTos() {
        return repository.getTos();
    }
}
