package ir.zaldador.detal.address;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import ir.zaldador.detal.Host;

/** A user of the backend stand-in, signed in through its sign-in endpoint, with the token stored as the app stores it. */
public final class Account {

    private final Host host;
    public final String token;

    public Account(Host host, String mobile) {
        this.host = host;
        call("POST", "auth/signin", "mobile=" + mobile + "&phase=sms");
        token = call("POST", "auth/signin", "mobile=" + mobile + "&phase=verify&code=" + host.server.lastCode(mobile))
                .get("data").getAsString();
        host.signIn(token);
    }

    /** Saves an address through the stand-in (as another device of the user would). */
    public void addAddress(String nickname, String address, double latitude, double longitude) {
        call("POST", "addresses/set?token=" + token, "latitude=" + latitude + "&longitude=" + longitude + "&type=house&nickname="
                + enc(nickname) + "&address=" + enc(address));
    }

    /** The user's addresses as the stand-in keeps them. */
    public JsonArray addresses() {
        return call("GET", "addresses/get?token=" + token, null).getAsJsonObject("data").getAsJsonArray("addresses");
    }

    private JsonObject call(String method, String path, String form) {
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
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
