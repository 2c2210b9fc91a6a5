/*
 * Passes the comment form values straight to DetalRepository.addComment and returns its LiveData,
 * which the activity observes for the server's reply.
 */
package ir.zaldador.detal.addComment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import ir.zaldador.detal.data.repository.DetalRepository;
import ir.zaldador.detal.service.model.Result;

import javax.inject.Inject;

public class AddCommentViewModel extends ViewModel {
    DetalRepository repository;

    @Inject
    public AddCommentViewModel(DetalRepository repository) {
        this.repository = repository;
    }

    /**
     * eRateValue and dRateValue take the two RatingBar readings, eRatingBar first.
     */
    public LiveData<Result> sendComment(String userToken, long itemId, String title, String comment, float eRateValue, float dRateValue) {
        return repository.addComment(userToken, itemId, title, comment, eRateValue, dRateValue);
    }

}
