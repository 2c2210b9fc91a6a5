/*
 * Thin view model that hands a profile request for a token to the repository and returns the
 * repository's LiveData for the caller to observe.
 */
package ir.zaldador.detal.profile;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import ir.zaldador.detal.data.repository.DetalRepository;
import ir.zaldador.detal.service.model.Result;

import javax.inject.Inject;

public class ProfileViewModel extends ViewModel {

   DetalRepository repository;

    @Inject
    public ProfileViewModel(DetalRepository detalRepository) {
        repository = detalRepository;
    }

    public LiveData<Result> fetchUserInfo(String token)
    {
        return repository.getProfile(token);
    }

}
