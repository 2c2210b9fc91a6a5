/*
 * Binds an OrderDetailActivity and derives from it the order screen's map fragment, view model,
 * shared preferences, editor and an OrderStatusAdapter.
 */
package ir.zaldador.detal.di;

import static android.content.Context.MODE_PRIVATE;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.maps.SupportMapFragment;

import dagger.Module;
import dagger.Provides;

import ir.zaldador.detal.R;
import ir.zaldador.detal.trackOrder.OrderDetailActivity;
import ir.zaldador.detal.trackOrder.OrderDetailViewModel;
import ir.zaldador.detal.trackOrder.OrderStatusAdapter;
import ir.zaldador.detal.util.ViewModelFactory;

@Module
public class OrderDetailModule {
    private final OrderDetailActivity activity;

    public OrderDetailModule(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Provides
    public OrderDetailActivity provideActivity(){
        return activity;
    }

    @Provides
    public SupportMapFragment provideMapFragment(OrderDetailActivity activity){

        // Finds the map fragment by R.id.map in the activity's support fragment manager. This
        // returns null until the layout holding that fragment has been added. The cast fails if a
        // fragment of another type sits under that id.
        return (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map);
    }

    @Provides
    public OrderDetailViewModel provideViewModel(ViewModelFactory f){
        // The view model lives in the store of the activity in the field and is created through
        // the ViewModelFactory argument only when it is absent.
        return ViewModelProviders.of(activity,f).get(OrderDetailViewModel.class);
    }


    @Provides
    public SharedPreferences providePreferences(OrderDetailActivity activity){
        return activity.getSharedPreferences("detal",MODE_PRIVATE);
    }

    @Provides
    public Editor provideEditor(SharedPreferences preferences){
        return preferences.edit();
    }
    @Provides
    public OrderStatusAdapter provideTrackOrderState() {
        // Returns a new, empty adapter on each request; it has no dependencies.
        return new OrderStatusAdapter();
    }
}
