/*
 * Produces the ProfileViewModel by taking a ViewModelFactory from the provider on each get() and
 * passing it to FragmentModule.provideMainViewModel through the static proxy. Reuse comes from the
 * fragment-scoped ViewModelProviders lookup in the module, not from this class. A null result
 * throws NullPointerException with the fixed message.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ir.zaldador.detal.profile.ProfileViewModel;
import ir.zaldador.detal.util.ViewModelFactory;

public final class MainViewModelFactory implements Factory<ProfileViewModel> {
  private final FragmentModule module;

  private final Provider<ViewModelFactory> provider;

  public MainViewModelFactory(FragmentModule module, Provider<ViewModelFactory> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ProfileViewModel get() {
    return proxyProvideViewModel(module, provider.get());
  }

  public static MainViewModelFactory create(FragmentModule module,
      Provider<ViewModelFactory> provider) {
    return new MainViewModelFactory(module, provider);
  }

  public static ProfileViewModel proxyProvideViewModel(FragmentModule instance,
      ViewModelFactory viewModelFactory) {
    return Preconditions.checkNotNull(
        instance.provideMainViewModel(viewModelFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
