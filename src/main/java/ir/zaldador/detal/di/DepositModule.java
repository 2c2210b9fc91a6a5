/*
 * Binds a DepositActivity and derives from it the deposit screen's view model, the shared "detal"
 * preferences and an editor for them.
 */
package ir.zaldador.detal.di;

import static android.content.Context.MODE_PRIVATE;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import androidx.lifecycle.ViewModelProviders;

import dagger.Module;
import dagger.Provides;

import ir.zaldador.detal.deposit.DepositActivity;
import ir.zaldador.detal.deposit.DepositViewModel;
import ir.zaldador.detal.util.ViewModelFactory;

@Module
public class DepositModule {
    private final DepositActivity activity;

    public DepositModule(DepositActivity activity) {
        this.activity = activity;
    }

    @Provides
    public DepositActivity provideActivity(){
        return activity;
    }


    @Provides
    public DepositViewModel provideViewModel(ViewModelFactory f){
        // The view model belongs to the store of the activity in the field, so only the first call
        // for that store creates it through the ViewModelFactory argument.
        return ViewModelProviders.of(activity,f).get(DepositViewModel.class);
    }

    @Provides
    public SharedPreferences providePreferences(DepositActivity activity){
        return activity.getSharedPreferences("detal",MODE_PRIVATE);
    }

    @Provides
    public Editor provideEditor(SharedPreferences preferences){
        // Every injection gets its own Editor, and its edits stay pending until apply or commit is
        // called on it.
        return preferences.edit();
    }
}
