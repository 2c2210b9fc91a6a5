/*
 * Holds the home screen's profile request and maps hours to period-of-day labels. fetchProfile
 * keeps the repository's LiveData and returns that same instance once it holds a value.
 */
package ir.zaldador.detal.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ir.zaldador.detal.data.repository.DetalRepository;
import ir.zaldador.detal.service.model.Result;

import javax.inject.Inject;

public class HomeViewModel extends ViewModel {

    DetalRepository repository;
    MutableLiveData<Result> profileLiveData = new MutableLiveData<>();

    @Inject
    public HomeViewModel(DetalRepository repository) {
        this.repository = repository;
    }

    /**
     * Before the first value arrives, each call asks the repository again and replaces the held
     * LiveData with the new one.
     */
    public LiveData<Result> fetchProfile(String token) {

        // if a request has already been made, just return the response
        if (profileLiveData.getValue() == null) {
            profileLiveData = repository.getProfile(token);
        }
        return profileLiveData;
    }

    /**
     * Hours 1 to 11 get the first label, 12 to 15 the second, 16 to 18 the third and 19 to 24 the
     * fourth; 0, negatives and values above 24 return an empty string. For example, 16 gives the
     * third label. hour must not be null, because it is unboxed for the comparisons.
     */
    public String getPeriodName(Long hour) {

        if (hour > 0L && hour < 12L)
            return " صبح ";
        else if (hour >= 12L && hour < 16L)
            return " ظهر ";
        else if (hour >= 16L && hour < 19L)
            return " عصر ";
        else if (hour >= 19L && hour <= 24L)
            return " شب ";
        return "";
    }
}
