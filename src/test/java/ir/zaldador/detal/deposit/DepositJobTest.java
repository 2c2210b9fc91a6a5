/*
 * Tests the deposit screen under Robolectric through a Shopper, whose Host runs the app, collects
 * intents that leave it and holds host.server. The open and fromDrawer helpers both end in loaded,
 * which blocks until the balance text is filled. chargeAtBank types 50000 and taps the bank
 * button, then waits for an outgoing intent. It marks the browsed page's transaction paid on
 * host.server only when asked, then exits the result screen and expects DepositActivity in front.
 */
package ir.zaldador.detal.deposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.zaldador.detal.Host;
import ir.zaldador.detal.R;
import ir.zaldador.detal.binding.DrawerHomeBinding;
import ir.zaldador.detal.home.HomeScreen;
import ir.zaldador.detal.order.Shopper;

/** The deposit balance and charging it online. */
@RunWith(RobolectricTestRunner.class)
public class DepositJobTest {

    private final Shopper shopper = new Shopper(new Host());
    /**
     * The host comes from the shopper, so the shopper's account, the app and host.server are one
     * and the same.
     */
    private final Host host = shopper.host;

    @After
    public void tearDown() {
        // Stopping the host after each test keeps one test's activities and server state from
        // reaching the next.
        host.stop();
    }

    /** The deposit screen as the drawer's deposit button and the profile's charge link open it. */
    private Activity open() {
        return loaded(host.start(new Intent(Host.context(), DepositActivity.class)));
    }

    /** The deposit screen opened from Home's drawer. */
    private Activity fromDrawer(HomeScreen home) {
        Host.<DrawerHomeBinding>binding(home.home).drawerMenu.depositButton.performClick();
        return loaded(host.run(100));
    }

    private Activity loaded(Activity screen) {
        // An empty balance means the account has not loaded yet, so asserting on it earlier would
        // race the load.
        host.await(() -> !balance(screen).isEmpty());
        return screen;
    }

    private static String balance(Activity screen) {
        return Host.text(screen.findViewById(R.id.txtYourDeposit));
    }

    private void charge(Activity screen, String amount) {
        ((TextView) screen.findViewById(R.id.edtDeposit)).setText(amount);
        screen.findViewById(R.id.btnConnectToBank).performClick();
    }

    /** Charges the amount at the bank (paid or not) and comes back through the result screen. */
    private Activity chargeAtBank(Activity screen, boolean pay) {
        charge(screen, "50000");
        // host.outside collects intents aimed outside the app, so a non-empty list means the bank
        // page was handed off.
        host.await(() -> !host.outside.isEmpty());
        String page = shopper.browsed();
        // Only a paid run marks the page's transaction on host.server, and the assertion fails if
        // markPaid returns false for that tid.
        if (pay) assertTrue(host.server.markPaid(Shopper.tid(page)));
        shopper.follow(page).findViewById(R.id.btnExit).performClick();
        // run(100) advances the looper and returns the activity then in front, which must be the
        // deposit screen again.
        Activity back = host.run(100);
        assertTrue(back instanceof DepositActivity);
        return back;
    }

    @Test
    public void chargesOnlineAndShowsTheGrownBalance() {
        Activity screen = open();
        // A new account starts at 0.
        assertEquals("موجودی حساب شما : 0 تومان", balance(screen));
        Activity back = chargeAtBank(screen, true);
        assertEquals("حساب شما 50000 تومان شارژ شد", host.dialog());
        // The balance is awaited, not read at once, because it may update after the dialog. It
        // shows 50,000 with a grouping comma, while the dialog states the raw 50000.
        host.await(() -> balance(back).equals("موجودی حساب شما : 50,000 تومان"));
        // The charge is checked on the account at host.server too, not only on the label.
        assertEquals(50000, shopper.account.deposit());
    }

    @Test
    public void paidChargeIsShownOnce() {
        HomeScreen home = new HomeScreen(host, shopper.account.token);
        // Opened from Home's drawer, so Home sits below the deposit screen, which the later
        // assertSame steps rely on.
        Activity screen = fromDrawer(home);
        Activity back = chargeAtBank(screen, true);
        assertEquals("حساب شما 50000 تومان شارژ شد", host.dialog());
        back.finish();
        // the screen the charge started from does not show the result again when it comes back
        assertSame(screen, host.run(100));
        assertNull(Host.shownDialog());
        screen.finish();
        // With both deposit screens finished, Home is in front again.
        assertSame(home.home, host.run(100));

        // A fresh deposit screen reads the grown balance and shows no result dialog.
        assertEquals("موجودی حساب شما : 50,000 تومان", balance(fromDrawer(home)));
        assertNull(Host.shownDialog());
    }

    @Test
    public void unpaidChargeLeavesTheBalance() {
        Activity back = chargeAtBank(open(), false);
        assertEquals("پرداخت انجام نشد", host.dialog());
        // Without payment the balance stays at 0 after the return.
        host.await(() -> balance(back).equals("موجودی حساب شما : 0 تومان"));
        assertEquals(0, shopper.account.deposit());
    }

    @Test
    public void amountIsRequiredAndAtLeast5000() {
        Activity screen = open();
        // An empty amount is rejected with the enter-deposit message.
        charge(screen, "");
        assertEquals(screen.getString(R.string.enetr_deposit), host.dialog());
        // 4999 gets the minimum-charge alert.
        charge(screen, "4999");
        assertEquals(screen.getString(R.string.minimumChargeAlert), host.dialog());
        // Running the looper gives any late bank launch time to show up before checking that
        // nothing left the app.
        host.run(100);
        assertTrue(host.outside.isEmpty());
    }
}
