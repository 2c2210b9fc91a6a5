package ir.zaldador.detal.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import ir.zaldador.detal.DetalApplication;
import ir.zaldador.detal.Host;
import ir.zaldador.detal.R;
import ir.zaldador.detal.home.browse.StoreFragment;
import ir.zaldador.detal.service.model.Basket;
import ir.zaldador.detal.start.StartJobTest;

/**
 * The home screen as a signed-in user meets it: the app started from its launcher (location was
 * allowed before), the profile loaded a second later and the first store list shown; and what the
 * user sees, taps and how a device draws its frames.
 */
public final class HomeScreen {

    public final Host host;
    public final HomeActivity home;

    /** Signs in as the mobile at the stand-in (with this name saved there, unless null), then starts the app. */
    public HomeScreen(Host host, String mobile, String name) {
        this(host, account(host, mobile, name));
    }

    /** A token of the mobile's account at the stand-in, with this name saved there unless null. */
    public static String account(Host host, String mobile, String name) {
        String token = StartJobTest.token(host.server, mobile);
        if (name != null) post(host, "profile/set?token=" + token, "gender=1&notify_me=1&name=" + URLEncoder.encode(name, StandardCharsets.UTF_8));
        return token;
    }

    /** Starts the app signed in with the token. */
    public HomeScreen(Host host, String token) {
        this.host = host;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        host.signIn(token);
        host.launch();
        home = (HomeActivity) host.run(1500);
        host.run(1000);
        host.await(() -> prefs().contains("MAXSTORE"));
        host.run(100);
    }

    /** Taps the home button (unless on the home page) and waits for the store list of the tab it opens on. */
    public void browse() {
        if (page() != 2) ((View) home.findViewById(R.id.imgBottomMenu).getParent()).performClick();
        host.await(() -> {
            List<Fragment> pages = fragments(home.getSupportFragmentManager(), StoreFragment.class, new ArrayList<>());
            for (Fragment page : pages) {
                if (((ViewGroup) page.getView().findViewById(R.id.rvStores)).getChildCount() == 0) return false;
            }
            return pages.size() > 0;
        });
        host.run(100);
    }

    private static List<Fragment> fragments(FragmentManager manager, Class<?> type, List<Fragment> into) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) into.add(f);
            if (f.getHost() != null) fragments(f.getChildFragmentManager(), type, into);
        }
        return into;
    }

    /** A form posted to the stand-in's API (path with its query), answered with 200. */
    public static void post(Host host, String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(host.server.url() + "api/v1/mobile/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            assertTrue(c.getResponseCode() == 200);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    public static SharedPreferences prefs() {
        return Host.context().getSharedPreferences("detal", 0);
    }

    public static Basket basket() {
        return ((DetalApplication) Host.context()).getAppComponent().getBasket();
    }

    /** Taps the search tab's bottom icon. */
    public void search() {
        home.binding.content.searchIcon.performClick();
        host.run(100);
        frames();
    }

    public int page() {
        return home.binding.content.viewPager.getCurrentItem();
    }

    /** Draws frames for half a second, as the device does while views animate (Robolectric draws none). */
    public void frames() {
        if (home.isFinishing()) return;
        View decor = home.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Object attachInfo = ReflectionHelpers.getField(decor, "mAttachInfo");
        for (int i = 0; i < 30; i++) {
            ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
            decor.draw(new Canvas(bitmap));
            host.run(16);
        }
    }

    /** The fragment of this type the user sees (the last one added), or null. */
    public <T extends Fragment> T fragment(Class<T> type) {
        return find(home.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        T found = null;
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.isVisible()) found = type.cast(f);
            T inner = f.getHost() == null ? null : find(f.getChildFragmentManager(), type);
            if (inner != null) found = inner;
        }
        return found;
    }

    /** The view with this id on the page the user sees (page 2's current category tab first). */
    public View shown(int id) {
        return shown(home.getWindow().getDecorView(), id);
    }

    private static View shown(View view, int id) {
        if (!view.isShown() || view.getWidth() > 0 && !view.getGlobalVisibleRect(new android.graphics.Rect())) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = shown(group.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row of the list that shows this text. */
    public View row(int list, String text) {
        host.run(0);
        RecyclerView rv = (RecyclerView) shown(list);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (Host.texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + Host.texts(rv));
    }

    /** The texts shown in the list, row by row. */
    public List<String> texts(int id) {
        return Host.texts(shown(id));
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The message of the dialog in front; the user closes it with its left button. */
    public String dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("a dialog is shown", dialog != null && dialog.isShowing());
        String message = ((TextView) dialog.findViewById(R.id.dialogMessage)).getText().toString();
        dialog.findViewById(R.id.txtNo).performClick();
        host.run(100);
        return message;
    }

    /** Ends the test: the screens, the backend and the basket. */
    public void stop() {
        EventBus.getDefault().removeAllStickyEvents();
        for (Activity front = host.current(); front != null; front = host.run(0)) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) dialog.findViewById(R.id.txtNo).performClick();
            front.finish();
        }
        host.stop();
        basket().getStores().clear();
    }
}
