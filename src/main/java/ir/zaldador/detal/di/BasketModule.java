/*
 * Binds a BasketActivity and builds from it the basket screen's view model, the shared
 * preferences, an editor and a BasketAdapter.
 */
package ir.zaldador.detal.di;

import static android.content.Context.MODE_PRIVATE;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import androidx.lifecycle.ViewModelProviders;

import dagger.Module;
import dagger.Provides;

import ir.zaldador.detal.basket.BasketActivity;
import ir.zaldador.detal.basket.BasketAdapter;
import ir.zaldador.detal.basket.BasketViewModel;
import ir.zaldador.detal.service.model.Basket;
import ir.zaldador.detal.util.ViewModelFactory;

@Module
public class BasketModule {
    private final BasketActivity activity;

    public BasketModule(BasketActivity activity) {
        this.activity = activity;
    }

    @Provides
    public BasketActivity provideActivity(){
        return activity;
    }

    @Provides
    public BasketViewModel provideViewModel(ViewModelFactory f){
        // Scoped to the activity in the field: the first call creates the view model through the
        // ViewModelFactory argument, and later calls return that same instance.
        return ViewModelProviders.of(activity,f).get(BasketViewModel.class);
    }

    @Provides
    public SharedPreferences providePreferences(BasketActivity activity){
        // Opens the private "detal" file, the same name the other modules here use.
        return activity.getSharedPreferences("detal",MODE_PRIVATE);
    }

    @Provides
    public Editor provideEditor(SharedPreferences preferences){
        return preferences.edit();
    }

    @Provides
    public BasketAdapter providePresenter(BasketViewModel model, Basket b){
        // Builds a new adapter on each call from the given view model and Basket; no earlier
        // adapter is reused.
        return new BasketAdapter(model,b);
    }
}
