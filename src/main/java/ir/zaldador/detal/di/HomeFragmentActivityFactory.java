/*
 * Supplies a FragmentManager from HomeModule3, which returns the StoreDetailFragment's child
 * fragment manager rather than an activity-level one.
 */
package ir.zaldador.detal.di;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeFragmentActivityFactory implements Factory<FragmentManager> {
  private final HomeModule3 module;

  public HomeFragmentActivityFactory(HomeModule3 module) {
    this.module = module;
  }

  public static HomeFragmentActivityFactory create(HomeModule3 module) {
    return new HomeFragmentActivityFactory(module);
  }

  /**
   * Returns the FragmentManager from provideFragmentActivity; a null value raises
   * NullPointerException with the message below.
   */
  public static FragmentManager provideFragmentActivity(HomeModule3 instance) {
    return Preconditions.checkNotNull(
        instance.provideFragmentActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FragmentManager get() {
    return provideFragmentActivity(module);
  }
}
