/*
 * Supplies the sign-in Animation from SigninModule.provideAnimation and rejects null.
 */
package ir.zaldador.detal.di;

import android.view.animation.Animation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SigninAnimationFactory implements Factory<Animation> {
    private final SigninModule module;

    public SigninAnimationFactory(SigninModule module) {
        this.module = module;
    }

    public static Animation provideAnimation(SigninModule module) {
        // SigninModule loads R.anim.move_in afresh on each call, so every get() returns a new
        // Animation instance.
        return Preconditions.checkNotNull(module.provideAnimation(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SigninAnimationFactory create(SigninModule module) {
        return new SigninAnimationFactory(module);
    }

    @Override
    public Animation get() {
        return provideAnimation(module);
    }
}
