/*
 * Yields the AddDescriptionViewModel for the activity held by an AddDescriptionModule. get asks
 * its provider for a ViewModelFactory, and the static provideViewModel passes it to the module.
 * The module looks the view model up in the activity's store and creates it only if it is absent.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.addDescription.AddDescriptionViewModel;
import ir.zaldador.detal.util.ViewModelFactory;

import javax.inject.Provider;

public final class AddDescriptionViewModelFactory implements Factory<AddDescriptionViewModel> {
  private final AddDescriptionModule module;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AddDescriptionViewModelFactory(AddDescriptionModule module,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.module = module;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public AddDescriptionViewModel get() {
    // The ViewModelFactory provider is queried on every call, even when the view model already
    // exists.
    return provideViewModel(module, viewModelFactoryProvider.get());
  }

  public static AddDescriptionViewModelFactory create(AddDescriptionModule module,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AddDescriptionViewModelFactory(module, viewModelFactoryProvider);
  }

  public static AddDescriptionViewModel provideViewModel(AddDescriptionModule instance,
      ViewModelFactory f) {
    AddDescriptionViewModel provider = instance.provideViewModel(f);
    // A null view model ends here with a NullPointerException carrying this message.
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }
}
