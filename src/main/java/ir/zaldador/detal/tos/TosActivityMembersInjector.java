/*
 * Dagger members injector for TosActivity. It keeps one Provider per injected field and, in
 * injectMembers, takes a value from each and writes it straight into the activity's
 * package-private fields, which is why it shares the activity's package.
 */
package ir.zaldador.detal.tos;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TosActivityMembersInjector implements MembersInjector<TosActivity> {
  private final Provider<TosViewModel> viewModelProvider;

  private final Provider<SharedPreferences.Editor> editorProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public TosActivityMembersInjector(Provider<TosViewModel> viewModelProvider,
      Provider<SharedPreferences.Editor> editorProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.viewModelProvider = viewModelProvider;
    this.editorProvider = editorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(TosActivity instance) {
    // Each call asks every provider again, so whether values are shared between activities depends
    // on how the providers are scoped, not on this class.
    injectViewModel(instance, viewModelProvider.get());
    injectEditor(instance, editorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * The static setters let a component assign a single field without creating an injector
   * instance.
   */
  public static void injectViewModel(TosActivity instance, TosViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectEditor(TosActivity instance, SharedPreferences.Editor editor) {
    instance.editor = editor;
  }

  public static void injectPreferences(TosActivity instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
