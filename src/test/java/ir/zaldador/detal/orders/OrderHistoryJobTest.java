package ir.zaldador.detal.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import ir.zaldador.detal.Host;
import ir.zaldador.detal.R;
import ir.zaldador.detal.home.HomeActivity;
import ir.zaldador.detal.profile.ProfileFragment;
import ir.zaldador.detal.track.Customer;
import ir.zaldador.detal.trackOrder.OrderDetailSimpleActivity;
import ir.zaldador.detal.ui.orders.OrdersFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The order history on home page 1, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderHistoryJobTest {

    /**
     * JUnit builds a new instance for each test method, so every test starts with its own Customer
     * and server.
     */
    private final Customer customer = new Customer(new Host(), "09121234567");
    private final Host host = customer.host;

    @After
    public void tearDown() {
        // Each test leaves the Host running, so it must be stopped here before the next test
        // builds a new one.
        host.stop();
    }

    @Test
    public void listsOrdersAndTracksOne() {
        long done = customer.order("CASH", 2001, 1);
        // The loop ends only once the server reports DONE; every call moves the order one status
        // further.
        while (!"DONE".equals(host.server.advanceOrder(done))) { }
        long rejected = customer.order("CASH", 4001, 1);
        host.server.rejectOrder(rejected);
        long open = customer.order("CASH", 1001, 2);
        View page = openTab();
        // Four texts are two finished orders, the rejected one and the done one, each as a status
        // and a title.
        host.await(() -> rows(page, R.id.rvDoneOrders).size() == 4);
        assertEquals(List.of("ثبت شده", "سفارش شماره " + open + " از پیتزا نیما"), rows(page, R.id.rvProcessingOrders));
        // The rejected order was placed after the done one, and the list shows it first.
        assertEquals(List.of("لغو شده", "سفارش شماره " + rejected + " از کافه نارنج", "تحویل شده", "سفارش شماره " + done + " از برگر لند"),
                rows(page, R.id.rvDoneOrders));
        // The badges are told apart only by their tint: blue for the open order, red for the
        // rejected one, green for the delivered one.
        assertEquals(tint("#2196F3"), badge(page, R.id.rvProcessingOrders, 0).getBackground().getColorFilter());
        assertEquals(tint("#F44336"), badge(page, R.id.rvDoneOrders, 0).getBackground().getColorFilter());
        assertEquals(tint("#4CAF50"), badge(page, R.id.rvDoneOrders, 1).getBackground().getColorFilter());

        badge(page, R.id.rvProcessingOrders, 0).performClick();
        Activity track = host.run(100);
        assertTrue(track instanceof OrderDetailSimpleActivity);
        View view = track.getWindow().getDecorView();
        host.await(() -> Host.texts(view).contains("سفارش شماره " + open) && Host.texts(view).contains("ثبت شده"));
        // The status changes only on the server here. The ten seconds of clock that follow let the
        // open screen show it without any tap.
        host.server.advanceOrder(open);
        host.run(10_000);
        host.await(() -> Host.texts(view).contains("تایید فروشگاه"));
        // Closing the tracking screen must bring Home back to the front.
        track.findViewById(R.id.imgClose).performClick();
        assertTrue(host.run(100) instanceof HomeActivity);
    }

    @Test
    public void pagingAppendsAndRefreshReplaces() {
        // Twelve orders give 24 texts, while the first page shows only 20 texts, which is ten
        // orders.
        for (int i = 0; i < 12; i++) {
            host.server.rejectOrder(customer.order("CASH", 2001, 1));
        }
        View page = openTab();
        host.await(() -> rows(page, R.id.rvDoneOrders).size() == 20);
        NestedScrollView scroll = page.findViewById(R.id.nestedScrollView);
        scrollToEnd(scroll);
        host.await(() -> rows(page, R.id.rvDoneOrders).size() == 24);
        // Text 23 is the title of the twelfth row, the first order placed. This shows the list is
        // newest first and page 2 holds the oldest orders.
        assertEquals("سفارش شماره 1001 از برگر لند", rows(page, R.id.rvDoneOrders).get(23));
        customer.tab(customer.tabs().content.trackOrderIcon); // coming back reloads page 1; paging goes on from page 2
        customer.tab(customer.tabs().content.ordersIcon);
        // Page 1 has replaced the 24 texts, not added to them, so the next scroll must fetch page
        // 2 again.
        host.await(() -> rows(page, R.id.rvDoneOrders).size() == 20);
        scrollToEnd(scroll);
        host.await(() -> rows(page, R.id.rvDoneOrders).size() == 24);

        long latest = customer.order("CASH", 2001, 1);
        host.server.rejectOrder(latest);
        // The pull is only taken as a refresh when the page is scrolled to the top.
        scroll.scrollTo(0, 0);
        Host.pull(page.findViewById(R.id.swipeRefreshLayout));
        host.run(0);
        // A refresh goes back to 20 texts, and its first title (text 1) is the newest order. This
        // shows the refresh replaced the paged rows.
        host.await(() -> rows(page, R.id.rvDoneOrders).size() == 20 && rows(page, R.id.rvDoneOrders).get(1).endsWith(latest + " از برگر لند"));
    }

    @Test
    public void noProcessingOrder() {
        // With only a finished order, the processing section is hidden and its empty-state view
        // shows instead.
        host.server.rejectOrder(customer.order("CASH", 2001, 1));
        View page = openTab();
        host.await(() -> rows(page, R.id.rvDoneOrders).size() == 2);
        assertTrue(page.findViewById(R.id.llNoActiceOrder).isShown());
        assertFalse(page.findViewById(R.id.order_proccess).isShown());
        assertEquals(List.of(), rows(page, R.id.rvProcessingOrders));
    }

    @Test
    public void profileOrdersTabListsThemWithoutHeader() {
        long open = customer.order("CASH", 1001, 2);
        openTab();
        customer.tab(customer.tabs().content.profileIcon);
        Fragment profile = Host.fragment(customer.home.getSupportFragmentManager(), ProfileFragment.class);
        ((TabLayout) profile.getView().findViewById(R.id.tblProfile)).getTabAt(2).select();
        host.run(600);
        View page = Host.fragment(profile.getChildFragmentManager(), OrdersFragment.class).getView();
        host.await(() -> rows(page, R.id.rvProcessingOrders).equals(List.of("ثبت شده", "سفارش شماره " + open + " از پیتزا نیما")));
        // The same list is embedded here without its own toolbar.
        assertFalse(page.findViewById(R.id.toolbar).isShown());
    }

    /** Starts the app signed in and taps the orders tab; returns page 1's view. */
    View openTab() {
        customer.start();
        customer.tab(customer.tabs().content.ordersIcon);
        // The view is taken at once and may still be empty, so callers await their rows.
        return Host.fragment(customer.home.getSupportFragmentManager(), OrdersFragment.class).getView();
    }

    /** Scrolls from the top down to the end of the page, as a finger does. */
    void scrollToEnd(NestedScrollView scroll) {
        // Jumping to the top first makes the second jump a real move, even when the page already
        // sits at its end.
        scroll.scrollTo(0, 0);
        host.run(0);
        // The child's height is at least the page's scroll range, so this lands on the last row,
        // where paging starts.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
    }

    /** The texts of a list's rows, in order. */
    static List<String> rows(View page, int list) {
        return Host.texts(page.findViewById(list));
    }

    static TextView badge(View page, int list, int row) {
        // getChildAt counts only attached row views, so row matches a list position only for rows
        // on screen.
        return ((RecyclerView) page.findViewById(list)).getChildAt(row).findViewById(R.id.txtStatus);
    }

    static PorterDuffColorFilter tint(String color) {
        // The expected filter uses MULTIPLY, so it only matches a badge tinted in that mode.
        return new PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.MULTIPLY);
    }
}
