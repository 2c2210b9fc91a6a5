/*
 * Supplies the zoom Animation from a DetailsModule; each get() calls provideZoomAnimation, which
 * loads a fresh animation from resources.
 */
package ir.zaldador.detal.di;

import android.view.animation.Animation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailsAnimationFactory implements Factory<Animation> {
  private final DetailsModule module;

  public DetailsAnimationFactory(DetailsModule module) {
    this.module = module;
  }

  /**
   * A null result from the module becomes a NullPointerException, so get() never returns null.
   */
  public static Animation provideDetailsAnimation(DetailsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideZoomAnimation(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DetailsAnimationFactory create(DetailsModule module) {
    return new DetailsAnimationFactory(module);
  }

  @Override
  public Animation get() {
    return provideDetailsAnimation(module);
  }
}
