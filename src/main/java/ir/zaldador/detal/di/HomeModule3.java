/*
 * Wires the store detail screen around the StoreDetailFragment passed in. It provides a
 * StoreDetailViewModel scoped to that fragment, the fragment itself, a zoom-in Animation, and the
 * fragment's child FragmentManager, which is wrapped in a CategoryPagerAdapter.
 */
package ir.zaldador.detal.di;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import dagger.Module;
import dagger.Provides;

import ir.zaldador.detal.R;
import ir.zaldador.detal.home.storedetail.StoreDetailFragment;
import ir.zaldador.detal.home.storedetail.StoreDetailViewModel;
import ir.zaldador.detal.home.foods.CategoryPagerAdapter;
import ir.zaldador.detal.util.ViewModelFactory;

@Module
public class HomeModule3 {
    private final StoreDetailFragment fragment;

    public HomeModule3(StoreDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    public StoreDetailViewModel provideHomeViewModel(ViewModelFactory factory) {
        return ViewModelProviders.of(fragment, factory)
                .get(StoreDetailViewModel.class);
    }

    @Provides
    public FragmentManager provideFragmentActivity() {
        // The child manager ties the adapter's pages to this fragment's lifecycle instead of the
        // host activity's.
        return fragment.getChildFragmentManager();
    }

    @Provides
    public StoreDetailFragment provideHomeFragment() {
        return fragment;
    }

    @Provides
    public Animation provideHomeAnimation() {
        // The fragment must be attached, as getContext() is null otherwise; a new Animation is
        // inflated on each call.
        return AnimationUtils.loadAnimation(fragment.getContext(), R.anim.zoom_in);
    }

    @Provides
    public CategoryPagerAdapter provideHomeAdapter(FragmentManager activity) {
        return new CategoryPagerAdapter(activity);
    }
}
