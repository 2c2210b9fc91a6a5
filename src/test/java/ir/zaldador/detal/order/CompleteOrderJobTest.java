/*
 * Tests the complete-order screen reached through Shopper's delivery screen. open puts one pizza
 * in the basket, picks the payment row (0 for deposit, 1 for cash) and proceeds. coupon types a
 * code, waits 600 ms for the submit button, taps it and waits for the loading overlay to hide.
 * placeOrder taps the cost bar, waits the same way and returns the dialog text. Results are
 * checked on screen and in the order or request that host.server recorded.
 */
package ir.zaldador.detal.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.zaldador.detal.Host;
import ir.zaldador.detal.R;
import ir.zaldador.detal.completeOrder.CompleteOrderActivity;
import ir.zaldador.detal.home.HomeActivity;
import ir.zaldador.detal.service.model.Basket;

/** Completing an order. */
@RunWith(RobolectricTestRunner.class)
public class CompleteOrderJobTest {

    private final Shopper shopper = new Shopper(new Host());
    private final Host host = shopper.host;

    @After
    public void tearDown() {
        host.stop();
    }

    /** The complete-order screen for one pizza by courier, paid in cash (or from the deposit). */
    private Activity open(boolean deposit) {
        Shopper.pizza();
        Activity delivery = shopper.openDelivery();
        // Row 0 is deposit and row 1 is cash. Paying by deposit also needs swchDeposit turned on.
        Shopper.rowSwitch(delivery, R.id.rvPaymentType, deposit ? 0 : 1, R.id.swchPayment).performClick();
        if (deposit) delivery.findViewById(R.id.swchDeposit).performClick();
        host.run(100);
        Activity screen = shopper.proceed(delivery);
        assertTrue(screen instanceof CompleteOrderActivity);
        return screen;
    }

    private void coupon(Activity screen, String code) {
        TextView edit = screen.findViewById(R.id.edtCoppon);
        // The field is focused before typing, and the submit button is asserted visible only after
        // 600 ms.
        edit.requestFocus();
        edit.setText(code);
        host.run(600);
        assertTrue(screen.findViewById(R.id.btnSubmitCopon).isShown());
        screen.findViewById(R.id.btnSubmitCopon).performClick();
        // The loading overlay hides once the coupon check returns, so reading the labels earlier
        // would race it.
        host.await(() -> !screen.findViewById(R.id.rlLoading).isShown());
    }

    private String placeOrder(Activity screen) {
        screen.findViewById(R.id.llCost).performClick();
        host.await(() -> !screen.findViewById(R.id.rlLoading).isShown());
        // The dialog text carries the new order number.
        return host.dialog();
    }

    @Test
    public void placesACashOrderAndHomeTracksIt() {
        // checkoutFromHome starts from Home, so Home is what returns after the order.
        Activity delivery = shopper.checkoutFromHome();
        Shopper.rowSwitch(delivery, R.id.rvPaymentType, 1, R.id.swchPayment).performClick();
        host.run(100);
        Activity screen = shopper.proceed(delivery);

        // Subtotal 100,000, minus the seller's 10,000, plus delivery 10,000, minus coupon 0, gives
        // 100,000 payable. The saving of 30,000 fits the pizza's 20,000 price cut plus the
        // seller's 10,000.
        assertEquals(List.of("تکمیل سفارش", "ثبت سفارش", "سفارش شما حداکثر تا 60 دقیقه آینده به دست شما خواهد رسید",
                "جمع سفارش", "100,000 تومان", "تخفیف فروشنده", "10,000 تومان", "هزینه ارسال", "10,000 تومان",
                "تخفیف کد", "0 تومان", "سود شما", "30,000 تومان", "جمع کل", "100,000 تومان", "قابل پرداخت", "100,000 تومان"),
                Host.texts(screen.getWindow().getDecorView()));

        assertEquals("سفارش شما با شماره 1001 ثبت شد", placeOrder(screen));
        // Placing the order empties the basket.
        assertTrue(Shopper.basket().getStores().isEmpty());
        Activity home = host.run(500);
        assertTrue(home instanceof HomeActivity);
        // Home returns on page 4, the track-order page, and lists the new order.
        assertEquals(4, ((ViewPager) home.findViewById(R.id.fragment)).getCurrentItem());
        host.await(() -> Host.texts(home.getWindow().getDecorView()).contains("سفارش شماره 1001"));
        // host.server recorded CASH as the payment method.
        assertEquals("CASH", shopper.account.order(1001).get("payment_method").getAsString());
    }

