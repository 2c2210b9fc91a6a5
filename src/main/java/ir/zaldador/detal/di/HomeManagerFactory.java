/*
 * Produces a HomePagerAdapter by drawing a FragmentManager from fragmentProvider and passing it to
 * HomeActivityModule's provideHomeManager. That module method builds new page fragments every
 * time, so each get() returns an adapter with its own fragment instances.
 */
package ir.zaldador.detal.di;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.home.HomePagerAdapter;

import javax.inject.Provider;

public final class HomeManagerFactory implements Factory<HomePagerAdapter> {
  private final HomeActivityModule module;

  private final Provider<FragmentManager> fragmentProvider;

  public HomeManagerFactory(
      HomeActivityModule module, Provider<FragmentManager> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static HomeManagerFactory create(
      HomeActivityModule module, Provider<FragmentManager> fragmentProvider) {
    return new HomeManagerFactory(module, fragmentProvider);
  }

  /**
   * Static entry point for callers that already have the manager; a null adapter raises
   * NullPointerException.
   */
  public static HomePagerAdapter provideHomeManager(
      HomeActivityModule instance, FragmentManager fragment) {
    return Preconditions.checkNotNull(
        instance.provideHomeManager(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HomePagerAdapter get() {
    return provideHomeManager(module, fragmentProvider.get());
  }
}
