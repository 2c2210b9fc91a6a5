package ir.zaldador.detal.search;

import static ir.zaldador.detal.Host.find;
import static ir.zaldador.detal.Host.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ir.zaldador.detal.Host;
import ir.zaldador.detal.R;
import ir.zaldador.detal.basket.BasketActivity;
import ir.zaldador.detal.home.comments.CommentsFragment;
import ir.zaldador.detal.home.storedetail.StoreDetailFragment;

/** Search stores and foods from home page 3 (a tall screen, so every result row is laid out). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SearchJobTest {

    private final Host host = new Host();
    private HomeUser user;
    private SearchFragment screen;

    @Before
    public void openSearchTab() {
        user = new HomeUser(host, "09121112233", "مریم");
        user.open();
        screen = user.searchTab();
        // The search tab is the home pager's page at index 3, so this fails if the tap landed
        // anywhere else.
        assertEquals(3, user.binding().content.viewPager.getCurrentItem());
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private List<String> shown() {
        // Running the looper with no delay first flushes work already posted, so texts set by a
        // just-finished bind are included.
        host.run(0);
        return Host.texts(screen.getView());
    }

    private String count(String food) {
        // Finds the row by its food name; the counter text is empty when none of that food is in
        // the basket, as the remove step in resultsFromTheSearchButton shows.
        return ((TextView) row(screen.getView(), food).findViewById(R.id.txtCount)).getText().toString();
    }

    private void tap(String food, int button) {
        row(screen.getView(), food).findViewById(button).performClick();
        // Each tap is followed by a second of looper time, which lets the row and the basket bar
        // update before the next read.
        host.run(1000);
    }

    @Test
    public void job() {
        HomeFragment tab = user.page(HomeFragment.class);
        user.search(screen, "پیتزا", true);
        // The first text is the phrase still in the search box, then each store header (name,
        // kind, rating, a zero, preparation time) followed by its matching foods; the sold-out
        // food shows a label in place of the second price.
        assertEquals(List.of("پیتزا", "پیتزا نیما", "پیتزا و ساندویچ", "4.2", "0", "30 دقیقه ", "پیتزا مخصوص", "ژامبون، قارچ، فلفل دلمه",
                "100,000 تومان", "120,000 تومان", "پیتزا سبزیجات", "تمام شد", "95,000 تومان"), shown());

        // Two adds and one remove: 0 → 1 → 2 → 1, so the counter must read "1".
        tap("پیتزا مخصوص", R.id.imgAdd);
        tap("پیتزا مخصوص", R.id.imgAdd);
        tap("پیتزا مخصوص", R.id.imgRemove);
        assertEquals("1", count("پیتزا مخصوص"));
        assertEquals(View.VISIBLE, screen.getView().findViewById(R.id.llBasket).getVisibility());
        // With one item ordered, the basket bar appears and its order count reads the same 1.
        assertEquals("1", ((TextView) screen.getView().findViewById(R.id.txtOrderCount)).getText().toString());

        // Tapping a store header opens that store's page in front inside the home page; the wait
        // ends once its address text is shown.
        Fragment detail = user.open(tab, row(screen.getView(), "پیتزا نیما"), "خیابان ولیعصر، پلاک ۱۲");
        assertTrue(detail instanceof StoreDetailFragment);
        assertTrue(detail.getView().isShown());
        user.home.onBackPressed();
        host.run(1000);
        // After back, the search screen that was in front is the same fragment instance, which is
        // why its counter state is still there when checked later.
        assertSame(screen, user.top(tab));
        assertTrue(screen.getView().isShown());

        // The like icon on a food row opens that food's comments page rather than adding anything
        // to the basket.
        Fragment comments = user.open(tab, row(screen.getView(), "پیتزا مخصوص").findViewById(R.id.imgLike), "نظرات کاربران");
        assertTrue(comments instanceof CommentsFragment);
        assertNotNull(find(comments.getView(), "هنوز امتیازی ثبت نشده است"));
        comments.getView().findViewById(R.id.img_back).performClick();
        host.run(1000);
        assertSame(screen, user.top(tab));
        assertEquals("1", count("پیتزا مخصوص"));

        screen.getView().findViewById(R.id.llBasket).performClick();
        // Tapping the basket bar moves to BasketActivity; host.run returns whichever activity is
        // then current.
        assertTrue(host.run(1000) instanceof BasketActivity);
        assertNotNull(find(host.current().getWindow().getDecorView(), "پیتزا مخصوص"));
    }

    /**
     * Results: every store that matches, as a header with its matching foods (none when only the
     * store's own text matches); a closed store's foods have no + and −.
     */
    @Test
    public void resultsFromTheSearchButton() {
        user.search(screen, "دو", false);
        Map<String, String> sent = host.server.lastRequest("stores/search");
        assertEquals(user.account.token, sent.get("token"));
        assertEquals("دو", sent.get("phrase"));
        assertEquals("", sent.get("tag"));
        // Stores whose own text matches but whose foods do not still appear as headers with no
        // food rows beneath them.
        assertEquals(List.of("دو", "پیتزا نیما", "پیتزا و ساندویچ", "4.2", "0", "30 دقیقه ",
                "برگر لند", "برگر ذغالی", "3.6", "0", "20 دقیقه ", "دوبل برگر", "۲۵۰ گرم گوشت", "117,000 تومان", "130,000 تومان",
                "کبابی شاندیز", "کباب و خوراک ایرانی", "4.8", "0", "40 دقیقه ", "چلو کباب کوبیده", "دو سیخ کوبیده با برنج", "140,000 تومان"), shown());
        // The closed store's food has its whole counter hidden, so it cannot be added.
        assertEquals(View.GONE, row(screen.getView(), "چلو کباب کوبیده").findViewById(R.id.llCounter).getVisibility());

        tap("دوبل برگر", R.id.imgAdd);
        assertEquals("1", count("دوبل برگر"));
        tap("دوبل برگر", R.id.imgRemove);
        // Adding then removing brings the count back to zero, shown as an empty counter, and with
        // nothing left in the basket the basket bar is hidden.
        assertEquals("", count("دوبل برگر"));
        assertEquals(View.GONE, screen.getView().findViewById(R.id.llBasket).getVisibility());
    }

    @Test
    public void noResultShowsTheEmptyChild() {
        user.search(screen, "سوشی", true);
        assertEquals("سوشی", host.server.lastRequest("stores/search").get("phrase"));
        ViewFlipper flipper = screen.getView().findViewById(R.id.viewFlipper);
        // Child 1 of the flipper is the empty-result view; child 0 holds the results list.
        assertEquals(1, flipper.getDisplayedChild());
        assertTrue(shown().contains(screen.getString(R.string.v1_no_result)));
    }

    /** An empty phrase sends nothing and marks the search box. */
    @Test
    public void emptyPhraseAsksForOne() {
        user.search(screen, "", false);
        // A null last request means the search endpoint was never called.
        assertNull(host.server.lastRequest("stores/search"));
        EditText input = screen.getView().findViewById(R.id.edtSearch);
        assertEquals(screen.getString(R.string.please_enter_search_key), String.valueOf(input.getError()));
        // The flipper stays on child 0, so an empty phrase switches away from neither the results
        // nor the empty view.
        assertEquals(0, ((ViewFlipper) screen.getView().findViewById(R.id.viewFlipper)).getDisplayedChild());
    }
}
