/*
 * Supplies a SharedPreferences.Editor for the add-address graph. Each get() first resolves
 * SharedPreferences through its Provider, then passes them to AddNewAddressModule.provideEditor.
 * The preferences are resolved again on every call.
 */
package ir.zaldador.detal.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditorFactory2 implements Factory<SharedPreferences.Editor> {
    private final AddNewAddressModule module;

    private final Provider<SharedPreferences> preferences;

    public EditorFactory2(AddNewAddressModule module, Provider<SharedPreferences> preferences) {
        this.module = module;
        this.preferences = preferences;
    }

    public static EditorFactory2 create(AddNewAddressModule module, Provider<SharedPreferences> preferences) {
        return new EditorFactory2(module, preferences);
    }

    public static SharedPreferences.Editor provideEditor(AddNewAddressModule module, SharedPreferences preferences) {
        // Writes made through the returned editor reach the preferences only after apply or
        // commit. A null from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideEditor(preferences), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SharedPreferences.Editor get() {
        return provideEditor(module, preferences.get());
    }

}
