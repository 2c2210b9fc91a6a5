package ir.zaldador.detal.profile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.RuntimeEnvironment;

import ir.zaldador.detal.Host;
import ir.zaldador.detal.R;
import ir.zaldador.detal.binding.DrawerHomeBinding;
import ir.zaldador.detal.home.HomeActivity;

/**
 * A user of the backend stand-in (signed in through its endpoints, deposits charged and paid at the
 * bank, orders paid from the deposit) who starts the app signed in and taps the profile icon of the
 * home screen's bottom bar.
 */
public final class ProfileScreen {

    private final Host host;
    public final String token;
    public HomeActivity home;
    public DrawerHomeBinding homeBinding;

    public ProfileScreen(Host host, String mobile) {
        this.host = host;
        call("POST", "auth/signin", "mobile=" + mobile + "&phase=sms");
        token = field(call("POST", "auth/signin", "mobile=" + mobile + "&phase=verify&code=" + host.server.lastCode(mobile)), "data");
    }

    /** Charges the deposit at the bank's page; the bank marks the payment done. */
    public void charge(long amount) {
        assertTrue(host.server.markPaid(Long.parseLong(field(call("GET", "transactions/increase?amount=" + amount + "&token=" + token, null), "tid"))));
    }

    /** Orders one item for pickup, paid wholly from the deposit. */
    public void payFromDeposit(long itemId) {
        String cart = Base64.getEncoder().encodeToString(("[{\"item_id\":" + itemId + ",\"count\":1}]").getBytes(StandardCharsets.UTF_8));
        call("POST", "orders/cart/add", "orders=" + URLEncoder.encode(cart, StandardCharsets.UTF_8)
                + "&delivery_type=PICKUP&payment_type=CASH&use_deposite=1&token=" + token);
    }

    /** Starts the app signed in and opens the profile page; returns the ProfileFragment once its profile arrived. */
    public ProfileFragment open() {
        // The tracking page asks for location at start; this user granted it before.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        host.signIn(token);
        host.launch();
        host.run(1500); // the splash
        host.await(() -> host.current() instanceof HomeActivity);
        host.run(1000); // the pages load their data after a short delay
        home = (HomeActivity) host.current();
        homeBinding = DataBindingUtil.getBinding(((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0));
        homeBinding.content.profileIcon.performClick();
        ProfileFragment profile = fragment(ProfileFragment.class);
        View header = profile.getView().findViewById(R.id.llProfileHeader);
        host.await(() -> header.getVisibility() == View.VISIBLE);
        return profile;
    }

    /** Taps a tab of the profile page and returns its fragment once it has a view. */
    public <T extends Fragment> T tab(int position, Class<T> type) {
        ((TabLayout) home.findViewById(R.id.tblProfile)).getTabAt(position).select();
        host.run(500); // the pager scrolls to the tab
        T tab = fragment(type);
        host.await(() -> tab.getView() != null);
        return tab;
    }

    /** The fragment of that type among the home screen's pages and the profile page's tabs. */
    public <T extends Fragment> T fragment(Class<T> type) {
        T found = find(home.getSupportFragmentManager(), type);
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return found;
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            T found = type.isInstance(f) ? type.cast(f) : f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public String call(String method, String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(host.server.url() + "api/v1/mobile/" + path).openConnection();
            c.setRequestMethod(method);
            if (form != null) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\":\"?([^\",}]*)").matcher(json);
        if (!m.find()) {
            throw new AssertionError(name + " not in " + json);
        }
        return m.group(1);
    }
}
