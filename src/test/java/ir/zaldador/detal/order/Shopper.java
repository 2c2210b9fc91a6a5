package ir.zaldador.detal.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.net.HttpURLConnection;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;

import ir.zaldador.detal.DetalApplication;
import ir.zaldador.detal.Host;
import ir.zaldador.detal.R;
import ir.zaldador.detal.address.Account;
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
    public final Account account;

    public Shopper(Host host) {
        this.host = host;
        account = new Account(host, "09121234567");
    }

    public static Basket basket() {
        return ((DetalApplication) Host.context()).getAppComponent().getBasket();
    }

    /** Adds one order as the store's food rows do: the store entry first (unless in the basket), then the item. */
    public static void add(long storeId, String storeName, long minOrder, long prepare, long itemId, String name, String description,
            long price, long priceOff, int count) {
        Basket.Store store = null;
        for (Basket.Store s : basket().getStores()) if (s.getStoreId() == storeId) store = s;
        if (store == null) {
            store = new Basket.Store();
            store.setStoreId(storeId);
            store.setMinOrder(minOrder);
            store.setStoreName(storeName);
            store.setMaxPrepareTime(prepare);
            store.setDescription("");
            basket().getStores().add(store);
        }
        Basket.Order order = new Basket.Order();
        order.setCount(count);
        order.setItemId(itemId);
        order.setName(name);
        order.setDescription(description);
        order.setPrice(price);
        order.setPriceOff(priceOff);
        store.getOrders().add(order);
    }

    /** One pizza (120,000, off 100,000) of the seed's first store. */
    public static void pizza() {
        add(1, "پیتزا نیما", 30000, 1800, 1001, "پیتزا مخصوص", "ژامبون، قارچ، فلفل دلمه", 120000, 100000, 1);
    }

    /**
     * The delivery screen, opened as the address list opens it for the address the user taps:
     * a saved address's id and text from the backend.
     */
    public DeliveryTypeActivity openDelivery() {
        saveAddress();
        JsonObject address = account.addresses().get(0).getAsJsonObject();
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
        account.name("سارا");
        Activity home = host.launch(account.token);
        assertTrue(String.valueOf(home), home instanceof HomeActivity);
        return checkout();
    }

    /** From Home in front to the delivery screen, the same way, for one pizza. */
    public DeliveryTypeActivity checkout() {
        pizza();
        EventBus.getDefault().post(new EmptyModel());
        host.run(500).findViewById(R.id.btnPay).performClick();
        Activity list = host.run(500);
        RecyclerView addresses = list.findViewById(R.id.rvAddress);
        host.await(() -> addresses.getChildCount() > 0);
        addresses.getChildAt(0).performClick();
        return loaded((DeliveryTypeActivity) host.run(100));
    }

    /** The delivery screen once its options have loaded. */
    public DeliveryTypeActivity loaded(DeliveryTypeActivity screen) {
        host.await(() -> ((android.widget.ViewFlipper) screen.findViewById(R.id.flipper)).getDisplayedChild() == 1);
        host.run(100);
        return screen;
    }

    private void saveAddress() {
        account.addAddress("home", ADDRESS, 35.72, 51.41);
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
}
