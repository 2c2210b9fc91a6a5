/*
 * Supplies an Animation from LoginModule.provideAnimation, which loads the zoom-in animation with
 * the AddressFragment's context.
 */
package ir.zaldador.detal.di;

import android.view.animation.Animation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginAnimationFactory implements Factory<Animation> {
  private final LoginModule module;

  public LoginAnimationFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public Animation get() {
    // The module loads a new Animation on each call and this factory keeps none, so each get()
    // yields a distinct instance.
    return provideAnimation(module);
  }

  public static LoginAnimationFactory create(LoginModule module) {
    return new LoginAnimationFactory(module);
  }

  public static Animation provideAnimation(LoginModule instance) {
    return Preconditions.checkNotNull(instance.provideAnimation(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
