/*
 * Static setters that assign a FoodsFragment's view model, adapter and basket fields directly, one
 * field per method, without running the fragment's own component injection.
 */
package ir.zaldador.detal.home.foods;

import ir.zaldador.detal.service.model.Basket;

public final class FoodsFragmentInjector {

    public static void injectViewModel(FoodsFragment foodsFragment, FoodsViewModel
            viewModel) {
        foodsFragment.foodsViewModel = viewModel;
    }

    public static void injectAdapter(FoodsFragment foodsFragment, FoodAdapter adapter){
        foodsFragment.foodAdapter = adapter;
    }

    public static void injectBasket(FoodsFragment foodsFragment, Basket basket){
        foodsFragment.basket = basket;
    }
}
