/*
 * Tests basket changes made from a store's food list on Home. Each test signs in, browses and
 * opens the pizza store. tap presses a row's add or remove button, then runs the looper and draws
 * frames so the row and bars update. counts reads three views that mirror the basket: the store
 * page's bar, the categories' badge and the search tab's bar. The tests expect all three to agree
 * with Shopper.basket().
 */
package ir.zaldador.detal.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.zaldador.detal.Host;
import ir.zaldador.detal.R;
import ir.zaldador.detal.basket.BasketActivity;
import ir.zaldador.detal.binding.HomeFragmentBinding;
import ir.zaldador.detal.home.HomeScreen;
import ir.zaldador.detal.home.browse.CategoriesFragment;
import ir.zaldador.detal.home.comments.CommentsFragment;
import ir.zaldador.detal.home.storedetail.StoreDetailFragment;
import ir.zaldador.detal.order.Shopper;
import ir.zaldador.detal.search.SearchFragment;
import ir.zaldador.detal.service.model.Basket;

/** Adding foods to the basket from a store's menu, and the basket bars and badge. */
@RunWith(RobolectricTestRunner.class)
public class AddFoodsJobTest {

    /**
     * Used both to open the store and to check the store name saved in the basket.
     */
    private static final String PIZZA_SHOP = "پیتزا نیما";
    private final Host host = new Host();
    private HomeScreen screen;

    @After
    public void tearDown() {
        // Stops the host after every test.
        host.stop();
    }

    /** Taps the food row's button. */
    private View tap(String food, int button) {
        // The row is found by its text among the rvFoods rows the user sees.
        View row = screen.row(R.id.rvFoods, food);
        row.findViewById(button).performClick();
        host.run(100);
        screen.frames();
        return row;
    }

    private static List<Basket.Store> stores() {
        // The basket as saved, read through Shopper rather than through the screen.
        return Shopper.basket().getStores();
    }

    /** The counts the store page's bar, the categories' badge and the search tab's bar show ("" when hidden). */
    private List<String> counts() {
        HomeFragmentBinding detail = DataBindingUtil.findBinding(screen.fragment(StoreDetailFragment.class).getView());
        View categories = screen.fragment(CategoriesFragment.class).getView();
        View search = screen.fragment(SearchFragment.class).getView();
        // A hidden bar or badge yields "" whatever text it still holds, so an empty basket reads
        // as three empty strings.
        return List.of(detail.llFirst.isShown() ? detail.txtBasketCount.getText().toString() : "",
                categories.findViewById(R.id.txtOrderCount).getVisibility() == View.VISIBLE ? Host.text(categories.findViewById(R.id.txtOrderCount)) : "",
                search.findViewById(R.id.llBasket).getVisibility() == View.VISIBLE ? Host.text(search.findViewById(R.id.txtOrderCount)) : "");
    }

    @Test
    public void job() {
        screen = new HomeScreen(host, "09120000051", "سارا");
        screen.browse();
        screen.openStore(PIZZA_SHOP);
        // Before anything is added, all three are hidden.
        assertEquals(List.of("", "", ""), counts());

        View row = tap("نوشابه", R.id.imgAdd);
        // The first add creates one store entry with id 1, minimum order 30000 and maximum prepare
        // time 1800, as host.server serves them.
        assertEquals(1, stores().size());
        Basket.Store store = stores().get(0);
        assertEquals(List.of(1L, PIZZA_SHOP, 30000L, 1800L), List.of(store.getStoreId(), store.getStoreName(), store.getMinOrder(), store.getMaxPrepareTime()));
        Basket.Order order = store.getOrders().get(0);
        // Price and priceOff are both 15000, since the drink has no discount, and the count starts
        // at 1.
        assertEquals(List.of(1003L, "نوشابه", "قوطی ۳۳۰ میلی‌لیتر", 15000L, 15000L, 1),
                List.of(order.getItemId(), order.getName(), order.getDescription(), order.getPrice(), order.getPriceOff(), order.getCount()));
        assertEquals("1", Host.text(row.findViewById(R.id.txtCount)));
        // The remove button shows only while the count is above zero.
        assertTrue(row.findViewById(R.id.imgRemove).isShown());
        assertEquals(List.of("1", "1", "1"), counts());

        // A second add raises the count on the same order object rather than adding a new order.
        tap("نوشابه", R.id.imgAdd);
        assertEquals(2, order.getCount());
        assertEquals("2", Host.text(row.findViewById(R.id.txtCount)));
        assertEquals(List.of("2", "2", "2"), counts());

        tap("نوشابه", R.id.imgRemove);
        assertEquals(1, order.getCount());
        assertEquals(List.of("1", "1", "1"), counts());
        // Removing the last unit drops both the order and its store from the basket.
        tap("نوشابه", R.id.imgRemove);
        assertTrue("the emptied store leaves the basket", stores().isEmpty());
        assertEquals("", Host.text(row.findViewById(R.id.txtCount)));
        // The row's count goes blank and its remove button hides again.
        assertFalse(row.findViewById(R.id.imgRemove).isShown());
        assertEquals(List.of("", "", ""), counts());

        tap("نوشابه", R.id.imgAdd);
        ((HomeFragmentBinding) DataBindingUtil.findBinding(screen.fragment(StoreDetailFragment.class).getView())).llFirst.performClick();
        assertTrue(host.run(100) instanceof BasketActivity);
    }

