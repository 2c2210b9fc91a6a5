/*
 * Sets the four injected fields of AddDescriptionActivity from Dagger providers. injectMembers
 * takes one value from each provider and passes it to the matching static setter, which writes the
 * package-private field directly. The activity builds its store views right after this runs, so
 * the basket has to be set here first.
 */
package ir.zaldador.detal.addDescription;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import ir.zaldador.detal.service.model.Basket;

import javax.inject.Provider;

public final class AddDescriptionMembersInjector implements MembersInjector<AddDescriptionActivity> {
    private final Provider<AddDescriptionViewModel> viewModelProvider;
    private final Provider<SharedPreferences.Editor> editorProvider;
    private final Provider<SharedPreferences> preferencesProvider;
    private final Provider<Basket> basketProvider;

    public AddDescriptionMembersInjector(Provider<AddDescriptionViewModel> viewModelProvider,
                                         Provider<SharedPreferences.Editor> editorProvider,
                                         Provider<SharedPreferences> preferencesProvider,
                                         Provider<Basket> basketProvider) {
        this.viewModelProvider = viewModelProvider;
        this.editorProvider = editorProvider;
        this.preferencesProvider = preferencesProvider;
        this.basketProvider = basketProvider;
    }

    @Override
    public void injectMembers(AddDescriptionActivity instance) {
        // Each provider is read once, at injection time, in the order view model, editor,
        // preferences, basket.
        injectViewModel(instance, viewModelProvider.get());
        injectEditor(instance, editorProvider.get());
        injectPreferences(instance, preferencesProvider.get());
        injectBasket(instance, basketProvider.get());
    }

    public static void injectViewModel(AddDescriptionActivity instance, AddDescriptionViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectEditor(AddDescriptionActivity instance, SharedPreferences.Editor editor) {
        instance.editor = editor;
    }

    public static void injectPreferences(AddDescriptionActivity instance, SharedPreferences preferences) {
        instance.preferences = preferences;
    }

    /**
     * Sets the basket whose stores addStoreViews turns into views.
     */
    public static void injectBasket(AddDescriptionActivity instance, Basket basket) {
        instance.basket = basket;
    }
}
