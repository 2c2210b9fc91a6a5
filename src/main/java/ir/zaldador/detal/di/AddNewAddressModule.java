/*
 * Dagger module tied to one AddNewAddressActivity that supplies the activity, its map fragment,
 * its view model, the "detal" preferences and an editor for them. The bindings chain together:
 * provideEditor takes the result of providePreferences, which takes the activity bound by
 * provideActivity.
 */
package ir.zaldador.detal.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.maps.SupportMapFragment;

import dagger.Module;
import dagger.Provides;

import ir.zaldador.detal.R;
import ir.zaldador.detal.address.addNewAddress.AddNewAddressActivity;
import ir.zaldador.detal.address.addNewAddress.AddNewAddressViewModel;
import ir.zaldador.detal.util.ViewModelFactory;

@Module
public class AddNewAddressModule {

    private final AddNewAddressActivity activity;

    public AddNewAddressModule(AddNewAddressActivity activity) {
        this.activity = activity;
    }

    @Provides
    public AddNewAddressActivity provideActivity() {
        return activity;
    }

    @Provides
    public SupportMapFragment provideMapFragment(AddNewAddressActivity activity1) {
        // Needs the activity's layout with R.id.map to be set first. It returns null when no
        // fragment has that id, and the cast fails if that fragment is not a SupportMapFragment.
        return (SupportMapFragment) activity1.getSupportFragmentManager().findFragmentById(R.id.map);
    }

    @Provides
    public AddNewAddressViewModel provideViewModel(ViewModelFactory s) {
        // ViewModelProviders scopes the view model to the activity. Repeated calls during the
        // activity's life return the same instance, which the given factory creates only on the
        // first request.
        return androidx.lifecycle.ViewModelProviders.of(activity, s).get(AddNewAddressViewModel.class);
    }

    @Provides
    public SharedPreferences providePreferences(AddNewAddressActivity activity) {
        return activity.getSharedPreferences("detal", Context.MODE_PRIVATE);
    }

    @Provides
    public SharedPreferences.Editor provideEditor(SharedPreferences preferences) {
        // Each edit() gives a new Editor, and changes persist only after apply or commit.
        return preferences.edit();
    }
}
