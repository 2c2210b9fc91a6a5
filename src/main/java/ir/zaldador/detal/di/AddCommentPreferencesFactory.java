/*
 * Supplies SharedPreferences for the add-comment screen. It asks the activity provider for an
 * AddCommentActivity and passes that activity to AddCommentModule.provideSharedPreferences.
 * Instances come from create or the constructor, and the static helper rejects a null result.
 */
package ir.zaldador.detal.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.addComment.AddCommentActivity;

import javax.inject.Provider;

public final class AddCommentPreferencesFactory implements Factory<SharedPreferences> {
  private final AddCommentModule module;

  private final Provider<AddCommentActivity> activityProvider;

  public AddCommentPreferencesFactory(AddCommentModule module,
      Provider<AddCommentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SharedPreferences get() {
    // The activity is fetched again on every call, and no result is cached here, so each get goes
    // back to the module.
    return provideSharedPreferences(module, activityProvider.get());
  }

  public static AddCommentPreferencesFactory create(AddCommentModule module,
      Provider<AddCommentActivity> activityProvider) {
    return new AddCommentPreferencesFactory(module, activityProvider);
  }

  public static SharedPreferences provideSharedPreferences(AddCommentModule instance,
      AddCommentActivity activity) {
    SharedPreferences provider = instance.provideSharedPreferences(activity);
    // A null from the module makes checkNotNull throw a NullPointerException with this message
    // instead of returning it.
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }
}
