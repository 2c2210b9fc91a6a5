/*
 * Supplies a SharedPreferences.Editor by passing the preferences from preferencesProvider to
 * AppModule.provideEditor, so the editor belongs to the preferences that provider yields.
 */
package ir.zaldador.detal.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppEditorFactory implements Factory<SharedPreferences.Editor> {
  private final AppModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public AppEditorFactory(AppModule module, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharedPreferences.Editor get() {
    // The preferences are fetched before the module is called, and a null module result makes
    // checkNotNull throw NullPointerException rather than inject null.
    return provideEditor(module, preferencesProvider.get());
  }

  public static AppEditorFactory create(AppModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new AppEditorFactory(module, preferencesProvider);
  }

  public static SharedPreferences.Editor provideEditor(AppModule instance, SharedPreferences preferences) {
    return Preconditions.checkNotNull(instance.provideEditor(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
