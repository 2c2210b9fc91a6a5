/*
 * Hands out the Animation that FormModule.provideAnimation builds, calling it afresh on every
 * get() and failing with NullPointerException if it returns null.
 */
package ir.zaldador.detal.di;

import android.view.animation.Animation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnimationFactory implements Factory<Animation> {
  private final FormModule module;

  public AnimationFactory(FormModule module) {
    this.module = module;
  }

  @Override
  public Animation get() {
    return proxyProvideAnimation(module);
  }

  /**
   * Static entry shared with get(), usable with a module alone.
   */
  public static Animation proxyProvideAnimation(FormModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAnimation(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AnimationFactory create(FormModule module) {
    return new AnimationFactory(module);
  }
}
