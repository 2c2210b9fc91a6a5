/*
 * Produces a SharedPreferences.Editor. get() pulls SharedPreferences from the provider and passes
 * them to AddCommentModule.provideEditor via the static proxy, which throws NullPointerException
 * if the Editor is null. Each call yields whatever editor the module creates, so two results are
 * separate editors, each needing its own commit() or apply().
 */
package ir.zaldador.detal.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditorFactory implements Factory<SharedPreferences.Editor> {
  private final AddCommentModule module;

  private final Provider<SharedPreferences> provider;

  public EditorFactory(AddCommentModule module, Provider<SharedPreferences> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SharedPreferences.Editor get() {
    return proxyProvideEditor(module, provider.get());
  }

  public static EditorFactory create(AddCommentModule module,
      Provider<SharedPreferences> provider) {
    return new EditorFactory(module, provider);
  }

  public static SharedPreferences.Editor proxyProvideEditor(AddCommentModule instance,
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(
        instance.provideEditor(sharedPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
