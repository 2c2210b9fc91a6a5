/*
 * Covers the delivery and payment choice screen through the Shopper helper, which puts an order in
 * the basket, opens DeliveryTypeActivity, waits for its options and presses proceed. Each list row
 * carries a switch. Turning a delivery type on reloads the options, and tapping a switch that is
 * already on turns it off. Proceed either shows a refusal dialog and stays, or opens
 * CompleteOrderActivity with the chosen types and price data as intent extras and writes the
 * choices into the basket. A deposit charged to the account can pay part of the order or, when
 * large enough, all of it.
 */
package ir.zaldador.detal.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ViewFlipper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ir.zaldador.detal.Host;
import ir.zaldador.detal.R;
import ir.zaldador.detal.completeOrder.CompleteOrderActivity;
import ir.zaldador.detal.order.Shopper;
import ir.zaldador.detal.selectDeliveryType.DeliveryTypeActivity;
import ir.zaldador.detal.service.model.Basket;
import ir.zaldador.detal.service.model.DeliveryType;

/** Choosing the delivery and payment type. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryTypeJobTest {

    private final Shopper shopper = new Shopper(new Host());
    /**
     * Field initializers run in declaration order, so host can only be read from shopper after
     * shopper is built. The tests and the helper then share one Host.
     */
    private final Host host = shopper.host;

    @After
    public void tearDown() {
        host.stop();
    }

    /** Switching a delivery type on reloads the options: the loading page, then the options again. */
    private void reloaded(DeliveryTypeActivity screen) {
        // The flipper's first child is the loading page, shown right after a delivery switch is
        // turned on; loaded then waits for the options to come back.
        assertEquals(0, ((ViewFlipper) screen.findViewById(R.id.flipper)).getDisplayedChild());
        shopper.loaded(screen);
    }

    private static CompoundButton delivery(Activity screen, int row) {
        // Returns a view found inside the given row of the list; here it is that row's switch.
        return (CompoundButton) Shopper.rowSwitch(screen, R.id.rvDeliveryType, row, R.id.swchDelivery);
    }

    private static CompoundButton payment(Activity screen, int row) {
        return (CompoundButton) Shopper.rowSwitch(screen, R.id.rvPaymentType, row, R.id.swchPayment);
    }

    @Test
    public void choosesDeliveryAndPaymentThenOpensCompleteOrder() {
        Shopper.pizza();
        DeliveryTypeActivity screen = shopper.openDelivery();

        List<String> texts = Host.texts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of(Shopper.ADDRESS, "ارسال با پیک", "10,000 تومان",
                "تحویل حضوری", "رایگان", "پرداخت آنلاین", "پرداخت در محل")));
        assertEquals("ارسال با پیک", Host.text(Shopper.rowSwitch(screen, R.id.rvDeliveryType, 0, R.id.txtDeliveryTitle)));
        assertEquals("تحویل درب منزل", Host.text(Shopper.rowSwitch(screen, R.id.rvDeliveryType, 0, R.id.txtDeliveryDesc)));
        // By default the courier and online payment, the first row of each list, are on.
        assertTrue(delivery(screen, 0).isChecked());
        assertFalse(delivery(screen, 1).isChecked());
        assertTrue(payment(screen, 0).isChecked());
        assertFalse(payment(screen, 1).isChecked());
        // With no deposit charged, the deposit panel stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.llDeposit).getVisibility());

        // Pickup: the server answers for delivery id 2
        delivery(screen, 1).performClick();
        reloaded(screen);
        // The description comes from the options reloaded for pickup, and the courier switch is
        // now off.
        assertEquals("دریافت از فروشگاه", Host.text(screen.findViewById(R.id.deliveryTypeDescription)));
        assertTrue(delivery(screen, 1).isChecked());
        assertFalse(delivery(screen, 0).isChecked());
        payment(screen, 1).performClick();
        host.run(100);

        // Pickup paid in cash: the extras carry PICKUP, CASH and a payable total of 90,000. No
        // deposit is used, and the basket holds a positive address id.
        Activity next = shopper.proceed(screen);
        assertTrue(next instanceof CompleteOrderActivity);
        assertEquals("PICKUP", ((DeliveryType.Deliv) next.getIntent().getParcelableExtra("DELIVERY_TYPE")).getType());
        assertEquals("CASH", ((DeliveryType.Payments) next.getIntent().getParcelableExtra("PAYMENT_TYPE")).getType());
        assertEquals(90000, ((DeliveryType.Data) next.getIntent().getParcelableExtra("PAY_OPTION")).getTotalPayable());
        Basket basket = Shopper.basket();
        assertEquals("PICKUP", basket.getDeliveryType());
        assertEquals("CASH", basket.getPaymentType());
        assertEquals(0, basket.getUseDeposite());
        assertTrue(basket.getAddressId() > 0);
    }

    @Test
    public void refusesWithoutDeliveryPaymentOrEnoughDeposit() {
        // A 5,000 deposit, shown in brackets on the screen.
        shopper.account.charge(5000);
        Shopper.pizza();
        DeliveryTypeActivity screen = shopper.openDelivery();
        assertEquals("(5,000 تومان )", Host.text(screen.findViewById(R.id.txtDeposit)));

        // Tapping the courier switch while it is on turns it off with no reload, so proceed asks
        // for a delivery type.
        delivery(screen, 0).performClick();
        host.run(100);
        shopper.proceed(screen);
        assertEquals(screen.getString(R.string.plase_delivery_type), host.dialog());

        // Turning the courier back on reloads the options.
        delivery(screen, 0).performClick();
        reloaded(screen);
        // Turning online payment off leaves no payment type, so proceed asks for one.
        payment(screen, 0).performClick();
        host.run(100);
        shopper.proceed(screen);
        assertEquals(screen.getString(R.string.select_pay_type), host.dialog());

        // With no payment type the deposit must cover the whole order. 5,000 does not, so proceed
        // refuses and the screen stays on top.
        screen.findViewById(R.id.swchDeposit).performClick();
        shopper.proceed(screen);
        assertEquals(screen.getString(R.string.your_deposit_not_enough), host.dialog());
        assertTrue(host.current() == screen);

        // with a payment type the deposit pays a part
        payment(screen, 0).performClick();
        host.run(100);
        // Online payment plus the deposit goes through: the basket marks the deposit as used (1)
        // and keeps ONLINE.
        assertTrue(shopper.proceed(screen) instanceof CompleteOrderActivity);
        assertEquals(1, Shopper.basket().getUseDeposite());
        assertEquals("ONLINE", Shopper.basket().getPaymentType());
    }

    @Test
    public void depositCoveringTheTotalNeedsNoPaymentType() {
        // A 200,000 deposit is enough for the whole order.
        shopper.account.charge(200000);
        Shopper.pizza();
        DeliveryTypeActivity screen = shopper.openDelivery();
        assertEquals("(200,000 تومان )", Host.text(screen.findViewById(R.id.txtDeposit)));
        // Online payment is switched off and the deposit on, which leaves the deposit as the only
        // way to pay.
        payment(screen, 0).performClick();
        screen.findViewById(R.id.swchDeposit).performClick();
        host.run(100);

        // No payment type is sent or stored: the PAYMENT_TYPE extra and the basket's payment type
        // are both null, while the deposit is marked used.
        Activity next = shopper.proceed(screen);
        assertTrue(next instanceof CompleteOrderActivity);
        assertNull(next.getIntent().getParcelableExtra("PAYMENT_TYPE"));
        assertEquals(1, Shopper.basket().getUseDeposite());
        assertNull(Shopper.basket().getPaymentType());
    }
}
