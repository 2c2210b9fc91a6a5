/*
 * Passes profile load and save requests to the repository and returns its LiveData for the
 * fragment to observe.
 */
package ir.zaldador.detal.profile.userinfo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import ir.zaldador.detal.data.repository.DetalRepository;
import ir.zaldador.detal.service.model.Result;
import ir.zaldador.detal.service.model.UserInfo;

import javax.inject.Inject;

public class UserInfoViewModel extends ViewModel {

   /**
    * Replaced by the repository's LiveData on every fetchUserInfo call, so it refers to the latest
    * load; saves are not stored here.
    */
   MutableLiveData<Result> result = new MutableLiveData<>();

   DetalRepository repository;

    @Inject
    public UserInfoViewModel(DetalRepository detalRepository) {
        repository = detalRepository;
    }

    public LiveData<Result> fetchUserInfo(String token) {
        result = repository.getProfile(token);
        return result;
    }

    public LiveData<Result> updateUserInfo(UserInfo userInfo, String id, String token) {
        // The id argument is forwarded unchanged; UserInfoFragment passes the entered name here.
        return repository.saveProfile(userInfo, id, token);
    }

}
