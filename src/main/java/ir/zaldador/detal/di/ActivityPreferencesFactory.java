/*
 * Supplies SharedPreferences for injection by handing the activity from activityProvider to the
 * HomeActivityModule's providePreferences method, and rejects a null result.
 */
package ir.zaldador.detal.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.home.HomeActivity;

import javax.inject.Provider;

public final class ActivityPreferencesFactory implements Factory<SharedPreferences> {
  private final HomeActivityModule component;

  /**
   * Resolved again on every get(), so the preferences come from whichever HomeActivity the
   * provider returns at that moment.
   */
  private final Provider<HomeActivity> activityProvider;

  public ActivityPreferencesFactory(HomeActivityModule component,
      Provider<HomeActivity> activityProvider) {
    this.component = component;
    this.activityProvider = activityProvider;
  }

  @Override
  public SharedPreferences get() {
    return providePreferences(component, activityProvider.get());
  }

  public static ActivityPreferencesFactory create(HomeActivityModule component,
      Provider<HomeActivity> activityProvider) {
    return new ActivityPreferencesFactory(component, activityProvider);
  }

  public static SharedPreferences providePreferences(HomeActivityModule instance,
      HomeActivity activity) {
    // Dagger's Preconditions.checkNotNull throws NullPointerException with this message if the
    // module returns null.
    return Preconditions.checkNotNull(instance.providePreferences(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
