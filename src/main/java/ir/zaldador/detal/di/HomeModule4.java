/*
 * Binds objects for a StoreFragment: a StoreViewModel scoped to that fragment, the fragment
 * itself, and three adapters that share the view model, plus a zoom-in Animation used by the
 * StoreAdapter.
 */
package ir.zaldador.detal.di;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.ViewModelProviders;

import com.squareup.picasso.Picasso;

import dagger.Module;
import dagger.Provides;

import ir.zaldador.detal.R;
import ir.zaldador.detal.home.browse.StoreFragment;
import ir.zaldador.detal.home.browse.StoreViewModel;
import ir.zaldador.detal.home.category.FilterAdapter;
import ir.zaldador.detal.home.category.StoreAdapter;
import ir.zaldador.detal.home.category.SubCategoryAdapter;
import ir.zaldador.detal.util.ViewModelFactory;

@Module
public class HomeModule4 {
    private final StoreFragment view;

    public HomeModule4(StoreFragment view) {
        this.view = view;
    }

    @Provides
    public StoreViewModel provideStoreViewModel(ViewModelFactory factory) {
        // Through ViewModelProviders, the adapters built for one fragment get the same
        // StoreViewModel instance and so see shared state, and the factory only creates it when
        // the fragment has none yet.
        return ViewModelProviders.of(view, factory).get(StoreViewModel.class);
    }

    @Provides
    public StoreFragment getView() {
        return view;
    }

    @Provides
    public SubCategoryAdapter provideSubCategoryAdapter(StoreViewModel presenter) {
        return new SubCategoryAdapter(presenter);
    }

    @Provides
    public FilterAdapter provideFilterAdapter(StoreViewModel presenter, StoreFragment view) {
        return new FilterAdapter(presenter, view);
    }

    @Provides
    public StoreAdapter provideStoreAdapter(StoreViewModel presenter, Picasso picasso, Animation suit) {
        return new StoreAdapter(presenter, picasso, suit);
    }

    @Provides
    public Animation provideAnimation() {
        // Unscoped, so each injection loads a new Animation from the fragment's context.
        return AnimationUtils.loadAnimation(view.getContext(), R.anim.zoom_in);
    }

}
