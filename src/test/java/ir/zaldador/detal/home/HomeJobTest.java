/*
 * Tests the Home activity under Robolectric. Each test builds a HomeScreen, which signs a mobile
 * in on host.server and launches the app. Some tests first write server settings that the profile
 * load reads during that construction. tap and back both run the looper 100 ms and then draw
 * frames, so animations such as the drawer's settle before the assertions. Pager pages are checked
 * by index: 0 profile, 1 orders, 2 home, 3 search and 4 track order, with 2 the start page and
 * where back from any tab lands.
 */
package ir.zaldador.detal.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ir.zaldador.detal.Host;
import ir.zaldador.detal.R;
import ir.zaldador.detal.binding.AbstractHomeActivityBinding;
import ir.zaldador.detal.binding.AbstractHomeFragmentBinding;
import ir.zaldador.detal.binding.ProfileMenuBinding;
import ir.zaldador.detal.deposit.DepositActivity;
import ir.zaldador.detal.home.browse.CategoriesFragment;
import ir.zaldador.detal.home.storedetail.StoreDetailFragment;
import ir.zaldador.detal.tos.TosActivity;

/** The home pager's tabs, the drawer with the profile, and the update dialog. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

    /**
     * JUnit 4 makes a new instance per test method, so each test gets its own Host.
     */
    private final Host host = new Host();
    /**
     * Set inside each test, because server settings must be written before HomeScreen starts the
     * app.
     */
    private HomeScreen screen;

    @After
    public void tearDown() {
        // Stops the host after every test.
        host.stop();
    }

    private AbstractHomeActivityBinding tabs() {
        return screen.home.binding.content;
    }

    private ProfileMenuBinding drawer() {
        return screen.home.binding.drawerMenu;
    }

    private boolean drawerOpen() {
        // The drawer is attached at the right edge, so RIGHT is the gravity to query.
        return screen.home.binding.drawerLayout.isDrawerOpen(Gravity.RIGHT);
    }

    /** The drawable resources the bottom icons show: profile, orders, search, track order. */
    private List<Integer> icons() {
        // The list order is profile, orders, search, track, which are pages 0, 1, 3 and 4. The
        // home page 2 has no icon here, so on page 2 all four show their plain drawables.
        return List.of(icon(tabs().profileIcon), icon(tabs().ordersIcon), icon(tabs().searchIcon), icon(tabs().trackOrderIcon));
    }

    private static int icon(ImageView view) {
        // Robolectric's shadow records the resource a drawable was created from, so selected and
        // plain icons are told apart by resource id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private void tap(View view) {
        view.performClick();
        host.run(100);
        // Robolectric draws no frames on its own, and view animations only advance when drawn.
        screen.frames();
    }

    private void back() {
        // onBackPressed is called directly, as the system back key would trigger it.
        screen.home.onBackPressed();
        host.run(100);
        screen.frames();
    }

    /** Opens the drawer from the menu button of the categories' toolbar. */
    private void openDrawer() {
        View categories = screen.fragment(CategoriesFragment.class).getView();
        // The menu button lives in the categories fragment's bound layout, so it is reached
        // through DataBindingUtil on that fragment's view.
        tap(((AbstractHomeFragmentBinding) DataBindingUtil.findBinding(categories)).menuButton);
        assertTrue(drawerOpen());
    }

    @Test
    public void job() {
        screen = new HomeScreen(host, "09120000021", "سارا");
        HomeActivity home = screen.home;
        // The pager holds five pages.
        assertEquals(5, tabs().viewPager.getAdapter().getCount());
        // With a saved name the app opens on page 2.
        assertEquals(2, screen.page());
        assertEquals("سارا", Host.text(drawer().nameText));
        assertEquals("9 صبح  الی 22 شب ", Host.text(drawer().supportHoursText));
        // The deposit line is two string resources around the amount, so a new account reads " 0 "
        // between them.
        assertEquals(home.getString(R.string.your_deposite) + " 0 " + home.getString(R.string.is), Host.text(drawer().depositText));
        assertEquals(View.VISIBLE, drawer().depositButton.getVisibility());
        // The profile load stores the online-payment flag and the store limit in shared
        // preferences. With no settings written, ONLINE is true and MAXSTORE is 2.
        assertTrue(Host.prefs().getBoolean("ONLINE", false));
        assertEquals(2, Host.prefs().getInt("MAXSTORE", 0));
        // With no version settings on host.server, no dialog is created at all.
        assertNull("no update offered", ShadowDialog.getLatestDialog());

        tap(tabs().profileIcon);
        assertEquals(0, screen.page());
        // Selecting a tab swaps only its own icon to the _selected drawable, and the other three
        // stay plain.
        assertEquals(List.of(R.drawable.bottom_profile_selected, R.drawable.timer, R.drawable.bottom_search, R.drawable.motor), icons());
        tap(tabs().ordersIcon);
        assertEquals(1, screen.page());
        assertEquals(List.of(R.drawable.bottom_profile, R.drawable.timer_selected, R.drawable.bottom_search, R.drawable.motor), icons());
        tap(tabs().searchIcon);
        assertEquals(3, screen.page());
        assertEquals(List.of(R.drawable.bottom_profile, R.drawable.timer, R.drawable.bottom_search_selected, R.drawable.motor), icons());
        tap(tabs().trackOrderIcon);
        assertEquals(4, screen.page());
        assertEquals(List.of(R.drawable.bottom_profile, R.drawable.timer, R.drawable.bottom_search, R.drawable.motor_selected), icons());
        // The home button's click handler sits on the parent of imgBottomMenu, not on the image.
        tap((View) home.findViewById(R.id.imgBottomMenu).getParent());
        assertEquals(2, screen.page());
        assertEquals(List.of(R.drawable.bottom_profile, R.drawable.timer, R.drawable.bottom_search, R.drawable.motor), icons());

        openDrawer();
        // With the drawer open, back only closes the drawer, so Home stays in front on page 2.
        back();
        assertFalse(drawerOpen());
        assertSame(home, host.current());
        assertEquals(2, screen.page());
    }

    @Test
    public void drawerButtons() {
        screen = new HomeScreen(host, "09120000022", "سارا");
        openDrawer();
        // A drawer button moves the pager to its page and closes the drawer.
        tap(drawer().profileButton);
        assertEquals(0, screen.page());
        assertFalse(drawerOpen());
        openDrawer();
        tap(drawer().ordersButton);
        assertEquals(1, screen.page());
        openDrawer();
        tap(drawer().trackOrderButton);
        assertEquals(4, screen.page());
        assertFalse(drawerOpen());

        openDrawer();
        // Terms and deposit open new activities, so the click is not followed by frames, and
        // run(100) returns the activity now in front.
        drawer().termsButton.performClick();
        assertTrue(host.run(100) instanceof TosActivity);
        // Finishing the opened screen brings Home back in front.
        host.current().finish();
        assertSame(screen.home, host.run(100));
        drawer().depositButton.performClick();
        assertTrue(host.run(100) instanceof DepositActivity);
        host.current().finish();
        assertSame(screen.home, host.run(100));

        tap(drawer().recommendButton);
        // Recommend sends a chooser whose wrapped EXTRA_INTENT is the ACTION_SEND carrying the
        // share text.
        Intent share = host.outside.remove(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("با معرفی دوستان خود ۱۰٬۰۰۰ تومان اعتبار هدیه بگیرید", share.getStringExtra(Intent.EXTRA_TEXT));
        tap(drawer().rateButton);
        // Rate opens the app's details page, restricted to the Bazaar store package.
        Intent rate = host.outside.remove(0);
        assertEquals("bazaar://details?id=ir.zaldador.detal", rate.getDataString());
        assertEquals("com.farsitel.bazaar", rate.getPackage());
        tap(drawer().callCenterButton);
        // Call center first asks in a dialog, and only its yes button dials.
        Dialog call = ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(call.getWindow().getDecorView()).contains(screen.home.getString(R.string.call_detal)));
        tap(call.findViewById(R.id.txtYes));
        Intent dial = host.outside.remove(0);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Only the tel scheme is checked, not the number.
        assertEquals("tel", dial.getData().getScheme());
    }

    @Test
    public void forcedUpdateWhenBelowMinimumVersion() {
        // Settings go in before HomeScreen is built, because the profile load that reads them runs
        // during construction.
        host.server.setting("android_version", "1.2");
        host.server.setting("min_android_version", "1.1");
        screen = new HomeScreen(host, "09120000023", "سارا");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The forced-update dialog cannot be cancelled by back or an outside tap.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(screen.home.getString(R.string.update_available), Host.text(dialog.findViewById(R.id.dialogMessage)));
        dialog.findViewById(R.id.txtYes).performClick();
        // Accepting finishes the app, so no activity is in front, and sends the store's web page
        // outside.
        assertNull("the app closes", host.run(100));
        assertEquals("https://cafebazaar.ir/app/ir.zaldador.detal/", host.outside.remove(0).getDataString());
    }

    @Test
    public void forcedUpdateRefusedClosesTheApp() {
        // Only a minimum version is set here. Refusing a forced update closes the app and opens
        // nothing outside.
        host.server.setting("min_android_version", "2.0");
        screen = new HomeScreen(host, "09120000024", "سارا");
        ShadowDialog.getLatestDialog().findViewById(R.id.txtNo).performClick();
        assertNull(host.run(100));
        assertTrue(host.outside.isEmpty());
    }

    @Test
    public void optionalUpdateWhenBelowLatestVersionOnly() {
        // Only the latest version is set, so the offer is optional and declining keeps Home
        // running.
        host.server.setting("android_version", "1.0.1");
        screen = new HomeScreen(host, "09120000025", "سارا");
        assertEquals(screen.home.getString(R.string.update_available), host.dialog());
        assertSame("declined, the app goes on", screen.home, host.run(100));
        assertTrue(host.outside.isEmpty());
    }

    @Test
    public void depositButtonHiddenWhenOnlinePaymentIsOff() {
        // online_android set to "0" turns online payment off. The button is then GONE, and ONLINE
        // is stored as false.
        host.server.setting("online_android", "0");
        screen = new HomeScreen(host, "09120000026", "سارا");
        assertEquals(View.GONE, drawer().depositButton.getVisibility());
        // The default of true makes this pass only if false was actually written.
        assertFalse(Host.prefs().getBoolean("ONLINE", true));
    }

    @Test
    public void firstLoadWithoutNameOpensProfilePage() {
        // A null name is not saved on host.server, so the profile has no name, and Home opens on
        // page 0 with an empty name in the drawer.
        screen = new HomeScreen(host, "09120000027", null);
        assertEquals(0, screen.page());
        assertEquals("", Host.text(drawer().nameText));
    }

    @Test
    public void backFromEachKindOfPage() {
        screen = new HomeScreen(host, "09120000028", "سارا");
        // Back from each tab returns to page 2 with every icon plain again.
        for (View icon : List.of(tabs().profileIcon, tabs().ordersIcon, tabs().trackOrderIcon, tabs().searchIcon)) {
            tap(icon);
            back();
            assertEquals(2, screen.page());
            assertEquals(List.of(R.drawable.bottom_profile, R.drawable.timer, R.drawable.bottom_search, R.drawable.motor), icons());
        }
        // browse waits until every store list shown has rows.
        screen.browse();
        tap(screen.row(R.id.rvStores, "پیتزا نیما"));
        assertTrue(screen.fragment(StoreDetailFragment.class) != null);
        back();
        // Back closes only the store detail fragment, and Home stays in front.
        assertNull("the store page closes", screen.fragment(StoreDetailFragment.class));
        assertSame(screen.home, host.current());
        openDrawer();
        // The first back only closes the drawer. The next back, on page 2, finishes the app.
        back();
        assertSame(screen.home, host.current());
        back();
        assertNull("the app closes", host.current());
    }
}
