/*
 * Supplies one FoodsFragment page per food category for a view pager, titling each page with the
 * category's name. setCategories sorts the categories and records the store, and setSourceName
 * records a label. Both should be called before pages are built, because getItem passes the
 * category, store and source name to each new fragment.
 */
package ir.zaldador.detal.home.foods;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import ir.zaldador.detal.service.model.DetalStore;
import ir.zaldador.detal.service.model.StoreDetail;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CategoryPagerAdapter extends FragmentStatePagerAdapter {

    List<StoreDetail.Category> categories;
    DetalStore.Store store;
    String sourceName;

    @Inject
    public CategoryPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getName();
    }

    @Override
    public Fragment getItem(int position) {
        return FoodsFragment.newInstance(categories.get(position), store,  sourceName);
    }

    @Override
    public int getCount() {
        return categories == null ? 0 : categories.size();
    }

    public void setCategories(List<StoreDetail.Category> categories,DetalStore.Store store) {
        // Sorts the caller's own list in place, largest orderby first: orderby values 1, 3, 2 come
        // out as 3, 2, 1.
        Collections.sort(categories,(first, second)->second.getOrderby() - first.getOrderby());
        this.categories = categories;
        this.store = store;
    }

    public void setSourceName(String sourceName){
        this.sourceName = sourceName;
    }
}
