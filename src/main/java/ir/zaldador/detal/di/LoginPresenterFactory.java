/*
 * Supplies an AddressAdapter by resolving an AddressViewModel and an Animation from their
 * providers and handing both to LoginModule.provideAddressAdapter, which constructs a new adapter.
 */
package ir.zaldador.detal.di;

import android.view.animation.Animation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.address.AddressAdapter;
import ir.zaldador.detal.address.AddressViewModel;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<AddressAdapter> {
  private final LoginModule module;

  private final Provider<AddressViewModel> viewModelProvider;

  private final Provider<Animation> animationProvider;

  public LoginPresenterFactory(LoginModule module,
      Provider<AddressViewModel> viewModelProvider, Provider<Animation> animationProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
    this.animationProvider = animationProvider;
  }

  @Override
  public AddressAdapter get() {
    // The view model is fetched first, then the animation, and each call produces a new adapter
    // because neither this factory nor the module method caches one.
    return provideAddressAdapter(module, viewModelProvider.get(), animationProvider.get());
  }

  public static LoginPresenterFactory create(LoginModule module,
      Provider<AddressViewModel> viewModelProvider, Provider<Animation> animationProvider) {
    return new LoginPresenterFactory(module, viewModelProvider, animationProvider);
  }

  public static AddressAdapter provideAddressAdapter(LoginModule instance, AddressViewModel presenter,
      Animation suit) {
    // A null adapter from the module makes checkNotNull throw NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideAddressAdapter(presenter, suit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
