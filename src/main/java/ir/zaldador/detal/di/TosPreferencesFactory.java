/*
 * Supplies SharedPreferences for TosModule: get takes a TosActivity from its provider and passes
 * it through the static helper to TosModule.provideSharedPreferences.
 */
package ir.zaldador.detal.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.tos.TosActivity;

import javax.inject.Provider;

public final class TosPreferencesFactory implements Factory<SharedPreferences> {
  private final TosModule module;

  private final Provider<TosActivity> activityProvider;

  public TosPreferencesFactory(TosModule module, Provider<TosActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SharedPreferences get() {
    // The activity is looked up on every call, so the preferences come from whichever instance the
    // provider returns at that moment.
    return provideSharedPreferences(module, activityProvider.get());
  }

  public static TosPreferencesFactory create(TosModule module,
      Provider<TosActivity> activityProvider) {
    return new TosPreferencesFactory(module, activityProvider);
  }

  public static SharedPreferences provideSharedPreferences(TosModule instance,
      TosActivity activity) {
    SharedPreferences provider = instance.provideSharedPreferences(activity);
    // A null result raises a NullPointerException carrying this message.
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }
}
