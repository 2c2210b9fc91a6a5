/*
 * Supplies an Animation from HomeModule4.provideAnimation, which loads the zoom-in animation using
 * the StoreFragment's context.
 */
package ir.zaldador.detal.di;

import android.view.animation.Animation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeAnimationFactory3 implements Factory<Animation> {
  private final HomeModule4 module;

  public HomeAnimationFactory3(HomeModule4 module) {
    this.module = module;
  }

  @Override
  public Animation get() {
    // Each call goes back to the module, which loads a new Animation every time.
    return provideAnimation(module);
  }

  public static HomeAnimationFactory3 create(HomeModule4 module) {
    return new HomeAnimationFactory3(module);
  }

  public static Animation provideAnimation(HomeModule4 instance) {
    return Preconditions.checkNotNull(instance.provideAnimation(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
