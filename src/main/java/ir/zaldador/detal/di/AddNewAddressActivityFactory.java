/*
 * Returns the AddNewAddressActivity held by AddNewAddressModule and turns a null activity into an
 * immediate NullPointerException.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.address.addNewAddress.AddNewAddressActivity;

public final class AddNewAddressActivityFactory implements Factory<AddNewAddressActivity> {
    private final AddNewAddressModule module;

    public AddNewAddressActivityFactory(AddNewAddressModule module) {
        this.module = module;
    }

    public static AddNewAddressActivity provideActivity(AddNewAddressModule module) {
        // A null passed to the module's constructor only fails here, when the activity is first
        // requested, and not when the module is built.
        return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AddNewAddressActivityFactory create(AddNewAddressModule module) {
        return new AddNewAddressActivityFactory(module);
    }

    @Override
    public AddNewAddressActivity get() {
        // Nothing is cached here; each get() asks the module again.
        return provideActivity(module);
    }
}
