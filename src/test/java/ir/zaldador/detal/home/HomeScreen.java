package ir.zaldador.detal.home;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.util.ReflectionHelpers;

import ir.zaldador.detal.Host;
import ir.zaldador.detal.R;
import ir.zaldador.detal.address.Account;
import ir.zaldador.detal.home.browse.StoreFragment;

/**
 * The home screen as a signed-in user meets it: the app started from its launcher (location was
 * allowed before), the profile loaded a second later and the first store list shown; and what the
 * user sees, taps and how a device draws its frames.
 */
public final class HomeScreen {

    public final Host host;
    public HomeActivity home;

    /** Signs in as the mobile at the stand-in (with this name saved there, unless null), then starts the app. */
    public HomeScreen(Host host, String mobile, String name) {
        this(host, account(host, mobile, name));
    }

    /** A token of the mobile's account at the stand-in, with this name saved there unless null. */
    private static String account(Host host, String mobile, String name) {
        Account account = new Account(host, mobile);
        if (name != null) account.name(name);
        return account.token;
    }

    /** Starts the app signed in with the token. */
    public HomeScreen(Host host, String token) {
        this.host = host;
        home = (HomeActivity) host.launch(token);
        host.run(1000);
        host.await(() -> Host.prefs().contains("MAXSTORE"));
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

    /** Taps the store in the list shown and waits for its menu. */
    public void openStore(String store) {
        row(R.id.rvStores, store).performClick();
        host.run(100);
        host.await(() -> shown(R.id.rvFoods) != null && ((ViewGroup) shown(R.id.rvFoods)).getChildCount() > 0);
        frames();
    }

    /** Selects the store menu's food tab of this name and waits for the food. */
    public void foodTab(String name, String food) {
        TabLayout tabs = (TabLayout) shown(R.id.tlcategories);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (tabs.getTabAt(i).getText().toString().equals(name)) tabs.getTabAt(i).view.performClick();
        }
        frames();
        host.await(() -> texts(R.id.rvFoods).contains(food));
    }

    private static List<Fragment> fragments(FragmentManager manager, Class<?> type, List<Fragment> into) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) into.add(f);
            if (f.getHost() != null) fragments(f.getChildFragmentManager(), type, into);
        }
        return into;
    }

    /** Rotates the device: Home is built anew from its saved state. */
    public void recreate() {
        home = (HomeActivity) host.recreate();
        host.run(100);
        frames();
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
        return Host.row(shown(list), text);
    }

    /** The texts shown in the list, row by row. */
    public List<String> texts(int id) {
        return Host.texts(shown(id));
    }
}
