/*
 * Supplies the HomeActivity held by a HomeActivityModule, reads it again from the module on each
 * get(), and throws NullPointerException if the module returns null.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.home.HomeActivity;

public final class HomeActivityFactory implements Factory<HomeActivity> {
  private final HomeActivityModule component;

  public HomeActivityFactory(HomeActivityModule component) {
    this.component = component;
  }

  @Override
  public HomeActivity get() {
    return provideHomeActivity(component);
  }

  public static HomeActivityFactory create(HomeActivityModule component) {
    return new HomeActivityFactory(component);
  }

  /**
   * Static, so code that holds a module can get the activity without creating a factory.
   */
  public static HomeActivity provideHomeActivity(HomeActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideHomeActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
