/*
 * Binds objects for the ProfileFragment passed at construction: its ProfileViewModel, the fragment
 * itself, its child FragmentManager, and a ProfilePagerAdapter. provideFragmentHelper depends on
 * the FragmentManager binding, so the adapter receives whatever manager the graph supplies for
 * that type.
 */
package ir.zaldador.detal.di;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import dagger.Module;
import dagger.Provides;

import ir.zaldador.detal.profile.ProfileFragment;
import ir.zaldador.detal.profile.ProfileViewModel;
import ir.zaldador.detal.profile.tabs.ProfilePagerAdapter;
import ir.zaldador.detal.util.ViewModelFactory;

@Module
public class FragmentModule {

    private final ProfileFragment fragment;

    public FragmentModule(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    public ProfileViewModel provideMainViewModel(ViewModelFactory viewModelFactory) {
        // Scoped to the fragment, so its ViewModelStore returns the same ProfileViewModel on later
        // calls.
        return ViewModelProviders.of(fragment, viewModelFactory).get(ProfileViewModel.class);
    }
    @Provides
    public ProfileFragment provideFragment() {
        return fragment;
    }

    @Provides
    public FragmentManager provideFragmentActivity(){
        // The child manager holds fragments nested inside this fragment, not those of the hosting
        // activity.
        return fragment.getChildFragmentManager();
    }

    @Provides
    public ProfilePagerAdapter provideFragmentHelper(FragmentManager fragmentActivity){
        return new ProfilePagerAdapter(fragmentActivity);
    }
}
