/*
 * Supplies the FragmentManager from FragmentModule.provideFragmentActivity, which returns the
 * profile fragment's child manager. get() calls the module each time, and a null return throws
 * NullPointerException.
 */
package ir.zaldador.detal.di;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentActivityFactory implements Factory<FragmentManager> {
  private final FragmentModule module;

  public FragmentActivityFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public FragmentManager get() {
    return proxyProvideFragmentActivity(module);
  }

  public static FragmentActivityFactory create(FragmentModule module) {
    return new FragmentActivityFactory(module);
  }

  public static FragmentManager proxyProvideFragmentActivity(FragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFragmentActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
