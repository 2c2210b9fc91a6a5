/*
 * Supplies an Animation by calling CartModule.provideAnimation on each get(), with no other inputs
 * and no caching.
 */
package ir.zaldador.detal.di;

import android.view.animation.Animation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnimationFactory3 implements Factory<Animation> {
    private final CartModule module;

    public AnimationFactory3(CartModule module) {
        this.module = module;
    }

    public static Animation provideAnimation(CartModule module) {
        // A null from the module raises NullPointerException here, with this message.
        return Preconditions.checkNotNull(module.provideAnimation(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AnimationFactory3 create(CartModule module) {
        return new AnimationFactory3(module);
    }

    @Override
    public Animation get() {
        return provideAnimation(module);
    }

}
