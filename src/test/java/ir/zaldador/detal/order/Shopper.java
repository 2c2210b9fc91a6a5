package ir.zaldador.detal.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ir.zaldador.detal.DetalApplication;
import ir.zaldador.detal.Host;
import ir.zaldador.detal.R;
import ir.zaldador.detal.binding.DeliveryTypeBinding;
import ir.zaldador.detal.home.HomeActivity;
import ir.zaldador.detal.service.model.EmptyModel;
import ir.zaldador.detal.service.model.Basket;
import ir.zaldador.detal.selectDeliveryType.DeliveryTypeActivity;

/**
 * A signed-in user of the backend stand-in for the checkout tests: an address, a wallet charge,
 * the app's basket filled as the store screens fill it, and what the user sees and taps.
 */
public final class Shopper {

    public static final String ADDRESS = "خیابان آزادی، پلاک ۵";
    public final Host host;
    public final String token;

    public Shopper(Host host) {
        this.host = host;
        String mobile = "09121234567";
        call("POST", "auth/signin", "mobile=" + mobile + "&phase=sms");
        token = call("POST", "auth/signin", "mobile=" + mobile + "&phase=verify&code=" + host.server.lastCode(mobile))
                .get("data").getAsString();
        host.signIn(token);
    }

    /** A request to the stand-in's API, as JSON. */
    public JsonObject call(String method, String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(host.server.url() + "api/v1/mobile/" + path).openConnection();
            c.setRequestMethod(method);
            if (method.equals("POST")) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Charges the wallet through the bank, paid. */
    public void charge(long amount) {
        long tid = call("GET", "transactions/increase?token=" + token + "&amount=" + amount, "").getAsJsonObject("data").get("tid").getAsLong();
        assertTrue(host.server.markPaid(tid));
    }

    public long deposit() {
        return call("GET", "profile/get?token=" + token, "").getAsJsonObject("data").getAsJsonObject("profile").get("deposite").getAsLong();
    }

    public static Basket basket() {
        return ((DetalApplication) Host.context()).getAppComponent().getBasket();
    }

    /** One pizza (120,000, off 100,000) of the seed's first store, added as the store's food list adds it. */
    public static void pizza() {
        Basket.Store store = new Basket.Store();
        store.setStoreId(1L);
        store.setMinOrder(30000);
        store.setStoreName("پیتزا نیما");
        store.setMaxPrepareTime(1800);
        store.setDescription("");
        basket().getStores().add(store);
        Basket.Order order = new Basket.Order();
        order.setCount(1);
        order.setItemId(1001L);
        order.setName("پیتزا مخصوص");
        order.setDescription("ژامبون، قارچ، فلفل دلمه");
        order.setPrice(120000);
        order.setPriceOff(100000);
        store.getOrders().add(order);
    }

    /**
     * The delivery screen, opened as the address list opens it for the address the user taps:
     * a saved address's id and text from the backend.
     */
    public DeliveryTypeActivity openDelivery() {
        saveAddress();
        JsonObject address = call("GET", "addresses/get?token=" + token, "").getAsJsonObject("data")
                .getAsJsonArray("addresses").get(0).getAsJsonObject();
        Intent intent = new Intent(Host.context(), DeliveryTypeActivity.class);
        intent.putExtra("ADDRESS_ID", Integer.valueOf(address.get("id").getAsInt()));
        intent.putExtra("ADDRESS_FULL_ADDRESS", address.get("address").getAsString());
        return loaded((DeliveryTypeActivity) host.start(intent));
    }

    /**
     * From the app's start to the delivery screen as the user goes: Home, the basket bar's tap
     * (which posts EmptyModel), the basket's pay button, then the saved address in the list.
     */
    public DeliveryTypeActivity checkoutFromHome() {
        saveAddress();
        // a user with a name, whom Home does not send to the profile page when it has loaded
        call("POST", "profile/set?token=" + token, "name=" + URLEncoder.encode("سارا", StandardCharsets.UTF_8));
        // the location the track-order page asks for is already granted
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        host.launch();
        Activity home = host.run(1500);
        assertTrue(String.valueOf(home), home instanceof HomeActivity);
        pizza();
        EventBus.getDefault().post(new EmptyModel());
        host.run(500).findViewById(R.id.btnPay).performClick();
        Activity list = host.run(500);
        RecyclerView addresses = list.findViewById(R.id.rvAddress);
        host.await(() -> addresses.getChildCount() > 0);
        addresses.getChildAt(0).performClick();
        return loaded((DeliveryTypeActivity) host.run(100));
    }

    private DeliveryTypeActivity loaded(DeliveryTypeActivity screen) {
        host.await(() -> ((android.widget.ViewFlipper) screen.findViewById(R.id.flipper)).getDisplayedChild() == 1);
        host.run(100);
        return screen;
    }

    public void saveAddress() {
        call("POST", "addresses/set?token=" + token, "latitude=35.72&longitude=51.41&type=house&nickname=home&address="
                + URLEncoder.encode(ADDRESS, StandardCharsets.UTF_8));
    }

    /** The web page the app opened last in the browser. */
    public String browsed() {
        assertTrue("a page is opened", !host.outside.isEmpty());
        Intent page = host.outside.remove(host.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        return page.getDataString();
    }

    /** The transaction id of a payment page. */
    public static long tid(String page) {
        return Long.parseLong(Uri.parse(page).getQueryParameter("tid"));
    }

    /**
     * Follows a payment page as the browser does: the stand-in bank sends it back to the app's
     * detal:// link, which the system starts as the manifest's intent filter says.
     */
    public Activity follow(String page) {
        String link;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(page).openConnection();
            c.setInstanceFollowRedirects(false);
            assertEquals(302, c.getResponseCode());
            link = c.getHeaderField("Location");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo info = Host.context().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        return host.start(intent);
    }

    /** The delivery screen's continue button. */
    public Activity proceed(Activity delivery) {
        ((DeliveryTypeBinding) DataBindingUtil.findBinding(delivery.findViewById(R.id.flipper))).linearLayout.performClick();
        return host.run(100);
    }

    /** The switch of a row of a list. */
    public static View rowSwitch(Activity screen, int list, int row, int id) {
        RecyclerView rv = screen.findViewById(list);
        return rv.getChildAt(row).findViewById(id);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The message of the dialog in front, which the user then closes with its button. */
    public String dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("a dialog is shown", dialog != null && dialog.isShowing());
        String message = ((TextView) dialog.findViewById(R.id.dialogMessage)).getText().toString();
        dialog.findViewById(R.id.txtNo).performClick();
        host.run(100);
        return message;
    }

    /** Ends the test: the bus's last payment result, the screens, the backend and the basket. */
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
