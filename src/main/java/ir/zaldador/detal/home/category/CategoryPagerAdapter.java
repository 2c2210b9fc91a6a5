/*
 * Supplies one StoreFragment page per category, titled with the category name and built from the
 * category id. setCategories must be given data before the pager asks for titles or pages.
 */
package ir.zaldador.detal.home.category;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import ir.zaldador.detal.home.browse.StoreFragment;
import ir.zaldador.detal.service.model.Categories;

import javax.inject.Inject;

public class CategoryPagerAdapter extends FragmentStatePagerAdapter {

    Categories categories;

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.getData().get(position).getName();
    }

    @Inject
    public CategoryPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        return StoreFragment.newInstance(categories.getData().get(i).getId());
    }

    @Override
    public int getCount() {
        return categories == null? 0: categories.getData().size();
    }

    /**
     * Only keeps the reference and does not call notifyDataSetChanged, so the caller must refresh
     * the pager after swapping data.
     */
    public void setCategories(Categories categories) {
        this.categories = categories;
    }
}
