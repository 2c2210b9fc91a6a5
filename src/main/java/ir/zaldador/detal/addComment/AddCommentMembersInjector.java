/*
 * Sets the three injected fields of AddCommentActivity from Dagger providers. injectMembers takes
 * one value from each provider and hands it to the static setter for that field, which writes the
 * package-private field directly.
 */
package ir.zaldador.detal.addComment;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCommentMembersInjector implements MembersInjector<AddCommentActivity> {
    private final Provider<AddCommentViewModel> viewModelProvider;
    private final Provider<SharedPreferences.Editor> editorProvider;
    private final Provider<SharedPreferences> preferencesProvider;

    public AddCommentMembersInjector(Provider<AddCommentViewModel> viewModelProvider,
                                     Provider<SharedPreferences.Editor> editorProvider,
                                     Provider<SharedPreferences> preferencesProvider) {
        this.viewModelProvider = viewModelProvider;
        this.editorProvider = editorProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public void injectMembers(AddCommentActivity instance) {
        // Each get() runs at injection time, in the order view model, editor, preferences; whether
        // a fresh or a shared object comes back depends on how each provider is bound.
        injectViewModel(instance, viewModelProvider.get());
        injectEditor(instance, editorProvider.get());
        injectPreferences(instance, preferencesProvider.get());
    }

    public static void injectViewModel(AddCommentActivity instance, AddCommentViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectEditor(AddCommentActivity instance, SharedPreferences.Editor editor) {
        instance.editor = editor;
    }

    public static void injectPreferences(AddCommentActivity instance, SharedPreferences preferences) {
        instance.preferences = preferences;
    }
}
