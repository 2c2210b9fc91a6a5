/*
 * Static setters that write each injected dependency (view model, preferences editor, preferences
 * and adapter) straight into AddressListActivity's fields; assigning them from this separate class
 * requires those fields to be non-private.
 */
package ir.zaldador.detal.address.userAddressList;

import android.content.SharedPreferences;

public final class AddressListActivity_MembersInjector {
    public static void injectViewModel(AddressListActivity instance, AddressListViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectEditor(AddressListActivity instance, SharedPreferences.Editor editor) {
        instance.editor = editor;
    }

    public static void injectPreferences(
            AddressListActivity instance, SharedPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectAdapter(
            AddressListActivity instance, UserAddressAdapter adapter) {
        instance.adapter = adapter;
    }
}
