/*
 * Exposes store details to the detail screen by handing the store id to the repository and
 * returning its LiveData unchanged. Nothing is cached here, so each call asks the repository
 * again.
 */
package ir.zaldador.detal.home.storedetail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import ir.zaldador.detal.data.repository.DetalRepository;
import ir.zaldador.detal.service.model.Result;

import javax.inject.Inject;

public class StoreDetailViewModel extends ViewModel {

    DetalRepository repository;

    @Inject
    public StoreDetailViewModel(DetalRepository repository) {
        this.repository = repository;
    }

    public LiveData<Result> getStoreDetail(long id) {
        return repository.getStoreDetails(id);
    }
}
