/*
 * Robolectric tests of paying for an order online and of the result screen that the bank's
 * redirect opens. A test reaches the delivery screen through Shopper, and placeOnline taps the
 * complete-order screen's pay row and takes the browser page the app opened. The test may then
 * mark that transaction paid on the server. result then follows the page's redirect into
 * PeymentActivity and checks its animation and message. The basket held by the app component is
 * checked afterwards to see whether it was cleared.
 */
package ir.zaldador.detal.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.List;

import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.model.LottieCompositionCache;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.zaldador.detal.Host;
import ir.zaldador.detal.R;
import ir.zaldador.detal.completeOrder.CompleteOrderActivity;
import ir.zaldador.detal.deposit.DepositActivity;
import ir.zaldador.detal.deposit.PeymentActivity;
import ir.zaldador.detal.home.HomeActivity;
import ir.zaldador.detal.order.Shopper;

/** Paying an order online, and the payment result. */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobTest {

    /**
     * A fresh Shopper and Host per test method keep each test's server, basket and screens apart.
     */
    private final Shopper shopper = new Shopper(new Host());
    private final Host host = shopper.host;

    @After
    public void tearDown() {
        host.stop();
    }

    /** Places the order on the complete-order screen (online payment is preselected); the bank's page. */
    private String placeOnline(Activity delivery) {
        Activity screen = shopper.proceed(delivery);
        assertTrue(screen instanceof CompleteOrderActivity);
        screen.findViewById(R.id.llCost).performClick();
        // The page opens asynchronously, so the test waits until the app has handed a view intent
        // to the outside list.
        host.await(() -> !host.outside.isEmpty());
        return shopper.browsed();
    }

    /** The result screen: its animation (once loaded) and message. */
    private Activity result(String page, String animation, String message) {
        Activity screen = shopper.follow(page);
        assertTrue(screen instanceof PeymentActivity);
        LottieAnimationView view = screen.findViewById(R.id.animation_view);
        // The animation loads asynchronously, so the test waits for its composition before
        // comparing.
        host.await(() -> view.getComposition() != null);
        // The cache key is "asset_" plus the file name, so assertSame shows the composition came
        // from that asset file.
        assertSame(LottieCompositionCache.getInstance().get("asset_" + animation), view.getComposition());
        assertEquals(message, Host.text(screen.findViewById(R.id.txtMessage)));
        return screen;
    }

    @Test
    public void paidOrderClearsTheBasketAndHomeTracksIt() {
        String page = placeOnline(shopper.checkoutFromHome());
        assertTrue(page, page.startsWith(host.server.url() + "pay?tid="));
        // The server's markPaid returns true once the transaction exists; the app learns of the
        // payment only through the followed link.
        assertTrue(host.server.markPaid(Shopper.tid(page)));

        // 1001 is the order number this first order gets.
        Activity screen = result(page, "success.json", "سفارش شماره 1001 پرداخت شد");
        assertTrue(Shopper.basket().getStores().isEmpty());
        screen.findViewById(R.id.btnExit).performClick();
        assertTrue(host.run(100) instanceof CompleteOrderActivity);
        // host.dialog returns the message of the dialog shown, so the success message appears
        // first on the complete-order screen.
        assertEquals(screen.getString(R.string.order_payment_was_successful), host.dialog());

        Activity home = host.run(500);
        assertTrue(home instanceof HomeActivity);
        // After the further 500 ms Home opens on pager item 4, showing the success message again.
        assertEquals(4, ((ViewPager) home.findViewById(R.id.fragment)).getCurrentItem());
        assertEquals(screen.getString(R.string.order_payment_was_successful), host.dialog());
        host.await(() -> Host.texts(home.getWindow().getDecorView()).contains("سفارش شماره 1001"));
        // A paid order has moved on to REGISTERED on the server.
        assertEquals("REGISTERED", shopper.account.order(1001).get("status").getAsString());
    }

    @Test
    public void nextOrderAfterAPaidOneCanBePlaced() {
        String page = placeOnline(shopper.checkoutFromHome());
        assertTrue(host.server.markPaid(Shopper.tid(page)));
        shopper.follow(page).findViewById(R.id.btnExit).performClick();
        host.run(100);
        host.dialog();
        assertTrue(host.run(500) instanceof HomeActivity);
        host.dialog();

        Activity screen = shopper.proceed(shopper.checkout());
        assertTrue(screen instanceof CompleteOrderActivity);
        // The complete-order screen stays in front for 500 ms with no dialog, so the earlier paid
        // result does not come back.
        assertSame(screen, host.run(500));
        assertEquals(null, Host.shownDialog());
        // 100,000 is the pizza's discounted price, so the new basket holds only the one new pizza.
        assertTrue(Host.texts(screen.getWindow().getDecorView()).containsAll(List.of("قابل پرداخت", "100,000 تومان")));
    }

    @Test
    public void unpaidOrderKeepsTheBasket() {
        Shopper.pizza();
        // Without markPaid the result shows the warning animation and the failure message.
        Activity screen = result(placeOnline(shopper.openDelivery()), "warning.json", "پرداخت انجام نشد");
        screen.findViewById(R.id.btnExit).performClick();
        host.run(100);
        assertEquals(screen.getString(R.string.order_payment_was_unsuccessful), host.dialog());
        // After exit, no activity is in front.
        assertEquals(null, host.current());
        assertEquals(1, Shopper.basket().getStores().size());
    }

    @Test
    public void depositLinkKeepsTheBasketAndReturnsToTheDepositScreen() {
        Shopper.pizza();
        // charge creates a wallet transaction, and its page is followed as an order's would be.
        long tid = shopper.account.charge(7000);
        Activity screen = result(host.server.url() + "pay?tid=" + tid, "success.json", "حساب شما 7000 تومان شارژ شد");
        // The link's host is "payment", and this link returns the user to DepositActivity instead
        // of the complete-order screen.
        assertEquals("payment", screen.getIntent().getData().getHost());
        screen.findViewById(R.id.btnExit).performClick();
        assertTrue(host.run(100) instanceof DepositActivity);
        assertEquals("حساب شما 7000 تومان شارژ شد", host.dialog());
        // A charge leaves the basket alone, unlike a paid order.
        assertEquals(1, Shopper.basket().getStores().size());
    }
}
