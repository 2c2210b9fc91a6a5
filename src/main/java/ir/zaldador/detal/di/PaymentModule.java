/*
 * Binds objects for a PeymentActivity: the activity, a DepositRepoViewModel scoped to it, the
 * private "detal" SharedPreferences, and an editor for them; none of these bindings is scoped.
 */
package ir.zaldador.detal.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProviders;

import dagger.Module;
import dagger.Provides;

import ir.zaldador.detal.basket.BasketActivity;
import ir.zaldador.detal.deposit.DepositRepoViewModel;
import ir.zaldador.detal.deposit.PeymentActivity;
import ir.zaldador.detal.util.ViewModelFactory;

@Module
public class PaymentModule {
    private final PeymentActivity activity;

    public PaymentModule(PeymentActivity activity) {
        this.activity = activity;
    }

    @Provides
    public PeymentActivity getActivity() {
        return activity;
    }

    @Provides
    public DepositRepoViewModel provideViewModel(ViewModelFactory factory) {
        return ViewModelProviders.of(activity, factory)
                .get(DepositRepoViewModel.class);
    }

    @Provides
    public SharedPreferences provideSharedPreferences(BasketActivity activity) {
        // The preferences are read through the BasketActivity passed in as a dependency, not the
        // held PeymentActivity, so a BasketActivity binding must be available for this method to
        // be usable.
        return activity.getSharedPreferences("detal", Context.MODE_PRIVATE);
    }

    @Provides
    public SharedPreferences.Editor provideEditor(SharedPreferences preferences) {
        return preferences.edit();
    }
}
