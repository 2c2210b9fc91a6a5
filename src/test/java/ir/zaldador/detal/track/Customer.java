package ir.zaldador.detal.track;

import android.view.View;

import ir.zaldador.detal.Host;
import ir.zaldador.detal.address.Account;
import ir.zaldador.detal.binding.DrawerHomeBinding;
import ir.zaldador.detal.home.HomeActivity;

/**
 * A customer of the backend stand-in, with an address there, who places orders through its endpoints,
 * starts the app signed in and taps the tabs of the home screen's bottom bar.
 */
public final class Customer {

    public final Host host;
    public final Account account;
    public HomeActivity home;

    public Customer(Host host, String mobile) {
        this.host = host;
        account = new Account(host, mobile);
        account.addAddress("", "خیابان آزادی", 35.70, 51.40);
    }

    /** Places an order for the items (id, count, ...) with payment CASH or ONLINE; returns its id. */
    public long order(String payment, long... itemCounts) {
        account.buy("delivery_type=COURIER&payment_type=" + payment + "&address_id=1", itemCounts);
        return account.order(0).get("order_id").getAsLong();
    }

    /** Starts the app signed in; Home's pages have sent their first requests (then more 500 ms on) and had them answered. */
    public void start() {
        home = (HomeActivity) host.launch(account.token);
        host.run(100);
        host.awaitAnswered();
        host.run(1000);
    }

    public DrawerHomeBinding tabs() {
        return Host.binding(home);
    }

    /** Taps a bottom tab icon, or the home button for null, once every request is answered; then waits for the page's. */
    public void tab(View icon) {
        host.awaitAnswered();
        (icon != null ? icon : (View) tabs().content.homeIcon.getParent()).performClick();
        host.run(600);
        host.awaitAnswered();
    }
}
