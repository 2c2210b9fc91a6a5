/*
 * Supplies the Context held by an AppModule for injection, and fails fast with
 * NullPointerException if the module returns null.
 */
package ir.zaldador.detal.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Nothing is cached here: each call asks the module again, which returns the same stored
    // context.
    return provideContext(module);
  }

  public static AppContextFactory create(AppModule module) {
    return new AppContextFactory(module);
  }

  public static Context provideContext(AppModule instance) {
    return Preconditions.checkNotNull(instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
