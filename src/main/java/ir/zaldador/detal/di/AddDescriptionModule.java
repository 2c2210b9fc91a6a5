/*
 * Binds one AddDescriptionActivity and derives its view model, its preferences and an editor for
 * those preferences from it.
 */
package ir.zaldador.detal.di;

import static android.content.Context.MODE_PRIVATE;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import androidx.lifecycle.ViewModelProviders;

import dagger.Module;
import dagger.Provides;

import ir.zaldador.detal.addDescription.AddDescriptionActivity;
import ir.zaldador.detal.addDescription.AddDescriptionViewModel;
import ir.zaldador.detal.util.ViewModelFactory;

@Module
public class AddDescriptionModule {
    private final AddDescriptionActivity activity;

    public AddDescriptionModule(AddDescriptionActivity activity) {
        this.activity = activity;
    }

    @Provides
    public AddDescriptionActivity provideActivity(){
        return activity;
    }


    @Provides
    public AddDescriptionViewModel provideViewModel(ViewModelFactory f){
        // The view model is scoped to the activity in the field, so repeated calls for the same
        // activity return the instance already in its store; the ViewModelFactory argument is used
        // only when none exists yet.
        return ViewModelProviders.of(activity,f).get(AddDescriptionViewModel.class);
    }

    @Provides
    public SharedPreferences providePreferences(AddDescriptionActivity activity){
        // Uses the same file name "detal" as the other modules here, so they all read and write
        // one preferences file.
        return activity.getSharedPreferences("detal",MODE_PRIVATE);
    }

    @Provides
    public Editor provideEditor(SharedPreferences preferences){
        // Each call returns a new Editor, and its changes reach the file only after apply or
        // commit.
        return preferences.edit();
    }
}
