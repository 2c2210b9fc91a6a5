/*
 * Supplies a SharedPreferences.Editor by pulling SharedPreferences from preferencesProvider and
 * passing them to the AddressListModule's provideEditor. Both steps run on each get(), so callers
 * should not assume that two calls return the same editor.
 */
package ir.zaldador.detal.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditorFactory3 implements Factory<SharedPreferences.Editor> {
  private final AddressListModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public EditorFactory3(
      AddressListModule module, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  public static EditorFactory3 create(
      AddressListModule module, Provider<SharedPreferences> preferencesProvider) {
    return new EditorFactory3(module, preferencesProvider);
  }

  /**
   * A null editor from the module raises NullPointerException carrying the message below.
   */
  public static SharedPreferences.Editor provideEditor(
      AddressListModule instance, SharedPreferences preferences) {
    return Preconditions.checkNotNull(
        instance.provideEditor(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SharedPreferences.Editor get() {
    return provideEditor(module, preferencesProvider.get());
  }
}
