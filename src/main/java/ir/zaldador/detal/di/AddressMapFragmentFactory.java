/*
 * Supplies a SupportMapFragment for the add-address screen. Each get() fetches the
 * AddNewAddressActivity from its Provider and passes it to AddNewAddressModule.provideMapFragment.
 * Nothing is cached, so every call reaches the module again.
 */
package ir.zaldador.detal.di;

import com.google.android.gms.maps.SupportMapFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.address.addNewAddress.AddNewAddressActivity;

import javax.inject.Provider;

public final class AddressMapFragmentFactory implements Factory<SupportMapFragment> {
    private final AddNewAddressModule module;

    private final Provider<AddNewAddressActivity> activity;

    public AddressMapFragmentFactory(AddNewAddressModule module, Provider<AddNewAddressActivity> activity) {
        this.module = module;
        this.activity = activity;
    }

    public static AddressMapFragmentFactory create(AddNewAddressModule module, Provider<AddNewAddressActivity> activity) {
        return new AddressMapFragmentFactory(module, activity);
    }

    public static SupportMapFragment provideMapFragment(AddNewAddressModule module, AddNewAddressActivity activity) {
        // Preconditions.checkNotNull throws NullPointerException with this message if the module
        // returns null, so a missing map fragment fails here rather than at the injection site.
        return Preconditions.checkNotNull(module.provideMapFragment(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SupportMapFragment get() {
        return provideMapFragment(module, activity.get());
    }

}
