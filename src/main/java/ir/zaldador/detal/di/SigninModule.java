/*
 * Dagger module tied to one SigninActivity that supplies the activity, its SigninViewModel, a
 * move_in animation, the "detal" preferences and an editor. provideEditor builds on
 * providePreferences, which takes the activity bound by provideActivity.
 */
package ir.zaldador.detal.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import dagger.Module;
import dagger.Provides;

import ir.zaldador.detal.R;
import ir.zaldador.detal.signin.SigninActivity;
import ir.zaldador.detal.signin.SigninViewModel;
import ir.zaldador.detal.util.ViewModelFactory;

@Module
public class SigninModule {

    private final SigninActivity activity;

    public SigninModule(SigninActivity activity) {
        this.activity = activity;
    }

    @Provides
    public SigninViewModel provideViewModel(ViewModelFactory s) {
        // Scoped to the activity, so repeated requests while it lives return the same view model.
        return androidx.lifecycle.ViewModelProviders.of(activity, s).get(SigninViewModel.class);
    }

    @Provides
    public SigninActivity provideActivity() {
        return activity;
    }

    @Provides
    public Animation provideAnimation() {
        // A new Animation is loaded on every call, so separate injection points never share
        // animation state.
        return AnimationUtils.loadAnimation(activity, R.anim.move_in);
    }

    @Provides
    public SharedPreferences providePreferences(SigninActivity activity) {
        return activity.getSharedPreferences("detal", Context.MODE_PRIVATE);
    }

    @Provides
    public SharedPreferences.Editor provideEditor(SharedPreferences preferences) {
        // Each call opens a new Editor; changes persist only after apply or commit.
        return preferences.edit();
    }
}
