package ir.zaldador.detal.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces a SharedPreferences.Editor by passing the preferences from preferencesProvider to
 * OrderDetailModule.provideEditor, and rejects a null editor.
 */
public final class PreferencesEditorFactory2 implements Factory<SharedPreferences.Editor> {
    private final OrderDetailModule module;
    /**
     * Queried on every get(), so the preferences are resolved again for each editor request.
     */
    private final Provider<SharedPreferences> preferencesProvider;

    public PreferencesEditorFactory2(OrderDetailModule module, Provider<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }

    public static PreferencesEditorFactory2 create(OrderDetailModule module, Provider<SharedPreferences> preferencesProvider) {
        return new PreferencesEditorFactory2(module, preferencesProvider);
    }

    public static SharedPreferences.Editor providePreferencesEditor(OrderDetailModule module, SharedPreferences preferences) {
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // returns null.
        return Preconditions.checkNotNull(module.provideEditor(preferences), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SharedPreferences.Editor get() {
        // No editor is stored here. Writes made through the returned editor persist only after
        // apply or commit.
        return providePreferencesEditor(module, preferencesProvider.get());
    }
}
