/*
 * Hands out the SearchFragment stored in a ViewModelModule; get forwards to the static
 * provideScreen, which returns the module's fragment and refuses null.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.search.SearchFragment;

public final class ScreenFactory implements Factory<SearchFragment> {
  private final ViewModelModule module;

  public ScreenFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public SearchFragment get() {
    return provideScreen(module);
  }

  public static ScreenFactory create(ViewModelModule module) {
    return new ScreenFactory(module);
  }

  public static SearchFragment provideScreen(ViewModelModule instance) {
    SearchFragment provider = instance.provideScreen();
    // A module built with a null fragment fails here with a NullPointerException.
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }
}
