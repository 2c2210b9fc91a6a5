package ir.zaldador.detal.track;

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

import javax.inject.Provider;

import backend.BackendServer;
import ir.zaldador.detal.DetalApplication;
import ir.zaldador.detal.Host;
import okhttp3.OkHttpClient;
import org.robolectric.util.ReflectionHelpers;

/** A customer of the backend stand-in, through its own endpoints: signs in, keeps an address and places orders. */
public final class Customer {

    private final BackendServer server;
    public final String token;

    public Customer(BackendServer server, String mobile) {
        this.server = server;
        post("auth/signin", "mobile=" + mobile + "&phase=sms");
        token = field(post("auth/signin", "mobile=" + mobile + "&phase=verify&code=" + server.lastCode(mobile)), "data");
        post("addresses/set", "latitude=35.70&longitude=51.40&address=" + enc("خیابان آزادی") + "&token=" + token);
    }

    /** Places an order for the items (id, count, ...) with payment CASH or ONLINE; returns its id. */
    public long order(String payment, long... itemCounts) {
        StringBuilder cart = new StringBuilder("[");
        for (int i = 0; i < itemCounts.length; i += 2) {
            cart.append(i == 0 ? "" : ",").append("{\"item_id\":").append(itemCounts[i]).append(",\"count\":").append(itemCounts[i + 1]).append('}');
        }
        String orders = Base64.getEncoder().encodeToString(cart.append(']').toString().getBytes(StandardCharsets.UTF_8));
        post("orders/cart/add", "orders=" + enc(orders) + "&delivery_type=COURIER&payment_type=" + payment + "&address_id=1&token=" + token);
        return Long.parseLong(field(get("orders/get/0?token=" + token), "order_id"));
    }

    /** Runs the main looper until every request the app sent has been answered and handled. */
    public static void awaitAnswered(Host host) {
        Object component = ((DetalApplication) Host.context()).getAppComponent();
        OkHttpClient client = (OkHttpClient) ((Provider<?>) ReflectionHelpers.getField(component, "okHttpClientProvider")).get();
        for (int i = 0; i < 2; i++) { // an answer may send the next request (an order's tracking, a pin image)
            host.await(() -> client.dispatcher().runningCallsCount() == 0);
            host.run(0);
        }
    }

    public String get(String path) {
        return call("GET", path, null);
    }

    public String post(String path, String form) {
        return call("POST", path, form);
    }

    private String call(String method, String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "api/v1/mobile/" + path).openConnection();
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
        if (!m.find()) throw new AssertionError(name + " not in " + json);
        return m.group(1);
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
