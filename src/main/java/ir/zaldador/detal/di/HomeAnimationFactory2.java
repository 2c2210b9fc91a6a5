/*
 * Supplies the zoom-in Animation from HomeModule3; each get() asks the module again, which loads a
 * new animation using the fragment's context.
 */
package ir.zaldador.detal.di;

import android.view.animation.Animation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeAnimationFactory2 implements Factory<Animation> {
  private final HomeModule3 module;

  public HomeAnimationFactory2(HomeModule3 module) {
    this.module = module;
  }

  /**
   * Turns a null result from the module into a NullPointerException with the message below.
   */
  public static Animation provideHomeAnimation(HomeModule3 instance) {
    return Preconditions.checkNotNull(
        instance.provideHomeAnimation(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeAnimationFactory2 create(HomeModule3 module) {
    return new HomeAnimationFactory2(module);
  }

  @Override
  public Animation get() {
    return provideHomeAnimation(module);
  }
}
