/*
 * Supplies the AddCommentActivity held by an AddCommentModule. get() delegates to the static
 * proxyProvideActivity, which calls provideActivity and turns a null return into a
 * NullPointerException carrying the fixed message.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.addComment.AddCommentActivity;

public final class AddCommentActivityFactory implements Factory<AddCommentActivity> {
  private final AddCommentModule module;

  public AddCommentActivityFactory(AddCommentModule module) {
    this.module = module;
  }

  @Override
  public AddCommentActivity get() {
    return proxyProvideActivity(module);
  }

  public static AddCommentActivityFactory create(AddCommentModule module) {
    return new AddCommentActivityFactory(module);
  }

  /**
   * Static so that code holding only a module can get the activity without building a factory.
   */
  public static AddCommentActivity proxyProvideActivity(AddCommentModule instance) {
    return Preconditions.checkNotNull(
        instance.provideActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
