/*
 * Opens a store's page in the home tab through HomeScreen and checks how the page's header and
 * food rows are bound: an open store with a discount, a rating and a picture, plain and sold-out
 * foods, and a closed store that hides ordering. Each test signs in its own mobile number and then
 * goes through open, which browses, optionally filters by sub-category, taps the store and returns
 * the data binding of the detail fragment's view. Small helpers read which drawable resource an
 * image came from, whether a text is struck through, and whether a view is visible.
 */
package ir.zaldador.detal.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.zaldador.detal.Host;
import ir.zaldador.detal.R;
import ir.zaldador.detal.address.Account;
import ir.zaldador.detal.binding.HomeFragmentBinding;
import ir.zaldador.detal.home.HomeScreen;
import ir.zaldador.detal.home.browse.CategoriesFragment;
import ir.zaldador.detal.home.storedetail.StoreDetailFragment;

/** A store's page in the home tab, with its food menu. */
@RunWith(RobolectricTestRunner.class)
public class StoreDetailJobTest {

    private final Host host = new Host();
    private HomeScreen screen;

    @After
    public void tearDown() {
        host.stop();
    }

    /** Taps the store in the list (of this sub-category) and waits for its menu. */
    private HomeFragmentBinding open(String subCategory, String store) {
        // Optionally taps a sub-category first and waits until the store list contains the store,
        // then taps it; findBinding reads back the binding the detail fragment inflated for its
        // view, and in that binding txtCount holds the store name and txtName its address, as the
        // asserts in job show.
        screen.browse();
        if (subCategory != null) {
            screen.row(R.id.rvSubCategories, subCategory).performClick();
            host.await(() -> screen.texts(R.id.rvStores).contains(store));
        }
        screen.openStore(store);
        return DataBindingUtil.findBinding(screen.fragment(StoreDetailFragment.class).getView());
    }

    private static int icon(ImageView view) {
        // The shadow drawable remembers the resource id it was inflated from, so the tests compare
        // icons by resource rather than by pixels.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static boolean struck(View row, int id) {
        // Masks the strike-through bit of the paint flags, so any other flags on the text do not
        // matter.
        return (((TextView) row.findViewById(id)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0;
    }

    private static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void job() {
        Account user = new Account(host, "09120000031");
        user.name("سارا");
        user.comment(1001, 5, "", "");
        screen = new HomeScreen(host, user.token);
        HomeFragmentBinding detail = open(null, "پیتزا نیما");
        assertEquals("پیتزا نیما", detail.txtCount.getText().toString());
        assertEquals("خیابان ولیعصر، پلاک ۱۲", detail.txtName.getText().toString());
        assertEquals("باز است", detail.txtStatus.getText().toString());
        assertEquals(R.drawable.store_status_on, icon(detail.imgThird));
        assertEquals("حداکثر زمان آماده سازی: 30 دقیقه", detail.txtTotal.getText().toString());
        assertEquals("x1", detail.txtDate.getText().toString());
        assertTrue(detail.txtDate.isShown());
        assertEquals("rated 5", R.drawable.good, icon(detail.imgSecond));
        assertEquals("10% تخفیف روی همه سفارش‌ها", detail.txtPrice.getText().toString());
        assertTrue(detail.txtPrice.isShown());
        assertTrue("the image came", detail.profileImage.isShown());
        assertEquals(List.of("پیتزا", "نوشیدنی"), List.of(detail.tabLayout.getTabAt(0).getText().toString(), detail.tabLayout.getTabAt(1).getText().toString()));
        // The page opens on the last menu tab, so the first food rows shown are the drinks, not
        // the pizzas.
        assertEquals("opens on the last tab", 1, detail.tabLayout.getSelectedTabPosition());
        assertEquals(List.of("نوشابه", "قوطی ۳۳۰ میلی‌لیتر", "15,000 تومان"), screen.texts(R.id.rvFoods));

        screen.foodTab("پیتزا", "پیتزا مخصوص");
        View pizza = screen.row(R.id.rvFoods, "پیتزا مخصوص");
        // The old price is shown struck through next to the current one.
        assertEquals(List.of("x1", "پیتزا مخصوص", "ژامبون، قارچ، فلفل دلمه", "100,000 تومان", "120,000 تومان"), Host.texts(pizza));
        assertTrue(struck(pizza, R.id.txtPrice));
        assertEquals(R.drawable.good, icon(pizza.findViewById(R.id.imgLike)));
        assertTrue("has an image", shown(pizza, R.id.llPhoto));
        assertTrue(shown(pizza, R.id.llCounter));

        // imgFirst returns to the categories list; after the frames settle, the detail fragment is
        // gone and the store list is visible again.
        detail.imgFirst.performClick();
        host.run(500);
        screen.frames();
        assertNull(screen.fragment(StoreDetailFragment.class));
        assertTrue(screen.fragment(CategoriesFragment.class).isVisible());
        assertTrue(screen.texts(R.id.rvStores).contains("پیتزا نیما"));
    }

    @Test
    public void plainPriceAndSoldOutItem() {
        screen = new HomeScreen(host, "09120000032", "سارا");
        open(null, "پیتزا نیما");
        View drink = screen.row(R.id.rvFoods, "نوشابه");
        // A food with one price has its struck-price view hidden, and with no image its photo area
        // is hidden too.
        assertFalse("no struck price", shown(drink, R.id.txtPrice));
        assertFalse("no image", shown(drink, R.id.llPhoto));
        assertTrue(shown(drink, R.id.llCounter));

        screen.foodTab("پیتزا", "پیتزا سبزیجات");
        View soldOut = screen.row(R.id.rvFoods, "پیتزا سبزیجات");
        assertTrue(shown(soldOut, R.id.txtFinished));
        // A sold-out food shows the finished label and loses its counter, while another food in
        // the same tab keeps its counter and shows no label.
        assertFalse("no order buttons", shown(soldOut, R.id.llCounter));
        assertFalse(shown(screen.row(R.id.rvFoods, "پیتزا مخصوص"), R.id.txtFinished));
    }

    @Test
    public void closedStoreHidesOrderButtons() {
        screen = new HomeScreen(host, "09120000033", "سارا");
        // The closed store is reached through the "ایرانی" sub-category filter, which waits for it
        // to appear in the store list before tapping.
        HomeFragmentBinding detail = open("ایرانی", "کبابی شاندیز");
        assertEquals("بسته است", detail.txtStatus.getText().toString());
        assertEquals(R.drawable.store_status_off, icon(detail.imgThird));
        // The closed store shows no discount line, and its foods hide both the counter and the
        // sold-out label.
        assertFalse(detail.txtPrice.isShown());
        View kebab = screen.row(R.id.rvFoods, "چلو کباب کوبیده");
        assertFalse(shown(kebab, R.id.llCounter));
        assertFalse(shown(kebab, R.id.txtFinished));
    }
}
