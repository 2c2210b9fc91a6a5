/*
 * Supplies SharedPreferences by passing the Context from contextProvider to
 * AppModule.provideSharedPreferences, which opens the private "detal" file.
 */
package ir.zaldador.detal.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppPreferencesFactory2 implements Factory<SharedPreferences> {
  private final AppModule module;

  /**
   * Queried on every get(), because the factory itself keeps no result of its own.
   */
  private final Provider<Context> contextProvider;

  public AppPreferencesFactory2(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return providePreferences(module, contextProvider.get());
  }

  public static AppPreferencesFactory2 create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppPreferencesFactory2(module, contextProvider);
  }

  public static SharedPreferences providePreferences(AppModule instance, Context context) {
    // Rejects a null module result with a NullPointerException carrying this message, so null
    // never reaches an injection site.
    return Preconditions.checkNotNull(instance.provideSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
