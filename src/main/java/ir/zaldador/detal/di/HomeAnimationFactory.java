/*
 * Supplies an Animation from HomeModule2.provideAnimation on each get(). That method loads the
 * bounce animation through the module's CommentsFragment context.
 */
package ir.zaldador.detal.di;

import android.view.animation.Animation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeAnimationFactory implements Factory<Animation> {
    private final HomeModule2 module;

    public HomeAnimationFactory(HomeModule2 module) {
        this.module = module;
    }

    public static Animation provideAnimation(HomeModule2 module) {
        // A null from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideAnimation(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static HomeAnimationFactory create(HomeModule2 module) {
        return new HomeAnimationFactory(module);
    }

    @Override
    public Animation get() {
        return provideAnimation(module);
    }

}
