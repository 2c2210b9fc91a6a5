/*
 * Produces a SharedPreferences.Editor by passing the preferences from preferencesProvider to
 * TrackOrderModule.provideEditor, and rejects null.
 */
package ir.zaldador.detal.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackOrderEditorFactory implements Factory<SharedPreferences.Editor> {
    private final TrackOrderModule module;
    /**
     * Queried on every get(); in TrackOrderModule these preferences come from the host fragment's
     * activity.
     */
    private final Provider<SharedPreferences> preferencesProvider;

    public TrackOrderEditorFactory(TrackOrderModule module,
            Provider<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }

    public static TrackOrderEditorFactory create(TrackOrderModule module,
            Provider<SharedPreferences> preferencesProvider) {
        return new TrackOrderEditorFactory(module, preferencesProvider);
    }

    public static SharedPreferences.Editor provideEditor(TrackOrderModule module,
            SharedPreferences preferences) {
        // TrackOrderModule.provideEditor calls edit() each time, so every get() returns a new
        // Editor that must be applied or committed on its own.
        return Preconditions.checkNotNull(module.provideEditor(preferences), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SharedPreferences.Editor get() {
        // The preferences are resolved first and then turned into an editor.
        return provideEditor(module, preferencesProvider.get());
    }
}
