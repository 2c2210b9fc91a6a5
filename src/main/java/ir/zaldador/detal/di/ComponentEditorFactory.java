/*
 * Supplies a SharedPreferences.Editor through HomeActivityModule.provideEditor, feeding it the
 * preferences returned by preferencesProvider on each get() call.
 */
package ir.zaldador.detal.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComponentEditorFactory implements Factory<SharedPreferences.Editor> {
  private final HomeActivityModule module;

  /**
   * The editor is created for whatever this returns, so swapping this provider changes which
   * preferences the editor writes to.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public ComponentEditorFactory(HomeActivityModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharedPreferences.Editor get() {
    return provideEditor(module, preferencesProvider.get());
  }

  public static ComponentEditorFactory create(HomeActivityModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new ComponentEditorFactory(module, preferencesProvider);
  }

  public static SharedPreferences.Editor provideEditor(HomeActivityModule instance,
      SharedPreferences preferences) {
    // A null editor from the module causes a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideEditor(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
