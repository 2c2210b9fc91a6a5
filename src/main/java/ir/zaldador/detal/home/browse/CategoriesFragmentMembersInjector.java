/*
 * Puts the dependencies a Dagger component provides into CategoriesFragment's @Inject fields.
 * injectMembers calls get() on each of the four providers and assigns the results in a fixed
 * order: adapter, view model, preferences, then basket. The static per-field methods let a caller
 * set one field without an injector instance. Each method is a plain assignment with no null
 * check.
 */
package ir.zaldador.detal.home.browse;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import ir.zaldador.detal.home.category.CategoryPagerAdapter;
import ir.zaldador.detal.service.model.Basket;

import javax.inject.Provider;

public final class CategoriesFragmentMembersInjector implements MembersInjector<CategoriesFragment> {
    private final Provider<CategoryPagerAdapter> categoryAdapterProvider;
    private final Provider<CategoriesViewModel> categoriesViewModelProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<Basket> basketProvider;

    /**
     * Only stores the providers. Nothing is obtained from them until injectMembers runs, so
     * whether a fragment gets a shared or a new instance depends on how each provider is scoped.
     */
    public CategoriesFragmentMembersInjector(
            Provider<CategoryPagerAdapter> categoryAdapterProvider,
            Provider<CategoriesViewModel> categoriesViewModelProvider,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<Basket> basketProvider) {
        this.categoryAdapterProvider = categoryAdapterProvider;
        this.categoriesViewModelProvider = categoriesViewModelProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.basketProvider = basketProvider;
    }

    @Override
    public void injectMembers(CategoriesFragment instance) {
        injectCategoryAdapter(instance, categoryAdapterProvider.get());
        injectCategoriesViewModel(instance, categoriesViewModelProvider.get());
        injectSharedPreferences(instance, sharedPreferencesProvider.get());
        injectBasket(instance, basketProvider.get());
    }

    /**
     * Direct assignment works because the target fields are package-private and this class is in
     * the same package.
     */
    public static void injectCategoryAdapter(
            CategoriesFragment instance, CategoryPagerAdapter categoryAdapter) {
        instance.categoryAdapter = categoryAdapter;
    }

    public static void injectCategoriesViewModel(
            CategoriesFragment instance, CategoriesViewModel categoriesViewModel) {
        instance.categoriesViewModel = categoriesViewModel;
    }

    public static void injectSharedPreferences(
            CategoriesFragment instance, SharedPreferences sharedPreferences) {
        instance.sharedPreferences = sharedPreferences;
    }

    public static void injectBasket(
            CategoriesFragment instance, Basket basket) {
        instance.basket = basket;
    }
}
