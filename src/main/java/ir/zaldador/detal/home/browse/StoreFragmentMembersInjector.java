/*
 * Puts the dependencies a Dagger component provides into StoreFragment's @Inject fields.
 * injectMembers calls get() on each of the four providers and assigns the results in a fixed
 * order: view model, sub-category adapter, filter adapter, then store adapter. The static
 * per-field methods let a caller set one field without an injector instance. Each method is a
 * plain assignment with no null check. StoreFragment's preferences field is not among them; it is
 * filled in onCreateView.
 */
package ir.zaldador.detal.home.browse;

import dagger.MembersInjector;

import ir.zaldador.detal.home.category.FilterAdapter;
import ir.zaldador.detal.home.category.StoreAdapter;
import ir.zaldador.detal.home.category.SubCategoryAdapter;

import javax.inject.Provider;

public final class StoreFragmentMembersInjector implements MembersInjector<StoreFragment> {
    private final Provider<StoreViewModel> storeViewModelProvider;
    private final Provider<SubCategoryAdapter> subCategoryAdapterProvider;
    private final Provider<FilterAdapter> storeCategoryAdapterProvider;
    private final Provider<StoreAdapter> foodAdapterProvider;

    /**
     * Only stores the providers. Nothing is obtained from them until injectMembers runs, so
     * whether a fragment gets a shared or a new instance depends on how each provider is scoped.
     */
    public StoreFragmentMembersInjector(
            Provider<StoreViewModel> storeViewModelProvider,
            Provider<SubCategoryAdapter> subCategoryAdapterProvider,
            Provider<FilterAdapter> storeCategoryAdapterProvider,
            Provider<StoreAdapter> foodAdapterProvider) {
        this.storeViewModelProvider = storeViewModelProvider;
        this.subCategoryAdapterProvider = subCategoryAdapterProvider;
        this.storeCategoryAdapterProvider = storeCategoryAdapterProvider;
        this.foodAdapterProvider = foodAdapterProvider;
    }

    @Override
    public void injectMembers(StoreFragment instance) {
        injectStoreViewModel(instance, storeViewModelProvider.get());
        injectSubCategoryAdapter(instance, subCategoryAdapterProvider.get());
        injectStoreCategoryAdapter(instance, storeCategoryAdapterProvider.get());
        injectFoodAdapter(instance, foodAdapterProvider.get());
    }

    public static void injectStoreViewModel(StoreFragment instance, StoreViewModel storeViewModel) {
        instance.storeViewModel = storeViewModel;
    }

    public static void injectSubCategoryAdapter(
            StoreFragment instance, SubCategoryAdapter subCategoryAdapter) {
        instance.subCategoryAdapter = subCategoryAdapter;
    }

    /**
     * The FilterAdapter goes into the field named storeCategoryAdapter, which StoreFragment binds
     * to subCategoriesList.
     */
    public static void injectStoreCategoryAdapter(
            StoreFragment instance, FilterAdapter storeCategoryAdapter) {
        instance.storeCategoryAdapter = storeCategoryAdapter;
    }

    public static void injectFoodAdapter(
            StoreFragment instance, StoreAdapter foodAdapter) {
        instance.foodAdapter = foodAdapter;
    }
}
