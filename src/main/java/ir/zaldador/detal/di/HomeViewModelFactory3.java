/*
 * Supplies a FoodsViewModel by resolving the ViewModelFactory from its Provider and passing it to
 * CartModule.provideViewModel. Each get() repeats both steps, so any reuse of the view model is up
 * to the module.
 */
package ir.zaldador.detal.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.home.foods.FoodsViewModel;
import ir.zaldador.detal.util.ViewModelFactory;

public final class HomeViewModelFactory3 implements Factory<FoodsViewModel> {
    private final CartModule module;

    private final Provider<ViewModelFactory> util;

    public HomeViewModelFactory3(CartModule module, Provider<ViewModelFactory> util) {
        this.module = module;
        this.util = util;
    }

    public static HomeViewModelFactory3 create(CartModule module, Provider<ViewModelFactory> util) {
        return new HomeViewModelFactory3(module, util);
    }

    public static FoodsViewModel provideHomeViewModel(CartModule module, ViewModelFactory util) {
        // If the module returns null, NullPointerException is thrown with this message.
        return Preconditions.checkNotNull(module.provideViewModel(util), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FoodsViewModel get() {
        return provideHomeViewModel(module, util.get());
    }

}
