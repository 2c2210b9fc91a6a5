/*
 * Supplies five profile tabs: titles come from a fixed array, and each position builds a new
 * UserInfoFragment, AddressFragment, OrdersFragment, TransactionsFragment or CreditFragment. The
 * tab strip reads titles through getPageTitle and the page count through getCount.
 */
package ir.zaldador.detal.profile.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import ir.zaldador.detal.profile.userinfo.UserInfoFragment;
import ir.zaldador.detal.address.AddressFragment;
import ir.zaldador.detal.credit.CreditFragment;
import ir.zaldador.detal.ui.orders.OrdersFragment;
import ir.zaldador.detal.ui.transactions.TransactionsFragment;

import javax.inject.Inject;

public class ProfilePagerAdapter extends FragmentPagerAdapter {

    /**
     * The tab strip shows these titles in this order. They must stay in step with the cases in
     * getItem, because getCount is taken from this array's length.
     */
    String[] titles = {
            "اطلاعات حساب",
            "آدرس های من",
            "سفارشات من",
            "تراکنش های حساب",
            "اعتبارات دریافتی"
    };

    @Inject
    public ProfilePagerAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return UserInfoFragment.newInstance();
            case 1:
                return AddressFragment.newInstance();
            case 2:
                return OrdersFragment.newInstance( false);
            case 3:
                return TransactionsFragment.newInstance();
            case 4:
                return CreditFragment.newInstance();
            default:
                // Not reached while getCount returns five, since positions then run from 0 to 4.
                return null;
        }
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
