/*
 * Builds AddNewAddressViewModel from a ViewModelFactory taken from sessionProvider, through
 * AddNewAddressModule.provideViewModel, which looks the view model up against the module's
 * activity.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.address.addNewAddress.AddNewAddressViewModel;
import ir.zaldador.detal.util.ViewModelFactory;

import javax.inject.Provider;

public final class AddNewAddressViewModelFactory implements Factory<AddNewAddressViewModel> {
    private final AddNewAddressModule module;
    /**
     * Yields the ViewModelFactory handed to the module on each get().
     */
    private final Provider<ViewModelFactory> sessionProvider;

    public AddNewAddressViewModelFactory(AddNewAddressModule module,
            Provider<ViewModelFactory> sessionProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
    }

    public static AddNewAddressViewModelFactory create(AddNewAddressModule module,
            Provider<ViewModelFactory> sessionProvider) {
        return new AddNewAddressViewModelFactory(module, sessionProvider);
    }

    public static AddNewAddressViewModel provideViewModel(AddNewAddressModule module,
            ViewModelFactory session) {
        // Raises a NullPointerException with this message instead of letting null reach an
        // injection target.
        return Preconditions.checkNotNull(module.provideViewModel(session), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AddNewAddressViewModel get() {
        // A ViewModelFactory is fetched on every call, but the view model instance itself is
        // reused for the same activity by ViewModelProviders.
        return provideViewModel(module, sessionProvider.get());
    }
}
