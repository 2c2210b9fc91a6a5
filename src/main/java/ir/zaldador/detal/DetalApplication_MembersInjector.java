/*
 * Dagger members injector that sets DetalApplication's package-private preferencesEditor field,
 * taking the value from a provider.
 */
package ir.zaldador.detal;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetalApplication_MembersInjector implements MembersInjector<DetalApplication> {
    private final Provider<SharedPreferences.Editor> preferencesEditorProvider;

    public DetalApplication_MembersInjector(Provider<SharedPreferences.Editor> preferencesEditorProvider) {
        this.preferencesEditorProvider = preferencesEditorProvider;
    }

    @Override
    public void injectMembers(DetalApplication instance) {
        // Asks the provider for a value on every injectMembers call.
        injectPreferencesEditor(instance, preferencesEditorProvider.get());
    }

    public static void injectPreferencesEditor(DetalApplication instance, SharedPreferences.Editor preferencesEditor) {
        instance.preferencesEditor = preferencesEditor;
    }
}
