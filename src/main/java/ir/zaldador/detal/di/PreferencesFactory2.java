/*
 * Supplies SharedPreferences by fetching a FoodsFragment from settingsProvider and passing it to
 * CartModule's providePreferences; the fragment is fetched again on every get().
 */
package ir.zaldador.detal.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.home.foods.FoodsFragment;

import javax.inject.Provider;

public final class PreferencesFactory2 implements Factory<SharedPreferences> {
  private final CartModule module;

  /**
   * Yields the FoodsFragment that providePreferences receives as its only input.
   */
  private final Provider<FoodsFragment> settingsProvider;

  public PreferencesFactory2(
      CartModule module, Provider<FoodsFragment> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  public static PreferencesFactory2 create(
      CartModule module, Provider<FoodsFragment> settingsProvider) {
    return new PreferencesFactory2(module, settingsProvider);
  }

  /**
   * A null result from the module raises NullPointerException, which keeps get() from returning
   * null.
   */
  public static SharedPreferences providePreferences(
      CartModule instance, FoodsFragment settings) {
    return Preconditions.checkNotNull(
        instance.providePreferences(settings), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SharedPreferences get() {
    return providePreferences(module, settingsProvider.get());
  }
}