    @Test
    public void menuAndCommentsStillWorkAfterTheScreenIsRebuilt() {
        screen = new HomeScreen(host, "09120000054", "سارا");
        screen.browse();
        screen.openStore(PIZZA_SHOP);
        // recreate rebuilds Home from its saved state as a rotation does. The menu reloads, so the
        // food row is awaited before it is tapped.
        screen.recreate();
        host.await(() -> screen.texts(R.id.rvFoods).contains("نوشابه"));
        View row = tap("نوشابه", R.id.imgAdd);
        assertEquals(PIZZA_SHOP, stores().get(0).getStoreName());
        assertEquals("1", Host.text(row.findViewById(R.id.txtCount)));
        // The like icon on a food row opens the comments fragment.
        row.findViewById(R.id.imgLike).performClick();
        host.run(1000);
        assertTrue(screen.fragment(CommentsFragment.class) != null);
        screen.home.onBackPressed();
        host.run(1000);
        ((HomeFragmentBinding) DataBindingUtil.findBinding(screen.fragment(StoreDetailFragment.class).getView())).imgSecond.performClick();
        host.run(1000);
        assertTrue(screen.fragment(CommentsFragment.class) != null);
    }

    @Test
    public void secondFoodJoinsItsStoreAndSearchBarOpensBasket() {
        screen = new HomeScreen(host, "09120000052", "سارا");
        screen.browse();
        screen.openStore(PIZZA_SHOP);
        tap("نوشابه", R.id.imgAdd);
        // foodTab switches to the pizza tab and waits for the pizza row.
        screen.foodTab("پیتزا", "پیتزا مخصوص");
        tap("پیتزا مخصوص", R.id.imgAdd);
        assertEquals(1, stores().size());
        // The pizza joins the pizza store's entry as a second order, with price 120000 cut to
        // 100000.
        assertEquals(2, stores().get(0).getOrders().size());
        Basket.Order pizza = stores().get(0).getOrders().get(1);
        assertEquals(List.of(1001L, 120000L, 100000L, 1), List.of(pizza.getItemId(), pizza.getPrice(), pizza.getPriceOff(), pizza.getCount()));
        // The counts total the item units: one drink plus one pizza gives 2, the same figure two
        // drinks gave earlier.
        assertEquals(List.of("2", "2", "2"), counts());

        screen.search();
        View search = screen.fragment(SearchFragment.class).getView();
        // The search tab shows its basket bar while the basket has items, and tapping it opens the
        // basket screen.
        assertTrue(search.findViewById(R.id.llBasket).isShown());
        search.findViewById(R.id.llBasket).performClick();
        assertTrue(host.run(100) instanceof BasketActivity);
    }

    @Test
    public void storeLimitFromProfile() {
        // max_store 1 on host.server ends up as MAXSTORE 1 in preferences after the profile load.
        host.server.setting("max_store", "1");
        screen = new HomeScreen(host, "09120000053", "سارا");
        assertEquals(1, Host.prefs().getInt("MAXSTORE", 0));
        screen.browse();
        screen.openStore(PIZZA_SHOP);
        tap("نوشابه", R.id.imgAdd);
        screen.home.onBackPressed();
        // The wait and frames let the pizza store page close before the burger store is opened.
        host.run(500);
        screen.frames();
        screen.openStore("برگر لند");
        View burger = tap("چیزبرگر", R.id.imgAdd);
        // A food from a second store is refused with the limit of 1 in the message.
        assertEquals("شما حداکثر از 1 فروشگاه می توانید خرید کنید", host.dialog());
        // The basket is unchanged: only the pizza store, a blank burger count, and counts still 1.
        assertEquals(1, stores().size());
        assertEquals(PIZZA_SHOP, stores().get(0).getStoreName());
        assertEquals("", Host.text(burger.findViewById(R.id.txtCount)));
        assertEquals(List.of("1", "1", "1"), counts());
    }
}
