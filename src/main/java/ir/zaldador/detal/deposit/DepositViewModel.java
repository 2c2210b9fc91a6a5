/*
 * Thin ViewModel that forwards profile and deposit requests to the repository and returns its
 * LiveData of Result unchanged, so DepositActivity can observe each call; it holds no state beyond
 * the repository.
 */
package ir.zaldador.detal.deposit;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import ir.zaldador.detal.data.repository.DetalRepository;
import ir.zaldador.detal.service.model.Result;

import javax.inject.Inject;

public class DepositViewModel extends ViewModel {
    DetalRepository detalRepository;

    @Inject
    public DepositViewModel(DetalRepository detalRepository) {
        this.detalRepository = detalRepository;
    }

    public LiveData<Result> getUserInfo(String token) {
        return detalRepository.getProfile(token);
    }

    public LiveData<Result> chargeAccount(String token, int deposit) {
        return detalRepository.increaseDeposit(token, deposit);
    }
}
