/*
 * Supplies the home pager's five pages and their titles, and the title array's length sets the
 * page count. Page 0 reuses the injected ProfileFragment. getItem creates the other pages as new
 * instances: orders, the category browser, the search page and track order.
 */
package ir.zaldador.detal.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import ir.zaldador.detal.home.browse.HomeFragment;
import ir.zaldador.detal.trackOrder.inject.TrackOrderFragment;
import ir.zaldador.detal.profile.ProfileFragment;
import ir.zaldador.detal.ui.orders.OrdersFragment;

import javax.inject.Inject;

public class HomePagerAdapter extends FragmentPagerAdapter {
    /**
     * The index order must match getItem and the indexes HomeActivity hard-codes: 0 profile, 1
     * orders, 2 home, 3 search, 4 track order.
     */
    String[] pageTitles = new String[]{"پروفایل", "سفارشات من", "خانه", "جستجو", "پیگیری آخرین سفارش"};
    ProfileFragment homeFragment;



    @Inject
    public HomePagerAdapter(FragmentManager fm, ProfileFragment homeFragment, OrdersFragment ordersFragment) {
        super(fm);
        this.homeFragment = homeFragment;


    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles[position];
    }

    /**
     * FragmentPagerAdapter calls getItem only when no fragment exists yet for a position. The
     * default case can only be reached by an index outside 0 to 4, which getCount rules out.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return homeFragment;
            case 1:
                return OrdersFragment.newInstance(true);
            case 2:
                return HomeFragment.newInstance("CATEGORY");
            case 3:
                return ir.zaldador.detal.search.HomeFragment.newInstance("SEARCH");
            case 4:
                return TrackOrderFragment.newInstance(false, 0L);
            default:
                return HomeFragment.newInstance("CATEGORY");
        }
    }

    @Override
    public int getCount() {
        return pageTitles.length;
    }
}
