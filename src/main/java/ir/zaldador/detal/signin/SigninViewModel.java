/*
 * A view model that forwards both sign-in calls to DetalRepository and returns its LiveData
 * unchanged, so the activity observes the repository's results directly. Its only state is the
 * repository reference.
 */
package ir.zaldador.detal.signin;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import ir.zaldador.detal.data.repository.DetalRepository;
import ir.zaldador.detal.service.model.DetalMessage;
import ir.zaldador.detal.service.model.Result;

import javax.inject.Inject;

public class SigninViewModel extends ViewModel {
    DetalRepository repository;

    @Inject
    public SigninViewModel(DetalRepository repository) {
        this.repository = repository;
    }

    /**
     * type passes through untouched; SigninActivity sends "sms" or "voice".
     */
    public LiveData<DetalMessage> requestCode(String mobileNumber, String type) {
        return repository.requestSignIn(mobileNumber, type);
    }

    /**
     * Arguments reach signIn in the same order. SigninActivity passes the phone number as
     * contact.
     */
    public LiveData<Result> verifyUser(String contact, String fullName, String code, String action, String os, String token, String version) {
        return repository.signIn(contact, fullName, code, action, os, token, version);
    }

}
