/*
 * Binds objects for the TosActivity passed at construction: the activity, its TosViewModel
 * obtained through ViewModelProviders, and the "detal" preferences with a new Editor per
 * injection. The preferences come from the activity bound by provideActivity, so all of them share
 * one activity.
 */
package ir.zaldador.detal.di;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProviders;

import dagger.Module;
import dagger.Provides;

import ir.zaldador.detal.tos.TosActivity;
import ir.zaldador.detal.tos.TosViewModel;
import ir.zaldador.detal.util.ViewModelFactory;

@Module
public class TosModule {

    private final TosActivity activity;

    public TosModule(TosActivity activity) {
        this.activity = activity;
    }

    @Provides
    public TosActivity provideActivity() {
        return activity;
    }

    @Provides
    public TosViewModel provideViewModel(ViewModelFactory viewModelFactory) {
        // Scoped to the activity, so repeated calls during its lifetime return one TosViewModel.
        return ViewModelProviders.of(activity, viewModelFactory).get(TosViewModel.class);
    }
    @Provides
    public SharedPreferences provideSharedPreferences(TosActivity tosActivity) {
        // Mode 0 is Context.MODE_PRIVATE.
        return tosActivity.getSharedPreferences("detal", 0);
    }

    @Provides
    public SharedPreferences.Editor provideEditor(SharedPreferences sharedPreferences){
        return sharedPreferences.edit();
    }
}
