/*
 * Tests the home page's browsing through the HomeScreen helper: the category tabs, the
 * sub-category chips, the sort filter chips and the store list each of these loads. The server
 * behind host records each stores request, and the tests read its page and filter parameters to
 * see what the screen asked for. load waits for a new request and for the loading view to go. The
 * chosen sort filter is kept in shared preferences under sortFilter and read back on the next
 * start. Smaller checks cover a closed store's status icon and the basket badge on the categories
 * page.
 */
package ir.zaldador.detal.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.zaldador.detal.Host;
import ir.zaldador.detal.R;
import ir.zaldador.detal.basket.BasketActivity;
import ir.zaldador.detal.home.HomeScreen;
import ir.zaldador.detal.home.browse.CategoriesFragment;
import ir.zaldador.detal.order.Shopper;

/** The categories, their sub-categories and the store lists on the home page. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobTest {

    /**
     * Key under which the server keeps the last stores request; that map holds parameters such as
     * page and filter.
     */
    private static final String STORES = "stores/get/{}";
    private final Host host = new Host();
    private HomeScreen screen;

    @After
    public void tearDown() {
        host.stop();
    }

    private Map<String, String> storesRequest() {
        return host.server.lastRequest(STORES);
    }

    /** Each row's texts, and the marked chip of a chip list. */
    private List<List<String>> rows(int list) {
        List<List<String>> rows = new ArrayList<>();
        ViewGroup rv = (ViewGroup) screen.shown(list);
        // Gives one list per child row, holding that row's texts in view order.
        for (int i = 0; i < rv.getChildCount(); i++) rows.add(Host.texts(rv.getChildAt(i)));
        return rows;
    }

    private String markedFilter() {
        String marked = null;
        ViewGroup rv = (ViewGroup) screen.shown(R.id.rvFilters);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // A filter chip counts as marked only when its check image is visible and its label is
            // fully opaque. Two marked chips fail the test, and none gives null.
            if (row.findViewById(R.id.imgSelected).getVisibility() == View.VISIBLE && row.findViewById(R.id.txtFilter).getAlpha() == 1f) {
                assertNull("one filter marked", marked);
                marked = Host.text(row.findViewById(R.id.txtFilter));
            }
        }
        return marked;
    }

    private String markedSubCategory() {
        String marked = null;
        ViewGroup rv = (ViewGroup) screen.shown(R.id.rvSubCategories);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // A sub-category chip counts as marked when it has a background. Its first text is
            // taken as its name, and a second marked chip fails the test.
            if (rv.getChildAt(i).getBackground() != null) {
                assertNull("one sub-category marked", marked);
                marked = Host.texts(rv.getChildAt(i)).get(0);
            }
        }
        return marked;
    }

    private static int icon(View row) {
        // Robolectric's shadow reports which drawable resource the status image was built from, so
        // tests can compare it with the on and off drawables.
        return shadowOf(((ImageView) row.findViewById(R.id.imgStatus)).getDrawable()).getCreatedFromResId();
    }

    /** Taps (or pulls) and waits for the stores that asks for. */
    private void load(Runnable action) {
        Map<String, String> before = storesRequest();
        action.run();
        // The maps are compared by reference, so a repeat request with equal parameters, such as a
        // pull reload, still counts as new.
        host.await(() -> storesRequest() != before && screen.shown(R.id.rlLoading) == null);
        host.run(500);
    }

    @Test
    public void job() {
        screen = new HomeScreen(host, "09120000041", "سارا");
        screen.browse();
        TabLayout tabs = (TabLayout) screen.shown(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("کافه", tabs.getTabAt(0).getText().toString());
        assertEquals("رستوران", tabs.getTabAt(1).getText().toString());
        assertEquals("opens on the last tab", 1, tabs.getSelectedTabPosition());
        assertEquals(List.of(List.of("فست فود"), List.of("ایرانی")), rows(R.id.rvSubCategories));
        assertEquals("فست فود", markedSubCategory());
        // The first load asks for page 1 with an empty filter, before any chip is tapped.
        assertEquals("1", storesRequest().get("page"));
        assertEquals("", storesRequest().get("filter"));
        assertEquals(List.of(List.of("پیتزا نیما", "پیتزا و ساندویچ", "4.2", "0", "30 دقیقه "),
                List.of("برگر لند", "برگر ذغالی", "3.6", "0", "20 دقیقه ")), rows(R.id.rvStores));
        assertEquals(R.drawable.store_status_on, icon(screen.row(R.id.rvStores, "پیتزا نیما")));
        assertEquals(List.of(List.of("همه"), List.of("بیشترین امتیاز"), List.of("سریع‌ترین"), List.of("فقط باز")), rows(R.id.rvFilters));
        assertEquals("همه", markedFilter());

        // Tapping a filter reloads with its key, saves that key under sortFilter and moves the
        // mark. The fastest-first order puts the burger shop on top.
        load(screen.row(R.id.rvFilters, "سریع‌ترین")::performClick);
        assertEquals("fast", storesRequest().get("filter"));
        assertEquals("fast", Host.prefs().getString("sortFilter", null));
        assertEquals("سریع‌ترین", markedFilter());
        assertEquals("برگر لند", rows(R.id.rvStores).get(0).get(0));

        // Changing the sub-category starts again at page 1 but keeps the chosen filter.
        load(screen.row(R.id.rvSubCategories, "ایرانی")::performClick);
        assertEquals("ایرانی", markedSubCategory());
        assertEquals("1", storesRequest().get("page"));
        assertEquals("fast", storesRequest().get("filter"));
        assertEquals(List.of("برگر لند", "کبابی شاندیز"), List.of(rows(R.id.rvStores).get(0).get(0), rows(R.id.rvStores).get(1).get(0)));

        // Pulling reloads the same two stores, and afterwards the refresh indicator must be off.
        load(this::pull);
        assertEquals(2, rows(R.id.rvStores).size());
        assertFalse(((SwipeRefreshLayout) screen.shown(R.id.swipe)).isRefreshing());
    }

    /** The user pulls the store list down and lets go. */
    private void pull() {
        View list = screen.shown(R.id.swipe);
        // The swipe layout gets a down at y 50, 33 moves from 60 to 700 in steps of 20, and an up
        // at 700, all stamped with one time. The drag is long enough for the layout to start the
        // refresh that load waits for.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 60; y <= 700; y += 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 700, 0));
        screen.frames();
    }

    @Test
    public void savedFilterIsReusedOnStart() {
        // Saved before the screen starts, so the first stores request already carries rate and
        // that chip is marked.
        Host.prefs().edit().putString("sortFilter", "rate").commit();
        screen = new HomeScreen(host, "09120000042", "سارا");
        screen.browse();
        assertEquals("rate", storesRequest().get("filter"));
        assertEquals("بیشترین امتیاز", markedFilter());
    }

    @Test
    public void closedStoreShownAsClosed() {
        screen = new HomeScreen(host, "09120000043", "سارا");
        screen.browse();
        // The closed kebab shop is only listed under the second sub-category, so that one is
        // loaded first.
        load(screen.row(R.id.rvSubCategories, "ایرانی")::performClick);
        View closed = screen.row(R.id.rvStores, "کبابی شاندیز");
        // A closed store shows the off drawable and no animation, while the open burger shop
        // beside it keeps the on drawable.
        assertEquals(R.drawable.store_status_off, icon(closed));
        assertNull(closed.findViewById(R.id.imgStatus).getAnimation());
        assertEquals(R.drawable.store_status_on, icon(screen.row(R.id.rvStores, "برگر لند")));
    }

    @Test
    public void cartIconShowsBasketCountAndOpensBasket() {
        // Two lines of the same store with counts 2 and 3. The badge shows their sum, 5, not the
        // number of lines.
        Shopper.add(2, "برگر لند", 0, 0, 2001, "برگر", null, 0, 0, 2);
        Shopper.add(2, "برگر لند", 0, 0, 2002, "برگر", null, 0, 0, 3);
        screen = new HomeScreen(host, "09120000044", "سارا");
        screen.browse();
        View categories = screen.fragment(CategoriesFragment.class).getView();
        assertEquals("5", Host.text(categories.findViewById(R.id.txtOrderCount)));
        assertTrue(categories.findViewById(R.id.txtOrderCount).isShown());
        ((View) categories.findViewById(R.id.img_basket).getParent()).performClick();
        // Tapping the basket image's parent view opens the basket activity.
        assertTrue(host.run(100) instanceof BasketActivity);
    }
}
