/*
 * Produces a SharedPreferences.Editor for the add-description screen. get pulls a
 * SharedPreferences from its provider and passes it to AddDescriptionModule.provideEditor, which
 * calls edit on it. The value this class yields is the Editor, not the preferences.
 */
package ir.zaldador.detal.di;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddDescriptionPreferencesFactory implements Factory<Editor> {
  private final AddDescriptionModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public AddDescriptionPreferencesFactory(AddDescriptionModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Editor get() {
    // The module's provideEditor calls edit each time, so each get hands back a separate Editor
    // whose pending changes are its own.
    return provideEditor(module, preferencesProvider.get());
  }

  public static AddDescriptionPreferencesFactory create(AddDescriptionModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new AddDescriptionPreferencesFactory(module, preferencesProvider);
  }

  public static Editor provideEditor(AddDescriptionModule instance, SharedPreferences preferences) {
    Editor provider = instance.provideEditor(preferences);
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }
}
