/*
 * Forwards both comment queries to DetalRepository and returns the repository's LiveData
 * unchanged. getComments maps to item comments and getOrderedComments to store comments. itemId,
 * token and page pass through without checks.
 */
package ir.zaldador.detal.home.comments;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import ir.zaldador.detal.data.repository.DetalRepository;
import ir.zaldador.detal.service.model.Result;

import javax.inject.Inject;

public class CommentsViewModel extends ViewModel {

    DetalRepository repository;

    @Inject
    public CommentsViewModel(DetalRepository repository) {
        new MutableLiveData<>();
        this.repository = repository;
    }

    public LiveData<Result> getComments(long itemId, String token, int page) {
        return repository.getItemComments(itemId, token, page);

    }

    public LiveData<Result> getOrderedComments(long itemId, String token, int page) {
        // The same itemId is sent as the identifier for store comments.
        return repository.getStoreComments(itemId, token, page);

    }

}
