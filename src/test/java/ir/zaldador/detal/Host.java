package ir.zaldador.detal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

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

    /** Stores a token as the sign-in screen does, so the app starts signed in. */
    public void signIn(String token) {
        context().getSharedPreferences("detal", Context.MODE_PRIVATE).edit().putString("TOKEN", token).commit();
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

    /** Runs the main looper for the given time, bringing forward what the app starts and finishes. */
    public Activity run(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
        settle();
        return current();
    }

    /** Runs the main looper, waiting for the backend, until the condition holds (10 s at most). */
    public void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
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

    public void stop() {
        server.stop();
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
