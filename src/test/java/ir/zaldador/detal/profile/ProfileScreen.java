package ir.zaldador.detal.profile;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import ir.zaldador.detal.Host;
import ir.zaldador.detal.R;
import ir.zaldador.detal.address.Account;
import ir.zaldador.detal.binding.DrawerHomeBinding;
import ir.zaldador.detal.home.HomeActivity;

/**
 * A user of the backend stand-in (signed in through its endpoints, deposits charged and paid at the
 * bank, orders paid from the deposit) who starts the app signed in and taps the profile icon of the
 * home screen's bottom bar.
 */
public final class ProfileScreen {

    private final Host host;
    public final Account account;
    public HomeActivity home;
    public DrawerHomeBinding homeBinding;
    private ProfileFragment profile;

    public ProfileScreen(Host host, String mobile) {
        this.host = host;
        account = new Account(host, mobile);
    }

    /** Orders one item for pickup, paid wholly from the deposit. */
    public void payFromDeposit(long itemId) {
        account.buy("delivery_type=PICKUP&payment_type=CASH&use_deposite=1", itemId, 1);
    }

    /** Starts the app signed in and opens the profile page; returns the ProfileFragment once its profile arrived. */
    public ProfileFragment open() {
        host.launch(account.token);
        host.await(() -> host.current() instanceof HomeActivity);
        host.run(1000); // the pages load their data after a short delay
        home = (HomeActivity) host.current();
        homeBinding = Host.binding(home);
        homeBinding.content.profileIcon.performClick();
        profile = Host.fragment(home.getSupportFragmentManager(), ProfileFragment.class);
        View header = profile.getView().findViewById(R.id.llProfileHeader);
        host.await(() -> header.getVisibility() == View.VISIBLE);
        return profile;
    }

    /** Taps a tab of the profile page and returns its fragment once it has a view. */
    public <T extends Fragment> T tab(int position, Class<T> type) {
        ((TabLayout) home.findViewById(R.id.tblProfile)).getTabAt(position).select();
        host.run(500); // the pager scrolls to the tab
        T tab = fragment(type);
        host.await(() -> tab.getView() != null);
        return tab;
    }

    /** The profile page's tab of that type. */
    public <T extends Fragment> T fragment(Class<T> type) {
        return Host.fragment(profile.getChildFragmentManager(), type);
    }
}
