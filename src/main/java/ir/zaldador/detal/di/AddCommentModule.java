/*
 * Binds the add-comment screen's objects to the activity passed at construction: the activity
 * itself, its ViewModel, and a preferences file with its Editor. provideSharedPreferences takes
 * the activity from provideActivity, and provideEditor takes those preferences, so all three are
 * rooted in the stored activity.
 */
package ir.zaldador.detal.di;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProviders;

import dagger.Module;
import dagger.Provides;

import ir.zaldador.detal.addComment.AddCommentActivity;
import ir.zaldador.detal.addComment.AddCommentViewModel;
import ir.zaldador.detal.util.ViewModelFactory;

@Module
public class AddCommentModule {
    private final AddCommentActivity activity;


    public AddCommentModule(AddCommentActivity activity) {
        this.activity = activity;
    }

    @Provides
    public AddCommentActivity provideActivity() {
        return activity;
    }

    @Provides
    public AddCommentViewModel provideViewModel(ViewModelFactory params) {
        // ViewModelProviders scopes the result to the activity, so later calls while it lives
        // return the same AddCommentViewModel; params is used only when none exists yet.
        return ViewModelProviders.of(activity, params).get(AddCommentViewModel.class);
    }

    @Provides
    public SharedPreferences provideSharedPreferences(AddCommentActivity addCommentActivity) {
        // Mode 0 is Context.MODE_PRIVATE; the add-comment, delivery-type and Tos modules all open
        // the same "detal" file.
        return addCommentActivity.getSharedPreferences("detal", 0);
    }
    @Provides
    public SharedPreferences.Editor provideEditor(SharedPreferences sharedPreferences){
        // Unscoped, so each injection gets a new Editor from edit(), and its changes are stored
        // only once commit() or apply() runs on it.
        return sharedPreferences.edit();
    }
}
