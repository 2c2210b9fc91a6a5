/*
 * Supplies a SharedPreferences.Editor for TosModule: get takes a SharedPreferences from its
 * provider, and TosModule.provideEditor turns it into an editor.
 */
package ir.zaldador.detal.di;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesEditorFactory implements Factory<Editor> {
  private final TosModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public PreferencesEditorFactory(TosModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Editor get() {
    // The preferences are fetched and the module is asked again on every call; no editor is kept
    // here.
    return provideEditor(module, preferencesProvider.get());
  }

  public static PreferencesEditorFactory create(TosModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesEditorFactory(module, preferencesProvider);
  }

  public static Editor provideEditor(TosModule instance, SharedPreferences preferences) {
    Editor provider = instance.provideEditor(preferences);
    // A null editor from the module raises a NullPointerException with this message.
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }
}
