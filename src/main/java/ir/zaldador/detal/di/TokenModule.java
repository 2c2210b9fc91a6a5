/*
 * Wires the user info screen around the UserInfoFragment passed in. It yields the fragment, a
 * UserInfoViewModel scoped to it, a zoom-in Animation, and the private SharedPreferences file
 * named "TOKEN", which is separate from the "detal" file used by CompleteOrderModule and
 * HomeActivityModule.
 */
package ir.zaldador.detal.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.ViewModelProviders;

import dagger.Module;
import dagger.Provides;

import ir.zaldador.detal.R;
import ir.zaldador.detal.profile.userinfo.UserInfoFragment;
import ir.zaldador.detal.profile.userinfo.UserInfoViewModel;
import ir.zaldador.detal.util.ViewModelFactory;

@Module
public class TokenModule {
    private final UserInfoFragment fragment;

    public TokenModule(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    public UserInfoViewModel provideTokenViewModel(ViewModelFactory factory) {
        return ViewModelProviders.of(fragment, factory)
                .get(UserInfoViewModel.class);
    }

    @Provides
    public UserInfoFragment provideTokenFragment() {
        return fragment;
    }

    @Provides
    public SharedPreferences provideTokenPreferences(UserInfoFragment activity) {
        // Preferences are read through the host activity, so the fragment must be attached;
        // getActivity() returns null before that.
        return activity.getActivity().getSharedPreferences("TOKEN", Context.MODE_PRIVATE);
    }

    @Provides
    public Animation provideTokenAnimation() {
        return AnimationUtils.loadAnimation(fragment.getContext(), R.anim.zoom_in);
    }
}
