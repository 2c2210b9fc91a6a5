package ir.zaldador.detal;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendServer;
import okhttp3.OkHttpClient;

/**
 * The host's part of running the app under Robolectric: the backend stand-in on 127.0.0.1 with
 * the app's backend setting pointed at it, the launcher intent, and the activities the app starts
 * brought to the front as a device would bring them.
 */
public final class Host {

    public final BackendServer server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Activities started for a result, with the request code. */
    private final java.util.Map<Activity, Integer> forResult = new java.util.HashMap<>();
    /** Intents the app sent outside itself (no component), e.g. a web page for the browser. */
    public final List<Intent> outside = new ArrayList<>();

    public Host() {
        server = BackendServer.start(0);
        System.setProperty("detal.baseUrl", server.url());
        freshProcess();
    }

    /** Statics a new app process starts without, which Robolectric keeps from earlier tests in the JVM. */
    private static void freshProcess() {
        try {
            java.lang.reflect.Field field = Class.forName("ir.zaldador.detal.util.DialogHelper").getDeclaredField("isShowing");
            field.setAccessible(true);
            field.set(null, false);
            field = com.karumi.dexter.Dexter.class.getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
            field = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The app's preferences. */
    public static SharedPreferences prefs() {
        return context().getSharedPreferences("detal", Context.MODE_PRIVATE);
    }

    /** Stores a token as the sign-in screen does, so the app starts signed in. */
    public void signIn(String token) {
        prefs().edit().putString("TOKEN", token).commit();
    }

    /**
     * Starts the app from its launcher signed in with the token (location was allowed before: Home's
     * order map asks for it) and runs it past the splash; returns the screen in front.
     */
    public Activity launch(String token) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        signIn(token);
        launch();
        return run(1500);
    }

    /** Starts the manifest's MAIN/LAUNCHER activity. */
    public Activity launch() {
        Context context = context();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return start(intent);
    }

    /** Starts an activity from an intent, as the system does for startActivity. */
    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            if (!stack.isEmpty()) {
                front().pause().stop();
            }
            stack.add(controller);
            controller.setup();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Builds the screen in front anew from its saved state, as the system does after a rotation. */
    public Activity recreate() {
        front().recreate();
        return run(0);
    }

    /** Runs the main looper for the given time, bringing forward what the app starts and finishes. */
    public Activity run(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
        settle();
        return current();
    }

    /** Runs the main looper, waiting for the backend, until the condition holds (30 s at most). */
    public void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            settle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until every request the app sent has been answered and handled. */
    public void awaitAnswered() {
        Object component = ((DetalApplication) context()).getAppComponent();
        OkHttpClient client = (OkHttpClient) ((Provider<?>) ReflectionHelpers.getField(component, "okHttpClientProvider")).get();
        for (int i = 0; i < 2; i++) { // an answer may send the next request (an order's tracking, a pin image)
            await(() -> client.dispatcher().runningCallsCount() == 0);
            run(0);
        }
    }

    private void settle() {
        boolean changed = true;
        while (changed) {
            changed = false;
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null && current() != null) {
                next = shadowOf(current()).getNextStartedActivity();
            }
            if (next != null && next.getComponent() == null) {
                outside.add(next);
            }
            if (next != null && next.getComponent() != null) {
                org.robolectric.shadows.ShadowActivity.IntentForResult request =
                        current() == null ? null : shadowOf(current()).peekNextStartedActivityForResult();
                if (request != null && request.intent == next) {
                    shadowOf(current()).getNextStartedActivityForResult();
                }
                Activity started = start(next);
                if (request != null && request.intent == next && request.requestCode >= 0) {
                    forResult.put(started, request.requestCode);
                }
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> controller = stack.get(i);
                if (controller.get().isFinishing()) {
                    boolean wasFront = i == stack.size() - 1;
                    controller.pause().stop().destroy();
                    stack.remove(i);
                    Integer request = forResult.remove(controller.get());
                    if (request != null && i > 0) {
                        shadowOf(stack.get(i - 1).get()).callOnActivityResult(request,
                                shadowOf(controller.get()).getResultCode(), shadowOf(controller.get()).getResultIntent());
                    }
                    if (wasFront && !stack.isEmpty()) {
                        front().restart().resume(); // restart() runs onRestart and onStart
                    }
                    changed = true;
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private ActivityController<? extends Activity> front() {
        return stack.get(stack.size() - 1);
    }

    /** The activity in front, or null when the app has closed. */
    public Activity current() {
        return stack.isEmpty() ? null : front().get();
    }

    /**
     * Ends the test as the user leaves the app: the bus's sticky events (a last payment result) dropped,
     * the dialog in front and every screen closed; then the backend stops.
     */
    public void stop() {
        EventBus.getDefault().removeAllStickyEvents();
        for (Activity front = current(); front != null; front = run(0)) {
            Dialog dialog = shownDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
            front.finish();
        }
        server.stop();
    }

    /** A request to the backend stand-in's API (path with its query; the form is posted unless null): its JSON reply, sent with 200. */
    public JsonObject call(String method, String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "api/v1/mobile/" + path).openConnection();
            c.setRequestMethod(method);
            if (form != null) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            if (c.getResponseCode() != 200) {
                throw new AssertionError(path + " answered " + c.getResponseCode());
            }
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The dialog in front, or null when none shows. */
    public static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The message of the dialog in front, which the user then closes with its button. */
    public String dialog() {
        Dialog dialog = shownDialog();
        if (dialog == null) {
            throw new AssertionError("no dialog is shown");
        }
        String message = text(dialog.findViewById(R.id.dialogMessage));
        dialog.findViewById(R.id.txtNo).performClick();
        run(100);
        return message;
    }

    /** The data binding of the activity's layout. */
    public static <T extends ViewDataBinding> T binding(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The first fragment of this type the manager holds. */
    public static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * The user pulls the list down: the layout shows its spinner and calls its refresh listener
     * (Robolectric runs no spinner animation, at whose end the layout calls it).
     */
    public static void pull(SwipeRefreshLayout layout) {
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(layout, "mListener")).onRefresh();
    }

    /** The text a text view shows. */
    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The shown text view that reads exactly this text, or null. */
    public static TextView find(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(text(view))) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view showing this text as a finger there: the first view up from it that handles clicks gets it. */
    public static void tap(View root, String text) {
        View target = find(root, text);
        if (target == null) {
            throw new AssertionError("no view shows " + text + " in " + texts(root));
        }
        while (!target.hasOnClickListeners()) {
            target = (View) target.getParent();
        }
        target.performClick();
    }

    /** The list row (a RecyclerView's child) that shows this text. */
    public static View row(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no row " + text + " in " + texts(root));
        }
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The texts the activity in front shows, in view order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
