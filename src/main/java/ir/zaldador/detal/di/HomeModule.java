/*
 * Dagger module tied to one CategoriesFragment. It supplies the fragment, the fragment's child
 * FragmentManager, a view model scoped to the fragment, a pager adapter built on that manager, and
 * the "detal" preferences with an editor. provideEditor depends on providePreferences, which reads
 * the fragment's activity, so the fragment must be attached when those are requested.
 */
package ir.zaldador.detal.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Module;
import dagger.Provides;

import ir.zaldador.detal.home.browse.CategoriesFragment;
import ir.zaldador.detal.home.browse.CategoriesViewModel;
import ir.zaldador.detal.home.category.CategoryPagerAdapter;
import ir.zaldador.detal.util.ViewModelFactory;

@Module
public class HomeModule {

    final private CategoriesFragment fragment;

    public HomeModule(CategoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    public CategoriesFragment provideFragment() {
        return fragment;
    }

    @Provides
    public androidx.fragment.app.FragmentManager provideActivity() {
        // Using the child manager nests the adapter's pages inside CategoriesFragment, so they
        // follow that fragment's lifecycle and not the activity's.
        return fragment.getChildFragmentManager();
    }

    @Provides
    public CategoriesViewModel provideViewModel(ViewModelFactory s) {
        // Scoped to the fragment, so repeated requests while it lives get the same
        // CategoriesViewModel.
        return androidx.lifecycle.ViewModelProviders.of(fragment, s).get(CategoriesViewModel.class);
    }

    /**
     * The adapter receives the androidx.fragment.app.FragmentManager binding, which this module supplies through
     * provideActivity.
     */
    @Provides
    public CategoryPagerAdapter provideAdapter(androidx.fragment.app.FragmentManager activity) {
        return new CategoryPagerAdapter(activity);
    }

    @Provides
    public SharedPreferences providePreferences(CategoriesFragment categoriesFragment) {
        // getActivity() is null while the fragment is detached, which makes this throw a
        // NullPointerException.
        return categoriesFragment.getActivity().getSharedPreferences("detal", Context.MODE_PRIVATE);
    }

    @Provides
    public SharedPreferences.Editor provideEditor(SharedPreferences preferences) {
        // Each edit() returns a new Editor, and writes persist only after apply or commit.
        return preferences.edit();
    }
}
