/*
 * Drives the basket screen under Robolectric through the Host helper. Each test fills the shared
 * basket with Shopper.add, opens BasketActivity, taps the plus and minus buttons on order rows,
 * and reads the rows' texts and the total. The basket held here is the object the screen edits, so
 * tests check the model as well as the view after each tap. The job test follows the whole path
 * from the basket to the description screen and back, then on to address selection. The other
 * tests cover count changes, the per-store minimum order and the empty state.
 */
package ir.zaldador.detal.basket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ViewFlipper;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ir.zaldador.detal.Host;
import ir.zaldador.detal.R;
import ir.zaldador.detal.addDescription.AddDescriptionActivity;
import ir.zaldador.detal.address.Account;
import ir.zaldador.detal.address.userAddressList.AddressListActivity;
import ir.zaldador.detal.order.Shopper;
import ir.zaldador.detal.service.model.Basket;

/** The basket screen (on a tall screen, so every row is laid out). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class BasketJobTest {

    private static final String PIZZA_SHOP = "پیتزا نیما", BURGER_SHOP = "برگر لند";
    /**
     * Suffix of the shortfall line shown under a store whose items cost less than its minimum.
     * Tests prepend the formatted amount, e.g. "15,000" for one 15,000 item against a 30,000
     * minimum.
     */
    private static final String SHORT = " تومان تا حداقل سفارش باقی مانده است";

    private final Host host = new Host();
    /**
     * Read once and checked after taps on the screen (store count, a store's description), so it
     * must be the basket the screen changes.
     */
    private final Basket basket = Shopper.basket();

    @After
    public void tearDown() {
        host.stop();
    }

    /** Opens the basket as HomeActivity does on the basket bar's tap. */
    private BasketActivity openBasket() {
        return (BasketActivity) host.start(new Intent(Host.context(), BasketActivity.class));
    }

    /**
     * The pizza shop has one 15,000 drink against a 30,000 minimum. The burger shop has no
     * minimum, two 85,000 cheeseburgers and one double burger shown at 130,000 and charged at
     * 117,000. Total: 15,000 + 170,000 + 117,000 = 302,000. The fourth argument, 1800 or 1200, is
     * shown as 30 or 20 minutes of preparation.
     */
    private void fill() {
        Shopper.add(1, PIZZA_SHOP, 30000, 1800, 1003, "نوشابه", "نوشابه توضیح", 15000, 15000, 1);
        Shopper.add(2, BURGER_SHOP, 0, 1200, 2001, "چیزبرگر", "چیزبرگر توضیح", 85000, 85000, 2);
        Shopper.add(2, BURGER_SHOP, 0, 1200, 2002, "دوبل برگر", "دوبل برگر توضیح", 130000, 117000, 1);
    }

    private static List<String> texts(Activity activity) {
        return Host.texts(activity.getWindow().getDecorView());
    }

    private static String total(Activity activity) {
        return Host.text(activity.findViewById(R.id.txtTotalCost));
    }

    /** The order row showing this name. */
    private View row(Activity activity, String name) {
        // Lets pending work run first, so the list shows the latest counts before the row is found
        // by its text.
        host.run(0);
        return Host.row(activity.findViewById(R.id.rvOrders), name);
    }

    private void tap(Activity activity, String name, int button) {
        row(activity, name).findViewById(button).performClick();
        // Gives the click's effects time to reach the screen before the caller reads it.
        host.run(1000);
    }

    @Test
    public void job() {
        // Signs in an account before the basket is opened, so the job test can run on through
        // checkout and pay.
        new Account(host, "09121110001");
        fill();
        BasketActivity screen = openBasket();
        host.run(1000);
        List<String> shown = texts(screen);
        // The burger shop's rows show the cheeseburger count 2 and both of the double burger's
        // prices.
        assertTrue(shown.toString(), shown.containsAll(List.of(PIZZA_SHOP, "حداکثر زمان آماده سازی: 30 دقیقه", "15,000" + SHORT,
                "نوشابه", "نوشابه توضیح", "15,000 تومان ", BURGER_SHOP, "حداکثر زمان آماده سازی: 20 دقیقه", "چیزبرگر", "2",
                "دوبل برگر", "117,000 تومان ", "130,000 تومان ")));
        assertEquals("جمع کل : 302,000 تومان ", total(screen));

        // A second drink brings the pizza shop to 30,000, meeting its minimum. The shortfall line
        // goes and the total rises to 302,000 + 15,000 = 317,000.
        tap(screen, "نوشابه", R.id.imgAdd);
        assertEquals("2", Host.text(row(screen, "نوشابه").findViewById(R.id.txtCount)));
        assertEquals("جمع کل : 317,000 تومان ", total(screen));
        assertFalse(texts(screen).contains("15,000" + SHORT));
        // The double burger has one unit, so removing it drops the row: 317,000 − 117,000 =
        // 200,000.
        tap(screen, "دوبل برگر", R.id.imgRemove);
        assertFalse(texts(screen).contains("دوبل برگر"));
        assertEquals("جمع کل : 200,000 تومان ", total(screen));

        // Checkout opens the description screen with one field per store still in the basket.
        screen.binding.txtCheckout.performClick();
        Activity description = host.run(1000);
        assertTrue(description instanceof AddDescriptionActivity);
        ViewGroup fields = description.findViewById(R.id.llStores);
        assertEquals(2, fields.getChildCount());
        assertTrue(texts(description).contains("فروشنده " + BURGER_SHOP));
        ((EditText) fields.getChildAt(1).findViewById(R.id.edtDescription)).setText("بدون پیاز");
        // The second field belongs to the burger shop. After done, the basket screen is on top
        // again and the text sits on the basket's second store, so the fields follow the basket's
        // store order.
        description.findViewById(R.id.v2_done).performClick();
        assertSame(screen, host.run(1000));
        assertEquals("بدون پیاز", basket.getStores().get(1).getDescription());

        // Pay opens address selection with an extra asking it to show addresses and a title for
        // choosing one.
        screen.binding.btnPay.performClick();
        Activity next = host.run(1000);
        assertTrue(next instanceof AddressListActivity);
        Intent opened = next.getIntent();
        assertTrue(opened.getBooleanExtra("SHOW_ADDRESS", false));
        assertEquals("انتخاب آدرس", opened.getStringExtra("TITLE"));
    }

    @Test
    public void countsChangeTotalsAndTheLastUnitRemovesOrderAndStore() {
        fill();
        BasketActivity screen = openBasket();
        // Two cheeseburgers become one: 302,000 − 85,000 = 217,000, and the row stays.
        tap(screen, "چیزبرگر", R.id.imgRemove);
        assertEquals("1", Host.text(row(screen, "چیزبرگر").findViewById(R.id.txtCount)));
        assertEquals("جمع کل : 217,000 تومان ", total(screen));
        // The drink is the pizza shop's only unit, so removing it drops the store from both the
        // screen and the basket: 217,000 − 15,000 = 202,000.
        tap(screen, "نوشابه", R.id.imgRemove);
        assertFalse(texts(screen).contains(PIZZA_SHOP));
        assertEquals(1, basket.getStores().size());
        assertEquals("جمع کل : 202,000 تومان ", total(screen));
    }

    @Test
    public void payIsRefusedWhileAStoreIsBelowItsMinimum() {
        fill();
        // A third store with a 200,000 minimum and one 45,000 latte is 155,000 short, and the
        // pizza shop is still 15,000 short.
        Shopper.add(4, "کافه نارنج", 200000, 600, 4001, "لاته", "لاته توضیح", 45000, 45000, 1);
        BasketActivity screen = openBasket();
        assertTrue(texts(screen).contains("155,000" + SHORT));
        screen.binding.btnPay.performClick();
        // While any store is short, pay keeps the basket on top. It shows a dialog naming the
        // short stores joined by a comma, and the burger shop, whose minimum is 0, is left out.
        assertSame(screen, host.run(1000));
        String message = host.dialog();
        assertTrue(message, message.contains(PIZZA_SHOP + ",کافه نارنج "));
        assertFalse(message.contains(BURGER_SHOP));

        // Removing the latte drops the café, and a second drink brings the pizza shop to its
        // minimum. Nothing is short after that, so pay goes through.
        tap(screen, "لاته", R.id.imgRemove);
        tap(screen, "نوشابه", R.id.imgAdd);
        assertFalse(texts(screen).contains("0" + SHORT));
        screen.binding.btnPay.performClick();
        assertTrue(host.run(1000) instanceof AddressListActivity);
    }

    @Test
    public void anEmptyBasketShowsTheEmptyView() {
        BasketActivity screen = openBasket();
        host.run(1000);
        // With nothing in the basket the flipper shows its second child, the empty view, and
        // checkout is hidden.
        assertEquals(1, ((ViewFlipper) screen.findViewById(R.id.viewFlipper)).getDisplayedChild());
        assertEquals(View.INVISIBLE, screen.binding.txtCheckout.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.imgEmpty.getVisibility());

        // The screen is closed and opened again after an item is added. Removing that only unit
        // then flips back to the empty view and the total reads 0.
        screen.finish();
        host.run(0);
        Shopper.add(1, PIZZA_SHOP, 30000, 1800, 1003, "نوشابه", "نوشابه توضیح", 15000, 15000, 1);
        screen = openBasket();
        assertEquals(0, ((ViewFlipper) screen.findViewById(R.id.viewFlipper)).getDisplayedChild());
        tap(screen, "نوشابه", R.id.imgRemove);
        assertEquals(1, ((ViewFlipper) screen.findViewById(R.id.viewFlipper)).getDisplayedChild());
        assertEquals("جمع کل : 0 تومان ", total(screen));
    }
}
