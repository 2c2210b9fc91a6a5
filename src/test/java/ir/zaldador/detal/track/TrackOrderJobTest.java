/*
 * Tests the track-order home page against orders placed through a Customer. Each test starts the
 * app signed in with openTab and waits for page texts, timeline rows, map markers or intents sent
 * out of the app. The order's state is moved on the server with advanceOrder and rejectOrder, and
 * host.run(10_000) gives the page time to poll again and show the change. polls() counts the
 * fragment's pollRunnable messages queued on the main looper, which shows when polling has
 * stopped.
 */
package ir.zaldador.detal.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

import ir.zaldador.detal.Host;
import ir.zaldador.detal.R;
import ir.zaldador.detal.trackOrder.inject.TrackOrderFragment;
import ir.zaldador.detal.trackOrder.orderItems.OrderItemActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The current order on home page 4, tracked against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TrackOrderJobTest {

    /**
     * host is taken from the customer, so the customer's account and the tests work against the
     * same Host and server.
     */
    private final Customer customer = new Customer(new Host(), "09121234567");
    private final Host host = customer.host;

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void tracksTheCurrentOrder() {
        // Two of item 1001 and one of 2001: the item rows asserted below are 100,000 × 2 + 85,000
        // = 285,000, the total checked on the page.
        long id = customer.order("CASH", 1001, 2, 2001, 1);
        View page = openTab();
        host.await(() -> Host.texts(page).contains("سفارش شماره " + id));
        assertTrue(Host.texts(page).containsAll(List.of("سفارش از پیتزا نیما، برگر لند", "ثبت شده", "حداکثر زمان رسیدن: 60 دقیقه",
                "285,000 تومان", "10,000 تومان")));
        assertTrue(Host.texts(page).stream().anyMatch(t -> t.endsWith("دقیقه از ثبت سفارش گذشته است")));
        GoogleMap map = map();
        // Expected markers: first the delivery point at the customer's address (35.70, 51.40
        // prints as 35.7,51.4), then one marker per shop.
        assertEquals(List.of("محل تحویل سفارش 35.7,51.4", "پیتزا نیما 35.7219,51.41", "برگر لند 35.7575,51.4098"), markers(map));

        // Three advances take the registered order through the next steps to the sent one, which
        // the wait below expects.
        for (int i = 0; i < 3; i++) host.server.advanceOrder(id);
        host.run(10_000);
        host.await(() -> lastStatus(page).equals("ارسال شده"));
        // The courier marker is expected midway between the first shop and the address. The sum is
        // computed in the same double arithmetic, so its printed digits must match the marker
        // title exactly.
        assertTrue(markers(map).contains("محل پیک " + (35.7219 + 35.70) / 2 + "," + (51.41 + 51.40) / 2));
        // A cash order shows no pay button.
        assertTrue(Host.texts(page).stream().noneMatch(t -> t.startsWith("پرداخت (")));
        click(page, "تماس با پیک مهدی کریمی");
        // host.outside collects intents sent out of the app; the last one must be the dial intent
        // sent by the courier call row.
        Intent dial = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:09120000002", dial.getDataString());

        click(page, "مشاهده اقلام سفارش");
        Activity items = host.current();
        assertTrue(items instanceof OrderItemActivity);
        // The item screen's texts in display order. Price texts end with a space, and the last
        // line is the total, 285,000.
        assertEquals(List.of("سفارش شماره " + id, "پیتزا نیما", "پیتزا مخصوص", "ژامبون، قارچ، فلفل دلمه", "100,000 تومان ", "تعداد : 2",
                "برگر لند", "چیزبرگر", "۱۵۰ گرم گوشت، پنیر چدار", "85,000 تومان ", "تعداد : 1", "جمع کل :285,000 تومان"),
                Host.texts(items.getWindow().getDecorView()));
    }

    @Test
    public void noOrderShowsItsView() {
        View page = openTab();
        host.await(() -> Host.texts(page).contains(customer.home.getString(R.string.v3_no_order)));
        // With no open order, the page shows only its title and the no-order message.
        assertEquals(List.of("پیگیری سفارش", customer.home.getString(R.string.v3_no_order)), Host.texts(page));
    }

    @Test
    public void orderWaitingForPaymentHasPayButton() {
        long id = customer.order("ONLINE", 1001, 2);
        View page = openTab();
        host.await(() -> Host.texts(page).contains("در انتظار پرداخت"));
        host.run(1000); // the button comes with the end of the details' bounce
        click(page, "پرداخت (190,000 تومان)");
        Intent pay = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        // The pay button must open exactly the payment_url that the account reads for this order.
        assertEquals(customer.account.order(id).get("payment_url").getAsString(), pay.getDataString());
    }

    @Test
    public void statusStepsAdvanceEveryTenSeconds() {
        long id = customer.order("CASH", 2001, 1);
        View page = openTab();
        host.await(() -> lastStatus(page).equals("ثبت شده"));
        // Each step needs one server advance and then 10 s of run time before the next poll shows
        // it.
        for (String step : List.of("تایید فروشگاه", "در حال آماده‌سازی")) {
            host.server.advanceOrder(id);
            host.run(10_000);
            host.await(() -> lastStatus(page).equals(step));
        }
    }

    @Test
    public void pollingStopsWhenDoneTabLeftOrRejected() {
        long first = customer.order("CASH", 1001, 2);
        View page = openTab();
        host.await(() -> lastStatus(page).equals("ثبت شده"));
        // While the order is open, exactly one poll is queued.
        assertEquals(1, polls());
        // advanceOrder returns the order's status code, so the loop advances until it reads DONE.
        while (!"DONE".equals(host.server.advanceOrder(first))) { }
        host.run(10_000);
        host.await(() -> lastStatus(page).equals("تحویل شده"));
        // The elapsed-time line is gone once the order is delivered.
        assertTrue(Host.texts(page).stream().noneMatch(t -> t.endsWith("از ثبت سفارش گذشته است")));
        assertEquals(0, polls());

        long second = customer.order("CASH", 2001, 1);
        // tab(null) taps the home button; coming back to the track tab must fetch the newer second
        // order.
        customer.tab(null);
        customer.tab(customer.tabs().content.trackOrderIcon);
        host.await(() -> Host.texts(page).contains("سفارش شماره " + second));
        assertEquals(1, polls());
        // Leaving the tab must take the queued poll off the looper.
        customer.tab(null);
        assertEquals(0, polls());

        customer.tab(customer.tabs().content.trackOrderIcon);
        host.await(() -> lastStatus(page).equals("ثبت شده"));
        // A rejection also ends polling once the page has shown the cancelled status.
        host.server.rejectOrder(second);
        host.run(10_000);
        host.await(() -> lastStatus(page).equals("لغو شده"));
        assertEquals(0, polls());
    }

    /** How many of the page's next tracking requests are scheduled on the main looper. */
    int polls() {
        // Runs 2 s first so pending posts settle. Then it reads the fragment's private
        // pollRunnable and walks the main MessageQueue's private mMessages/next chain, counting
        // the messages whose callback is that same object, compared by identity.
        host.run(2000);
        Object poll = ReflectionHelpers.getField(fragment(), "pollRunnable");
        int n = 0;
        for (Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages"); m != null; m = ReflectionHelpers.getField(m, "next")) {
            if (m.getCallback() == poll) n++;
        }
        return n;
    }

    /** Starts the app signed in and taps the track-order tab; returns page 4's view. */
    View openTab() {
        customer.start();
        customer.tab(customer.tabs().content.trackOrderIcon);
        return fragment().getView();
    }

    TrackOrderFragment fragment() {
        return Host.fragment(customer.home.getSupportFragmentManager(), TrackOrderFragment.class);
    }

    GoogleMap map() {
        // The one-element array lets the callback store the map. run(0) delivers the async
        // callback, and the result stays null if it never ran.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) fragment().getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        host.run(0);
        return map[0];
    }

    /** The timeline's last row, scrolled to as the user scrolls. */
    static String lastStatus(View page) {
        RecyclerView timeline = page.findViewById(R.id.rvOrderStatues);
        // The last row may not be laid out yet, so it is scrolled to and the looper idled before
        // the visible texts are read. An empty timeline gives "".
        timeline.scrollToPosition(timeline.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> rows = Host.texts(timeline);
        return rows.isEmpty() ? "" : rows.get(rows.size() - 1);
    }

    static List<String> markers(GoogleMap map) {
        List<String> out = new ArrayList<>();
        for (Marker m : map.getMarkers()) out.add(m.getTitle() + " " + m.getPosition().latitude + "," + m.getPosition().longitude);
        return out;
    }

    /** Taps the shown text view that reads the text. */
    void click(View root, String text) {
        Host.tap(root, text);
        // run(0) runs the work the tap posted, such as starting OrderItemActivity or sending an
        // intent.
        host.run(0);
    }
}
