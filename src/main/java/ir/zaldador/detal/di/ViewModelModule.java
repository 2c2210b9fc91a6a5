/*
 * Wires the search screen. One SearchFragment yields its view model, a TagAdapter, the shared
 * "detal" preferences and a zoom-in Animation. A SearchAdapter combines these with a Basket and a
 * Picasso. The bindings that use getActivity need the fragment to be attached.
 */
package ir.zaldador.detal.di;

import static android.content.Context.MODE_PRIVATE;

import android.content.SharedPreferences;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.ViewModelProviders;

import com.squareup.picasso.Picasso;

import dagger.Module;
import dagger.Provides;

import ir.zaldador.detal.R;
import ir.zaldador.detal.search.SearchAdapter;
import ir.zaldador.detal.search.SearchFragment;
import ir.zaldador.detal.search.SearchViewModel;
import ir.zaldador.detal.search.TagAdapter;
import ir.zaldador.detal.service.model.Basket;
import ir.zaldador.detal.util.ViewModelFactory;

/**
 * Bindings for a SearchFragment. The fragment passed in owns the SearchViewModel, and its
 * getActivity() result is used for the preferences and the animation.
 */
@Module
public class ViewModelModule {
    private final SearchFragment fragment;

    public ViewModelModule(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    public SearchViewModel provideViewModel(ViewModelFactory viewModelFactory) {
        // Scoping to the fragment rather than its activity gives each SearchFragment its own
        // SearchViewModel, created through the factory only on the first request.
        return ViewModelProviders.of(fragment, viewModelFactory).get(SearchViewModel.class);
    }

    @Provides
    public SearchFragment provideScreen() {
        return fragment;
    }
    @Provides
    public TagAdapter provideScreenState() {
        // Returns a new, empty TagAdapter per request; nothing in this module shares it.
        return new TagAdapter();
    }

    @Provides
    public SharedPreferences providePreferences(SearchFragment activity){
        // getActivity returns null when the fragment is not attached, and then this call throws;
        // the parameter named activity is a SearchFragment.
        return activity.getActivity().getSharedPreferences("detal",MODE_PRIVATE);
    }
    @Provides
    public SearchAdapter providePresenter(SearchViewModel model, Basket b,
                                          Animation anim, Picasso p, SharedPreferences prefs){
        // The arguments go to the constructor in the order received; no method in this module
        // provides the Basket or the Picasso.
        return new SearchAdapter(model,b,anim,p,prefs);
    }

    @Provides
    public Animation provideAnimation(){
        // Loads R.anim.zoom_in anew on each call, so every adapter gets its own Animation object;
        // this also needs an attached fragment.
        return AnimationUtils.loadAnimation(fragment.getActivity(),R.anim.zoom_in);
    }
}
