/*
 * Hands out the AddDescriptionActivity held by an AddDescriptionModule: get delegates to the
 * static provideActivity, which calls the module and refuses a null result.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.addDescription.AddDescriptionActivity;

public final class AddDescriptionActivityFactory implements Factory<AddDescriptionActivity> {
  private final AddDescriptionModule module;

  public AddDescriptionActivityFactory(AddDescriptionModule module) {
    this.module = module;
  }

  @Override
  public AddDescriptionActivity get() {
    return provideActivity(module);
  }

  public static AddDescriptionActivityFactory create(AddDescriptionModule module) {
    return new AddDescriptionActivityFactory(module);
  }

  public static AddDescriptionActivity provideActivity(AddDescriptionModule instance) {
    AddDescriptionActivity provider = instance.provideActivity();
    // If the module was built with a null activity, this throws a NullPointerException rather than
    // giving null to the caller.
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }
}
