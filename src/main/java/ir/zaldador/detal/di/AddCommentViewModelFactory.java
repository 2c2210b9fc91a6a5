/*
 * Produces the AddCommentViewModel. Each get() first takes a ViewModelFactory from the provider,
 * then hands it to AddCommentModule.provideViewModel through the static proxy, which rejects a
 * null result with NullPointerException. No instance is cached here, so any reuse comes from the
 * provider and from ViewModelProviders inside the module.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ir.zaldador.detal.addComment.AddCommentViewModel;
import ir.zaldador.detal.util.ViewModelFactory;

public final class AddCommentViewModelFactory implements Factory<AddCommentViewModel> {
  private final AddCommentModule module;

  /**
   * Asked again on every get(); any scoping belongs to this provider.
   */
  private final Provider<ViewModelFactory> provider;

  public AddCommentViewModelFactory(AddCommentModule module, Provider<ViewModelFactory> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AddCommentViewModel get() {
    return proxyProvideViewModel(module, provider.get());
  }

  public static AddCommentViewModelFactory create(AddCommentModule module,
      Provider<ViewModelFactory> provider) {
    return new AddCommentViewModelFactory(module, provider);
  }

  public static AddCommentViewModel proxyProvideViewModel(AddCommentModule instance,
      ViewModelFactory params) {
    return Preconditions.checkNotNull(
        instance.provideViewModel(params),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