    @Test
    public void couponAsAmountThenAsPercentIsSentWithTheOrder() {
        Activity screen = open(false);
        coupon(screen, "GIFT20000");
        // An amount coupon of 20000: saving 30,000 + 20,000 = 50,000, payable 100,000 − 20,000 =
        // 80,000.
        assertEquals("20,000 تومان", Host.text(screen.findViewById(R.id.txtCopon)));
        assertEquals("50,000 تومان", Host.text(screen.findViewById(R.id.txtBenefit)));
        assertEquals("80,000 تومان", Host.text(screen.findViewById(R.id.txtFinalPayableCost)));

        coupon(screen, "OFF10");
        // A percent coupon shows as 10%: 10% of 100,000 is 10,000, so saving is 40,000 and payable
        // is 90,000.
        assertEquals("10%", Host.text(screen.findViewById(R.id.txtCopon)));
        assertEquals("40,000 تومان", Host.text(screen.findViewById(R.id.txtBenefit)));
        assertEquals("90,000 تومان", Host.text(screen.findViewById(R.id.txtFinalPayableCost)));

        placeOrder(screen);
        // The discount sent is the seller's 10000 plus the second coupon's 10000; the first coupon
        // no longer counts.
        assertEquals(10000 + 10000, shopper.account.order(1001).get("discount").getAsLong());
    }

    @Test
    public void theCheckedCouponIsSentThoughTheFieldChangedWhileItWasChecked() {
        Activity screen = open(false);
        TextView edit = screen.findViewById(R.id.edtCoppon);
        edit.requestFocus();
        edit.setText("OFF10");
        host.run(600);
        screen.findViewById(R.id.btnSubmitCopon).performClick();
        // The field changes to OFF1 while the OFF10 check is still pending.
        edit.setText("OFF1");
        host.await(() -> !screen.findViewById(R.id.rlLoading).isShown());
        assertEquals("10%", Host.text(screen.findViewById(R.id.txtCopon)));

        placeOrder(screen);
        // The coupon sent with the order is the one that was checked, not the field's later text.
        assertEquals("OFF10", host.server.lastRequest("orders/cart/add").get("coupon"));
    }

    @Test
    public void aStoreNoteWithQuotesAndALineBreakIsSentAsItWasTyped() {
        Activity screen = open(false);
        Basket.Store store = Shopper.basket().getStores().get(0);
        // The note has a quote and a line break, which must come through the JSON and Base64
        // encoding unchanged.
        store.setDescription("بدون \"سس\"\nتند");
        placeOrder(screen);
        // descriptions is Base64 of a JSON object. The MIME decoder also accepts the line breaks
        // that wrapped Base64 may hold.
        String sent = new String(Base64.getMimeDecoder().decode(host.server.lastRequest("orders/cart/add").get("descriptions")),
                StandardCharsets.UTF_8);
        // The JSON object is keyed by the store id as a string.
        assertEquals("بدون \"سس\"\nتند", JsonParser.parseString(sent).getAsJsonObject().get(String.valueOf(store.getStoreId())).getAsString());
    }

    @Test
    public void invalidCouponGetsTheServersMessageAndIsNotSent() {
        Activity screen = open(false);
        coupon(screen, "NOPE");
        // An invalid coupon shows the server's message, keeps the coupon line at 0 and leaves the
        // payable sum at 100,000.
        assertEquals("کد تخفیف معتبر نیست", host.dialog());
        assertEquals("0 تومان", Host.text(screen.findViewById(R.id.txtCopon)));
        assertEquals("100,000 تومان", Host.text(screen.findViewById(R.id.txtFinalPayableCost)));

        assertEquals("سفارش شما با شماره 1001 ثبت شد", placeOrder(screen));
        // Only the seller's 10000 is sent as the discount.
        assertEquals(10000, shopper.account.order(1001).get("discount").getAsLong());
    }

    @Test
    public void orderPaidFromTheDeposit() {
        // 150000 is charged before opening, which is more than the 100,000 order.
        shopper.account.charge(150000);
        Activity screen = open(true);
        assertEquals("ثبت نهایی سفارش", Host.text(screen.findViewById(R.id.txtPayTitle)));
        // Paid from the deposit, the payable sum reads 0, with a trailing space.
        assertEquals("0 تومان ", Host.text(screen.findViewById(R.id.txtFinalPayableCost)));

        assertEquals("سفارش شما با شماره 1001 ثبت شد", placeOrder(screen));
        assertTrue(Shopper.basket().getStores().isEmpty());
        // No activity is left in front after this order.
        assertEquals(null, host.current());
        assertEquals("DEPOSIT", shopper.account.order(1001).get("payment_method").getAsString());
        // 150,000 − 100,000 leaves 50,000 on the deposit.
        assertEquals(50000, shopper.account.deposit());
    }
}
