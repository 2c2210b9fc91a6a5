/*
 * Sets the four injected fields of AddNewAddressActivity from Dagger providers. injectMembers
 * reads one value per provider and passes it to a static setter that writes the package-private
 * field directly. The activity calls getMapAsync on mapFragment right after injection, so this has
 * to run first.
 */
package ir.zaldador.detal.address.addNewAddress;

import android.content.SharedPreferences;

import com.google.android.gms.maps.SupportMapFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddNewAddressMembersInjector implements MembersInjector<AddNewAddressActivity> {
    private final Provider<AddNewAddressViewModel> viewModelProvider;
    private final Provider<SharedPreferences.Editor> editorProvider;
    private final Provider<SharedPreferences> preferencesProvider;
    private final Provider<SupportMapFragment> mapFragmentProvider;

    public AddNewAddressMembersInjector(Provider<AddNewAddressViewModel> viewModelProvider,
                                        Provider<SharedPreferences.Editor> editorProvider,
                                        Provider<SharedPreferences> preferencesProvider,
                                        Provider<SupportMapFragment> mapFragmentProvider) {
        this.viewModelProvider = viewModelProvider;
        this.editorProvider = editorProvider;
        this.preferencesProvider = preferencesProvider;
        this.mapFragmentProvider = mapFragmentProvider;
    }

    @Override
    public void injectMembers(AddNewAddressActivity instance) {
        // Each provider is read once, at injection time, in the order view model, editor,
        // preferences, map fragment.
        injectViewModel(instance, viewModelProvider.get());
        injectEditor(instance, editorProvider.get());
        injectPreferences(instance, preferencesProvider.get());
        injectMapFragment(instance, mapFragmentProvider.get());
    }

    public static void injectViewModel(AddNewAddressActivity instance, AddNewAddressViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectEditor(AddNewAddressActivity instance, SharedPreferences.Editor editor) {
        instance.editor = editor;
    }

    public static void injectPreferences(AddNewAddressActivity instance, SharedPreferences preferences) {
        instance.preferences = preferences;
    }

    /**
     * Sets the fragment whose map is later delivered to the activity's onMapReady.
     */
    public static void injectMapFragment(AddNewAddressActivity instance, SupportMapFragment mapFragment) {
        instance.mapFragment = mapFragment;
    }
}
