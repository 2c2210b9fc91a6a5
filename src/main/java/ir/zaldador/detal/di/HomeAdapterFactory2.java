/*
 * Builds a FoodAdapter through CartModule.provideAdapter from five dependencies, each held as a
 * Provider. get() resolves the view model, Picasso, animation, basket and preferences, then passes
 * them to the static provideHomeAdapter. That static method can also be called directly with
 * values already resolved. Nothing is cached, so each get() asks every Provider again and goes
 * through the module once more.
 */
package ir.zaldador.detal.di;

import android.content.SharedPreferences;
import android.view.animation.Animation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.home.foods.FoodAdapter;
import ir.zaldador.detal.home.foods.FoodsViewModel;
import ir.zaldador.detal.service.model.Basket;

import javax.inject.Provider;

public final class HomeAdapterFactory2 implements Factory<FoodAdapter> {
    private final CartModule module;

    /**
     * Providers are stored instead of instances, so that resolution waits until get() and is
     * repeated on each call.
     */
    private final Provider<FoodsViewModel> homeViewModel;

    private final Provider<com.squareup.picasso.Picasso> picasso;

    private final Provider<Animation> animation;

    private final Provider<Basket> basket;

    private final Provider<SharedPreferences> preferences;

    public HomeAdapterFactory2(CartModule module,
            Provider<FoodsViewModel> homeViewModel,
            Provider<com.squareup.picasso.Picasso> picasso,
            Provider<Animation> animation,
            Provider<Basket> basket,
            Provider<SharedPreferences> preferences) {
        this.module = module;
        this.homeViewModel = homeViewModel;
        this.picasso = picasso;
        this.animation = animation;
        this.basket = basket;
        this.preferences = preferences;
    }

    public static HomeAdapterFactory2 create(CartModule module,
            Provider<FoodsViewModel> homeViewModel,
            Provider<com.squareup.picasso.Picasso> picasso,
            Provider<Animation> animation,
            Provider<Basket> basket,
            Provider<SharedPreferences> preferences) {
        return new HomeAdapterFactory2(module, homeViewModel, picasso, animation, basket, preferences);
    }

    public static FoodAdapter provideHomeAdapter(CartModule module, FoodsViewModel homeViewModel, com.squareup.picasso.Picasso picasso, Animation animation, Basket basket, SharedPreferences preferences) {
        // The argument order here must match the parameters of CartModule.provideAdapter. A null
        // adapter throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideAdapter(homeViewModel, picasso, animation, basket, preferences), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FoodAdapter get() {
        // Java evaluates these arguments left to right, so an exception from an earlier Provider
        // means the later ones are never asked.
        return provideHomeAdapter(module, homeViewModel.get(), picasso.get(), animation.get(), basket.get(), preferences.get());
    }

}
