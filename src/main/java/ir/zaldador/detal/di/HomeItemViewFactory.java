/*
 * Supplies a FoodsFragment by calling CartModule.provideCart on each get(). It takes no other
 * inputs and keeps nothing between calls.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.home.foods.FoodsFragment;

public final class HomeItemViewFactory implements Factory<FoodsFragment> {
    private final CartModule module;

    public HomeItemViewFactory(CartModule module) {
        this.module = module;
    }

    public static HomeItemViewFactory create(CartModule module) {
        return new HomeItemViewFactory(module);
    }

    public static FoodsFragment provideItemView(CartModule module) {
        // A null from the module raises NullPointerException with this message rather than being
        // injected.
        return Preconditions.checkNotNull(module.provideCart(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FoodsFragment get() {
        return provideItemView(module);
    }

}
