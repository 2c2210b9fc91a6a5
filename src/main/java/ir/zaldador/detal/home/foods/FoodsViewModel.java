/*
 * Holds the food list result for a fragment. fetchFoods asks the repository only while the held
 * LiveData has no value. Once it has one, every call returns that same LiveData, whatever token or
 * ids are passed.
 */
package ir.zaldador.detal.home.foods;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ir.zaldador.detal.data.repository.DetalRepository;
import ir.zaldador.detal.service.model.Result;

import javax.inject.Inject;

public class FoodsViewModel extends ViewModel {

    DetalRepository repository;
    MutableLiveData<Result> result = new MutableLiveData<>();

    @Inject
    public FoodsViewModel(DetalRepository repository) {
        this.repository = repository;
    }

    public LiveData<Result> fetchFoods(String token, long storeId, long categoryId) {
        if (result.getValue() == null)
            result = repository.getFoodList(token,storeId,categoryId);
        return result;
    }
}
