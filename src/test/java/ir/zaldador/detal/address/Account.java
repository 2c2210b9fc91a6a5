package ir.zaldador.detal.address;

import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import ir.zaldador.detal.Host;

/**
 * A user of the backend stand-in, signed in through its sign-in endpoint, with the token stored as
 * the app stores it; and what the user does at the stand-in from another device.
 */
public final class Account {

    private final Host host;
    public final String token;

    public Account(Host host, String mobile) {
        this.host = host;
        host.call("POST", "auth/signin", "mobile=" + mobile + "&phase=sms");
        token = host.call("POST", "auth/signin", "mobile=" + mobile + "&phase=verify&code=" + host.server.lastCode(mobile))
                .get("data").getAsString();
        host.signIn(token);
    }

    /** Saves the user's name (the rest of the profile stays as it is). */
    public void name(String name) {
        host.call("POST", "profile/set?token=" + token, "name=" + enc(name));
    }

    /** Saves an address through the stand-in (as another device of the user would). */
    public void addAddress(String nickname, String address, double latitude, double longitude) {
        host.call("POST", "addresses/set?token=" + token, "latitude=" + latitude + "&longitude=" + longitude + "&type=house&nickname="
                + enc(nickname) + "&address=" + enc(address));
    }

    /** The user's addresses as the stand-in keeps them. */
    public JsonArray addresses() {
        return host.call("GET", "addresses/get?token=" + token, null).getAsJsonObject("data").getAsJsonArray("addresses");
    }

    /** Orders the items (id, count, ...) with these options (delivery_type, payment_type, ...); the stand-in's reply. */
    public JsonObject buy(String options, long... itemCounts) {
        StringBuilder cart = new StringBuilder("[");
        for (int i = 0; i < itemCounts.length; i += 2) {
            cart.append(i == 0 ? "" : ",").append("{\"item_id\":").append(itemCounts[i]).append(",\"count\":").append(itemCounts[i + 1]).append('}');
        }
        String orders = Base64.getEncoder().encodeToString(cart.append(']').toString().getBytes(StandardCharsets.UTF_8));
        return host.call("POST", "orders/cart/add?token=" + token, "orders=" + enc(orders) + "&" + options);
    }

    /** The order as the stand-in reports it (id 0: the current one). */
    public JsonObject order(long id) {
        return host.call("GET", "orders/get/" + id + "?token=" + token, null).getAsJsonObject("data").getAsJsonObject("order");
    }

    /** Comments on the item, with the same rate for the item and its delivery. */
    public void comment(long itemId, int rate, String title, String text) {
        host.call("POST", "comments/add?token=" + token, "item_id=" + itemId + "&rate=" + rate + "&erate=" + rate
                + "&title=" + enc(title) + "&text=" + enc(text));
    }

    /** Charges the deposit at the bank's page; the bank marks the payment done. Returns the payment's transaction id. */
    public long charge(long amount) {
        long tid = host.call("GET", "transactions/increase?token=" + token + "&amount=" + amount, null).getAsJsonObject("data").get("tid").getAsLong();
        assertTrue(host.server.markPaid(tid));
        return tid;
    }

    /** The user's deposit as the stand-in keeps it. */
    public long deposit() {
        return host.call("GET", "profile/get?token=" + token, null).getAsJsonObject("data").getAsJsonObject("profile").get("deposite").getAsLong();
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
