/*
 * Runs the comment screens end to end through HomeUser helpers. Users buy the pizza and post
 * comments through their accounts. The tests then open a store's or a food's comments by tapping a
 * rating icon and read the listed texts and the five star bars. Comments are reached from a
 * store's detail header, from a food row on that detail screen, or from a food in search results.
 * Tapping the big stars on a food's comments opens the add screen, whose send posts to
 * comments/add; that request is read back from the server behind host. Whether the user bought the
 * item, and whether they commented before, changes what these screens show.
 */
package ir.zaldador.detal.comments;

import static ir.zaldador.detal.Host.find;
import static ir.zaldador.detal.Host.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.ViewFlipper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ir.zaldador.detal.Host;
import ir.zaldador.detal.R;
import ir.zaldador.detal.addComment.AddCommentActivity;
import ir.zaldador.detal.binding.StoreHomeBinding;
import ir.zaldador.detal.home.HomeActivity;
import ir.zaldador.detal.home.comments.CommentsFragment;
import ir.zaldador.detal.home.storedetail.StoreDetailFragment;
import ir.zaldador.detal.search.HomeFragment;
import ir.zaldador.detal.search.HomeUser;
import ir.zaldador.detal.search.SearchFragment;

/** Store and food comments, and adding one (a tall screen, so every row is laid out). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CommentsJobTest {

    /**
     * Item id of the pizza the users buy and comment on; it is sent as item_id "1001".
     */
    private static final long PIZZA = 1001;
    private final Host host = new Host();
    private final HomeUser user = new HomeUser(host, "09121110001", "مریم");

    @After
    public void tearDown() {
        host.stop();
    }

    private List<String> shown(Fragment screen) {
        // Lets pending work run so the texts reflect the latest load.
        host.run(0);
        return Host.texts(screen.getView());
    }

    /** The star bars, five stars first, as "count/total". */
    private static String bars(Fragment comments) {
        StringBuilder out = new StringBuilder();
        // With one 5-star and one 4-star comment this gives "1/2 1/2 0/2 0/2 0/2". With no
        // comments, every bar reads 0/0.
        for (int id : new int[]{R.id.progress5, R.id.progress4, R.id.progress3, R.id.progress2, R.id.progress1}) {
            ProgressBar bar = comments.getView().findViewById(id);
            out.append(out.length() == 0 ? "" : " ").append(bar.getProgress()).append('/').append(bar.getMax());
        }
        return out.toString();
    }

    /** Taps a rating icon and returns the comments it opens in the page, once loaded. */
    private Fragment comments(Fragment page, View icon) {
        return user.open(page, icon, "نظرات کاربران");
    }

    /** Taps the pizza shop's row and returns its detail screen, once its foods are listed. */
    private Fragment pizzaShop(Fragment page, View screen) {
        return user.open(page, row(screen, "پیتزا نیما"), "پیتزا مخصوص");
    }

    /** The food's rating icon on the screen. */
    private static View foodIcon(Fragment screen, String food) {
        return row(screen.getView(), food).findViewById(R.id.imgLike);
    }

    /** The search page's comments for the pizza, from its rating icon in the results. */
    private Fragment pizzaCommentsFromSearch() {
        SearchFragment search = user.searchTab();
        user.search(search, "پیتزا", true);
        return comments(user.page(HomeFragment.class), foodIcon(search, "پیتزا مخصوص"));
    }

    @Test
    public void job() {
        HomeUser other = new HomeUser(host, "09121110002", "سارا");
        // Another user's five-star comment makes the first rating, before this user adds one.
        other.buy(PIZZA);
        other.account.comment(PIZZA, 5, "عالی", "خیلی خوشمزه بود");
        user.buy(PIZZA);
        user.open();
        // Fully qualified because the imported HomeFragment is the search one, while the store
        // detail here opens from the browse page.
        Fragment page = user.page(ir.zaldador.detal.home.browse.HomeFragment.class);
        Fragment detail = pizzaShop(page, page.getView());
        assertTrue(detail instanceof StoreDetailFragment);

        StoreHomeBinding header = DataBindingUtil.getBinding(detail.getView());
        // The header's second image opens the store's comments, where each comment's title is
        // prefixed with the food name in brackets.
        Fragment storeComments = comments(page, header.imgSecond);
        assertTrue(storeComments instanceof CommentsFragment);
        assertEquals(List.of("پیتزا نیما", "نظرات کاربران", "میانگین 5.0 امتیاز", "(پیتزا مخصوص) عالی"), shown(storeComments).subList(0, 4));
        assertTrue(shown(storeComments).containsAll(List.of("توسط سارا", "خیلی خوشمزه بود")));
        // One comment, at five stars.
        assertEquals("1/1 0/1 0/1 0/1 0/1", bars(storeComments));
        storeComments.getView().findViewById(R.id.img_back).performClick();
        host.run(1000);
        // Back returns to the same detail fragment, so the food icon tapped next comes from its
        // rows.
        assertSame(detail, user.top(page));

        Fragment comments = comments(page, foodIcon(detail, "پیتزا مخصوص"));
        // This user bought the pizza, so the food's comments show the you-ordered-this-item text.
        assertTrue(shown(comments).containsAll(List.of("پیتزا مخصوص", "میانگین 5.0 امتیاز", "عالی", "توسط سارا", "خیلی خوشمزه بود",
                user.home.getString(R.string.you_ordered_this_item))));
        comments.getView().findViewById(R.id.llBigStars).performClick();
        Activity add = host.run(1000);
        assertTrue(add instanceof AddCommentActivity);
        assertTrue(Host.texts(add.getWindow().getDecorView()).containsAll(List.of("پیتزا نیما", "پیتزا مخصوص")));
        // The add screen names the store and the food, and the commented-before note is hidden
        // because this user has not commented yet.
        assertEquals(View.GONE, add.findViewById(R.id.txtCommentedBefore).getVisibility());
        ((RatingBar) add.findViewById(R.id.rating)).setRating(4);
        ((RatingBar) add.findViewById(R.id.eRating)).setRating(3);
        ((EditText) add.findViewById(R.id.txtTitle)).setText("عالی بود");
        ((EditText) add.findViewById(R.id.txtText)).setText("داغ رسید");
        add.findViewById(R.id.v2_send).performClick();
        // Waits until a dialog shows, then checks that the sent request holds exactly these
        // fields. The overall rate is 4 and the erate is 3, as whole numbers, and the item id is
        // sent as text.
        host.await(() -> Host.shownDialog() != null);
        assertEquals(Map.of("token", user.account.token, "item_id", "1001", "title", "عالی بود", "text", "داغ رسید", "rate", "4", "erate", "3"),
                host.server.lastRequest("comments/add"));
        assertEquals("نظر شما ثبت شد", host.dialog());
        // Once the dialog shows, the add screen is gone and the home activity is on top again.
        assertTrue(host.current() instanceof HomeActivity);

        comments.getView().findViewById(R.id.img_back).performClick();
        host.run(1000);
        // Opened again so the comments are loaded with the new one.
        comments = comments(page, foodIcon(detail, "پیتزا مخصوص"));
        List<String> shown = shown(comments);
        // Newest first: the new comment's title, author and text sit at positions 5, 7 and 8 with
        // its date at 6, and the earlier title follows at 9.
        assertEquals(List.of("عالی بود", "توسط مریم", "داغ رسید", "عالی"), List.of(shown.get(5), shown.get(7), shown.get(8), shown.get(9)));
        // The date is shown as a four-digit year, month and day, then hour:minute.
        assertTrue(shown.get(6).matches("\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d"));
        // The average uses the overall rating, not erate: (5 + 4) / 2 = 4.5. Each bar's max is now
        // 2.
        assertEquals("میانگین 4.5 امتیاز", shown.get(2));
        assertEquals("1/2 1/2 0/2 0/2 0/2", bars(comments));
    }

    /** No comments yet: the store's page shows its empty state; the food's, no rating and no writing without a purchase. */
    @Test
    public void noCommentsYet() {
        user.open();
        Fragment page = user.page(HomeFragment.class);
        Fragment comments = pizzaCommentsFromSearch();
        // Nobody has rated the pizza, so only the headers, the no-rating message, the write button
        // and the must-buy message are listed.
        assertEquals(List.of("پیتزا مخصوص", "نظرات کاربران", "هنوز امتیازی ثبت نشده است", "ثبت نظر",
                user.home.getString(R.string.you_dont_buy_before_from_this_store)), shown(comments));
        assertEquals("0/0 0/0 0/0 0/0 0/0", bars(comments));
        // Without a purchase the big stars open no add screen, and the home activity stays on top.
        comments.getView().findViewById(R.id.llBigStars).performClick();
        assertTrue(host.run(1000) instanceof HomeActivity);
        // Back leaves the food comments, and the pizza shop's row is then found in whatever
        // fragment is on top of the page.
        user.home.onBackPressed();
        host.run(1000);

        Fragment detail = pizzaShop(page, user.top(page).getView());
        // The store has no comments, so the wait is for the no-comment text, and the flipper shows
        // its third child, the empty state.
        Fragment storeComments = user.open(page, ((StoreHomeBinding) DataBindingUtil.getBinding(detail.getView())).imgSecond,
                user.home.getString(R.string.v1_no_comment));
        assertEquals(2, ((ViewFlipper) storeComments.getView().findViewById(R.id.viewFlipper)).getDisplayedChild());
        assertEquals(List.of("پیتزا نیما", user.home.getString(R.string.v1_no_comment)), shown(storeComments));
    }

    /** A title is required: nothing is sent and the screen stays. Here the user has commented before, and is told so. */
    @Test
    public void titleEmpty() {
        user.buy(PIZZA);
        // An earlier three-star comment by this user. Its request map is kept, so any new send
        // would replace it as the last request.
        user.account.comment(PIZZA, 3, "معمولی", "");
        Map<String, String> last = host.server.lastRequest("comments/add");
        user.open();
        pizzaCommentsFromSearch().getView().findViewById(R.id.llBigStars).performClick();
        Activity add = host.run(1000);
        // The add screen tells the user they have commented before.
        assertEquals(View.VISIBLE, add.findViewById(R.id.txtCommentedBefore).getVisibility());
        ((RatingBar) add.findViewById(R.id.rating)).setRating(5);
        ((EditText) add.findViewById(R.id.txtText)).setText("بهتر شده");
        // The rating and text are filled in, but the title is left empty.
        add.findViewById(R.id.v2_send).performClick();
        assertSame(add, host.run(1000));
        // The title field carries the enter-title error, the last comments/add request is still
        // the earlier map, no dialog shows, and the add screen stays open with the food name.
        assertEquals(add.getString(R.string.enter_comment_title), String.valueOf(((EditText) add.findViewById(R.id.txtTitle)).getError()));
        assertSame(last, host.server.lastRequest("comments/add"));
        assertNull(Host.shownDialog());
        assertNotNull(find(add.getWindow().getDecorView(), "پیتزا مخصوص"));
    }
}
