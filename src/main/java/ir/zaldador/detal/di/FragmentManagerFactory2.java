/*
 * Supplies an androidx FragmentManager from HomeActivityModule.provideHomeFragmentActivity, and
 * throws NullPointerException if that method returns null.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentManagerFactory2 implements Factory<androidx.fragment.app.FragmentManager> {
  /**
   * The module instance is kept for the factory's lifetime and queried again on every get(), with
   * no caching of the manager.
   */
  private final HomeActivityModule activity;

  public FragmentManagerFactory2(HomeActivityModule activity) {
    this.activity = activity;
  }

  @Override
  public androidx.fragment.app.FragmentManager get() {
    return provideFragmentManager(activity);
  }

  public static FragmentManagerFactory2 create(HomeActivityModule activity) {
    return new FragmentManagerFactory2(activity);
  }

  public static androidx.fragment.app.FragmentManager provideFragmentManager(HomeActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideHomeFragmentActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
