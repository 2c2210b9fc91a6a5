/*
 * Produces a SharedPreferences.Editor from the preferences given by preferencesProvider, through
 * DepositModule.provideEditor, and rejects a null editor.
 */
package ir.zaldador.detal.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepositEditorFactory implements Factory<SharedPreferences.Editor> {
    private final DepositModule module;
    /**
     * Queried on every get(), so the preferences are resolved again for each editor request.
     */
    private final Provider<SharedPreferences> preferencesProvider;

    public DepositEditorFactory(DepositModule module, Provider<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }

    public static DepositEditorFactory create(DepositModule module, Provider<SharedPreferences> preferencesProvider) {
        return new DepositEditorFactory(module, preferencesProvider);
    }

    public static SharedPreferences.Editor providePreferencesEditor(DepositModule module, SharedPreferences preferences) {
        // Preconditions.checkNotNull throws a NullPointerException with this message when the
        // module returns null.
        return Preconditions.checkNotNull(module.provideEditor(preferences), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SharedPreferences.Editor get() {
        // No editor is cached here. Each get() calls the module again, and whatever is written
        // through the result persists only after apply or commit.
        return providePreferencesEditor(module, preferencesProvider.get());
    }
}
