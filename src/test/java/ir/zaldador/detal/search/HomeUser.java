package ir.zaldador.detal.search;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ir.zaldador.detal.Host;
import ir.zaldador.detal.R;
import ir.zaldador.detal.binding.DrawerHomeBinding;
import ir.zaldador.detal.home.HomeActivity;

/**
 * A user of the backend stand-in, signed in through its endpoints, with a name (so the home
 * screen stays on its home page), who starts the app and finds what its pages show.
 */
public final class HomeUser {

    public final Host host;
    public final String token;
    public HomeActivity home;

    public HomeUser(Host host, String mobile, String name) {
        this.host = host;
        call("POST", "auth/signin", "mobile=" + mobile + "&phase=sms");
        token = call("POST", "auth/signin", "mobile=" + mobile + "&phase=verify&code=" + host.server.lastCode(mobile))
                .replaceAll(".*\"data\":\"([0-9a-f]+)\".*", "$1");
        call("POST", "profile/set?token=" + token, "name=" + URLEncoder.encode(name, StandardCharsets.UTF_8));
    }

    /** A request to the stand-in's API; the reply's text. */
    public String call(String method, String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(host.server.url() + "api/v1/mobile/" + path).openConnection();
            c.setRequestMethod(method);
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Orders one of the item for pickup, paid in cash: the user has then bought it. */
    public void buy(long itemId) {
        String cart = Base64.getEncoder().encodeToString(("[{\"item_id\":" + itemId + ",\"count\":1}]").getBytes(StandardCharsets.UTF_8));
        assertTrue(call("POST", "orders/cart/add?token=" + token, "orders=" + URLEncoder.encode(cart, StandardCharsets.UTF_8)
                + "&delivery_type=PICKUP&payment_type=CASH").contains("ثبت شد"));
    }

    public void comment(long itemId, int rate, String title, String text) {
        call("POST", "comments/add?token=" + token, "item_id=" + itemId + "&rate=" + rate + "&erate=" + rate
                + "&title=" + URLEncoder.encode(title, StandardCharsets.UTF_8) + "&text=" + URLEncoder.encode(text, StandardCharsets.UTF_8));
    }

    /** Starts the app signed in, as a device does, and waits until the home page lists its stores. */
    public HomeActivity open() {
        // The tracking page asks for location at start; this user granted it before.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        host.signIn(token);
        host.launch();
        host.run(1500); // the splash
        host.await(() -> host.current() instanceof HomeActivity);
        home = (HomeActivity) host.current();
        host.await(() -> find(page(ir.zaldador.detal.home.browse.HomeFragment.class).getView(), "پیتزا نیما") != null);
        host.run(1000); // the profile is asked for after a delay
        host.await(() -> binding().drawerMenu.nameText.getText().length() > 0);
        return home;
    }

    public DrawerHomeBinding binding() {
        return DataBindingUtil.getBinding(((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The home pager's page of this type. */
    public <T extends Fragment> T page(Class<T> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** The screen in front inside a page: the last child its manager added. */
    public Fragment top(Fragment page) {
        host.run(0);
        java.util.List<Fragment> kids = page.getChildFragmentManager().getFragments();
        return kids.get(kids.size() - 1);
    }

    /** Taps the view and returns the screen it opens in front inside the page, once that has shown its first text. */
    public Fragment open(Fragment page, View view, String text) {
        view.performClick();
        host.run(1000);
        Fragment screen = top(page);
        host.await(() -> find(screen.getView(), text) != null);
        host.run(500);
        return screen;
    }

    /** Taps the search tab and returns its search screen. */
    public SearchFragment searchTab() {
        binding().content.searchIcon.performClick();
        host.run(500);
        return (SearchFragment) top(page(HomeFragment.class));
    }

    /** Types the phrase and starts the search from the keyboard's search action or the search button. */
    public void search(SearchFragment screen, String phrase, boolean keyboard) {
        EditText input = screen.getView().findViewById(R.id.edtSearch);
        input.setText(phrase);
        if (keyboard) {
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        } else {
            screen.getView().findViewById(R.id.imgSearch).performClick();
        }
        host.await(() -> screen.getView().findViewById(R.id.rlLoading).getVisibility() == View.GONE);
        host.run(500);
    }

    /** The shown text view with exactly this text, or null. */
    public static TextView find(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row showing this text. */
    public static View row(View screen, String text) {
        View view = find(screen, text);
        assertTrue("no row " + text, view != null);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** Reads the dialog in front and closes it with its button. */
    public String closeDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("a dialog is shown", dialog != null && dialog.isShowing());
        String message = ((TextView) dialog.findViewById(R.id.dialogMessage)).getText().toString();
        dialog.findViewById(R.id.txtNo).performClick();
        host.run(500);
        return message;
    }
}
