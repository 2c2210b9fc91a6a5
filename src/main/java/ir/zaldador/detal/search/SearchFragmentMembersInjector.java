/*
 * Static setters that assign each injected dependency of SearchFragment to its package-visible
 * field, one method per field.
 */
package ir.zaldador.detal.search;

import ir.zaldador.detal.service.model.Basket;

public final class SearchFragmentMembersInjector {

    public static void injectSearchAdapter(SearchFragment instance,
                                           SearchAdapter searchAdapter) {
        instance.searchAdapter = searchAdapter;
    }

    public static void injectTagAdapter(SearchFragment instance, TagAdapter tagAdapter) {
        instance.tagAdapter = tagAdapter;
    }

    public static void injectSearchApi(SearchFragment instance, SearchViewModel searchApi) {
        instance.searchApi = searchApi;
    }

    public static void injectBasket(SearchFragment instance, Basket basket) {
        instance.basket = basket;
    }
}
