/*
 * Supplies an Animation on each get() from ZoomModule.provideAnimation, which loads zoom_in
 * through the TransactionsFragment's context.
 */
package ir.zaldador.detal.di;

import android.view.animation.Animation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZoomAnimationFactory implements Factory<Animation> {
    private final ZoomModule module;

    public ZoomAnimationFactory(ZoomModule module) {
        this.module = module;
    }

    public static Animation provideAnimation(ZoomModule module) {
        // A null from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideAnimation(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ZoomAnimationFactory create(ZoomModule module) {
        return new ZoomAnimationFactory(module);
    }

    @Override
    public Animation get() {
        return provideAnimation(module);
    }

}
