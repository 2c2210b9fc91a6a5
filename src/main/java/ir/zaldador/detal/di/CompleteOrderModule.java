/*
 * Exposes the CompleteOrderActivity passed to the constructor and derives from it a view model and
 * the private "detal" SharedPreferences; the editor is built from those preferences.
 */
package ir.zaldador.detal.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProviders;

import dagger.Module;
import dagger.Provides;

import ir.zaldador.detal.completeOrder.CompleteOrderActivity;
import ir.zaldador.detal.completeOrder.CompleteOrderViewModel;
import ir.zaldador.detal.util.ViewModelFactory;

@Module
public class CompleteOrderModule {
    private final CompleteOrderActivity activity;

    public CompleteOrderModule(CompleteOrderActivity activity) {
        this.activity = activity;
    }

    @Provides
    public CompleteOrderActivity provideCompleteOrderActivity() {
        return activity;
    }

    @Provides
    public CompleteOrderViewModel provideCompleteOrderViewModel(ViewModelFactory factory) {
        // Returns the CompleteOrderViewModel already held for this activity if there is one; the
        // factory runs only when none exists yet.
        return ViewModelProviders.of(activity, factory)
                .get(CompleteOrderViewModel.class);
    }

    @Provides
    public SharedPreferences providePreferences(CompleteOrderActivity activity) {
        return activity.getSharedPreferences("detal", Context.MODE_PRIVATE);
    }

    @Provides
    public SharedPreferences.Editor provideEditor(SharedPreferences preferences) {
        // Each call returns a new Editor, and its changes are saved only after apply() or commit()
        // is called.
        return preferences.edit();
    }
}
