package ir.zaldador.detal.di;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ir.zaldador.detal.profile.tabs.ProfilePagerAdapter;

/**
 * Builds a ProfilePagerAdapter from the value the FragmentManager provider returns on each get(). FragmentModule
 * creates a new adapter every call, and a null adapter throws NullPointerException.
 */
public final class HelperFactory implements Factory<ProfilePagerAdapter>  {
  private final FragmentModule module;

  private final Provider<FragmentManager> provider;

  public HelperFactory(FragmentModule module, Provider<FragmentManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ProfilePagerAdapter get() {
    return proxyProvideHelper(module, provider.get());
  }

  public static HelperFactory create(FragmentModule module, Provider<FragmentManager> provider) {
    return new HelperFactory(module, provider);
  }

  public static ProfilePagerAdapter proxyProvideHelper(FragmentModule instance,
      FragmentManager fragmentActivity) {
    return Preconditions.checkNotNull(
        instance.provideFragmentHelper(fragmentActivity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
