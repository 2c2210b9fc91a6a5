/*
 * Serves store search to the UI by passing the token, phrase and tag to the injected
 * DetalRepository and returning its LiveData unchanged.
 */
package ir.zaldador.detal.search;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import ir.zaldador.detal.data.repository.DetalRepository;
import ir.zaldador.detal.service.model.Result;

import javax.inject.Inject;

public class SearchViewModel extends ViewModel {
    /**
     * Supplied through the injected constructor and used for every search call.
     */
    DetalRepository repository;

    @Inject
    public SearchViewModel(DetalRepository detalRepository) {
        super();
        this.repository = detalRepository;
    }

    public LiveData<Result> searchStores(String userToken, String phrase, String tag) {
        return repository.searchStores(userToken, phrase, tag);
    }
}
