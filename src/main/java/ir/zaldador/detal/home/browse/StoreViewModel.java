/*
 * Holds the store screen's LiveData: the selected sub-category, the latest store result and the
 * sub-category result. Store fetches replace storeLiveData on every call, while sub-category
 * fetches keep the same LiveData once it holds a value. selectSubCategory posts a selection, which
 * StoreFragment observes to start loading stores.
 */
package ir.zaldador.detal.home.browse;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import ir.zaldador.detal.data.repository.DetalRepository;
import ir.zaldador.detal.service.model.Result;
import ir.zaldador.detal.service.model.SubCategories;

import javax.inject.Inject;

public class StoreViewModel extends ViewModel {
    DetalRepository repository;
    MutableLiveData<SubCategories.SubCategory> subCategoryLiveData = new MutableLiveData<>();
    MutableLiveData<Result> storeLiveData = new MutableLiveData<>();
    MutableLiveData<Result> subCategoriesLiveData = new MutableLiveData<>();

    @Inject
    public StoreViewModel(DetalRepository repository) {
        this.repository = repository;
    }

    // Sub-categories are fetched once and reused while a value is present.
    public MutableLiveData<Result> fetchSubCategories(long categoryId) {
        // Until the current LiveData has a value, every call makes a new request and replaces the
        // field. After that, a call with a different categoryId still returns the cached result.
        if (subCategoriesLiveData.getValue() == null)
            subCategoriesLiveData = repository.getSubCategories(categoryId);
        return subCategoriesLiveData;
    }

    public MutableLiveData<SubCategories.SubCategory> getSubCategoryLiveData() {
        return subCategoryLiveData;
    }

    public MutableLiveData<Result> fetchStore(long id, int fetchType, String sortFilter) {
        // A new LiveData per call, so observers of an earlier fetch do not receive later results.
        storeLiveData = repository.getStores(id, fetchType, sortFilter);
        return storeLiveData;
    }

    public void selectSubCategory(SubCategories.SubCategory subCategory) {
        // postValue may be called from any thread, and observers receive the value on the main
        // thread. If several posts happen before delivery, only the last one is delivered.
        subCategoryLiveData.postValue(subCategory);
    }
}
