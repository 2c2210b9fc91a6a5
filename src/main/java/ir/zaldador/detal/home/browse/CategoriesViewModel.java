/*
 * Passes category requests to DetalRepository and returns the repository's LiveData, also keeping
 * it in a field.
 */
package ir.zaldador.detal.home.browse;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import ir.zaldador.detal.data.repository.DetalRepository;
import ir.zaldador.detal.service.model.Result;

import javax.inject.Inject;

public class CategoriesViewModel extends ViewModel {
    DetalRepository repository;
    MutableLiveData<Result> categoriesLiveData = new MutableLiveData<>();

    @Inject
    public CategoriesViewModel(DetalRepository repository) {
        this.repository = repository;
    }

    /**
     * Each call replaces the field with a new LiveData from the repository, so the empty instance
     * created at construction is never returned.
     */
    public LiveData<Result> fetchCategories(String regId, String token, String osVersion, String appVersion) {
        categoriesLiveData = repository.getCategories(regId, token, osVersion, appVersion);
        return categoriesLiveData;
    }
}
