/*
 * Supplies the Animation built by a ViewModelModule; get forwards to the static provideAnimation,
 * which calls the module and rejects null.
 */
package ir.zaldador.detal.di;

import android.view.animation.Animation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnimationFactory2 implements Factory<Animation> {
  private final ViewModelModule module;

  public AnimationFactory2(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public Animation get() {
    return provideAnimation(module);
  }

  public static AnimationFactory2 create(ViewModelModule module) {
    return new AnimationFactory2(module);
  }

  public static Animation provideAnimation(ViewModelModule instance) {
    // The module loads the animation from resources on every call, so each get yields a separate
    // instance.
    Animation provider = instance.provideAnimation();
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }
}
