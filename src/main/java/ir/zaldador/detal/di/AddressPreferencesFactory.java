/*
 * Supplies SharedPreferences for the add-address graph. Each get() pulls the current
 * AddNewAddressActivity from its Provider and hands it to AddNewAddressModule.providePreferences.
 * No result is kept, so every call repeats the lookup.
 */
package ir.zaldador.detal.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.address.addNewAddress.AddNewAddressActivity;

import javax.inject.Provider;

public final class AddressPreferencesFactory implements Factory<SharedPreferences> {
    private final AddNewAddressModule module;

    private final Provider<AddNewAddressActivity> activity;

    public AddressPreferencesFactory(AddNewAddressModule module, Provider<AddNewAddressActivity> activity) {
        this.module = module;
        this.activity = activity;
    }

    public static AddressPreferencesFactory create(AddNewAddressModule module, Provider<AddNewAddressActivity> activity) {
        return new AddressPreferencesFactory(module, activity);
    }

    public static SharedPreferences providePreferences(AddNewAddressModule module, AddNewAddressActivity activity) {
        // A null result from the module becomes a NullPointerException carrying this message
        // instead of being passed on to the consumer.
        return Preconditions.checkNotNull(module.providePreferences(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SharedPreferences get() {
        return providePreferences(module, activity.get());
    }

}
