/*
 * Dagger module tied to one FoodsFragment that supplies the fragment, its FoodsViewModel, the
 * "detal" preferences, a bounce animation and a FoodAdapter. provideAdapter combines the others:
 * it takes the view model, animation and preferences bound here, along with Picasso and Basket.
 * The preferences and animation read the fragment's activity or context, so the fragment must be
 * attached before they are requested.
 */
package ir.zaldador.detal.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import dagger.Module;
import dagger.Provides;

import ir.zaldador.detal.R;
import ir.zaldador.detal.home.foods.FoodAdapter;
import ir.zaldador.detal.home.foods.FoodsFragment;
import ir.zaldador.detal.home.foods.FoodsViewModel;
import ir.zaldador.detal.service.model.Basket;
import ir.zaldador.detal.util.ViewModelFactory;

@Module
public class CartModule {

    final private FoodsFragment fragment;

    public CartModule(FoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    public FoodsViewModel provideViewModel(ViewModelFactory s) {
        // The view model is scoped to the fragment, so every request while the fragment lives
        // returns the same instance.
        return androidx.lifecycle.ViewModelProviders.of(fragment, s).get(FoodsViewModel.class);
    }

    @Provides
    public FoodsFragment provideCart() {
        return fragment;
    }

    @Provides
    public SharedPreferences providePreferences(FoodsFragment foodsFragment) {
        // getActivity() is null before attach and after detach, and then this line throws a
        // NullPointerException.
        return foodsFragment.getActivity().getSharedPreferences("detal", Context.MODE_PRIVATE);
    }

    @Provides
    public FoodAdapter provideAdapter(FoodsViewModel k,
                                      com.squareup.picasso.Picasso picasso,
                                      Animation animation,
                                      Basket basket,
                                      SharedPreferences preferences) {
        // A new adapter is built on each call, so every injection point gets its own FoodAdapter.
        return new FoodAdapter(k, picasso, animation, basket, preferences);
    }

    @Provides
    public Animation provideAnimation() {
        // Each call loads a fresh Animation from R.anim.bounce; getContext() must not be null.
        return AnimationUtils.loadAnimation(fragment.getContext(), R.anim.bounce);
    }
}
