/*
 * Builds the home screen's dependencies from the HomeActivity passed in: a HomeViewModel scoped to
 * the activity, the private "detal" preferences with an editor on them, and the activity's support
 * FragmentManager. That manager feeds a HomePagerAdapter holding a profile page and an orders
 * page.
 */
package ir.zaldador.detal.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import dagger.Module;
import dagger.Provides;

import ir.zaldador.detal.home.HomeActivity;
import ir.zaldador.detal.home.HomePagerAdapter;
import ir.zaldador.detal.home.HomeViewModel;
import ir.zaldador.detal.profile.ProfileFragment;
import ir.zaldador.detal.ui.orders.OrdersFragment;
import ir.zaldador.detal.util.ViewModelFactory;

@Module
public class HomeActivityModule {
    private final HomeActivity activity;

    public HomeActivityModule(HomeActivity activity) {
        this.activity = activity;
    }

    @Provides
    public HomeViewModel provideHomeViewModel(ViewModelFactory factory) {
        return ViewModelProviders.of(activity, factory)
                .get(HomeViewModel.class);
    }

    @Provides
    public HomeActivity provideHomeActivity() {
        return activity;
    }

    @Provides
    public SharedPreferences providePreferences(HomeActivity activity) {
        // Uses the same "detal" file name as CompleteOrderModule, so both screens read and write
        // the same stored values.
        return activity.getSharedPreferences("detal", Context.MODE_PRIVATE);
    }

    @Provides
    public SharedPreferences.Editor provideEditor(SharedPreferences preferences) {
        return preferences.edit();
    }

    @Provides
    public FragmentManager provideHomeFragmentActivity() {
        return activity.getSupportFragmentManager();
    }

    @Provides
    public HomePagerAdapter provideHomeManager(FragmentManager manager) {
        // Both fragments are created anew on each call, so every adapter holds its own
        // ProfileFragment and OrdersFragment instances.
        return new HomePagerAdapter(manager, ProfileFragment.newInstance(), OrdersFragment.newInstance(true));
    }
}
