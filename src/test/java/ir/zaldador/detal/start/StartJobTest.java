/*
 * Checks app start and the sign-in gate. Launching without a token shows the splash screen, which
 * creates the notification channel and the app component and after about 1.5 seconds gives way to
 * sign-in. With no active network, splash instead shows a dialog whose button ends the app. With a
 * stored token, launching goes straight to home and its five-page pager. Each test launches
 * through its own Host, which tearDown stops.
 */
package ir.zaldador.detal.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ir.zaldador.detal.DetalApplication;
import ir.zaldador.detal.Host;
import ir.zaldador.detal.R;
import ir.zaldador.detal.address.Account;
import ir.zaldador.detal.home.HomeActivity;
import ir.zaldador.detal.signin.SigninActivity;
import ir.zaldador.detal.splash.SplashActivity;

/** App start, splash and the sign-in gate. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    private final Host host = new Host();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void launcherShowsSplashThenHomeSendsToSignIn() {
        Activity splash = host.launch();
        assertTrue(splash instanceof SplashActivity);
        NotificationManager notifications = (NotificationManager) Host.context().getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(notifications.getNotificationChannel("detalChannel_0"));
        assertNotNull(((DetalApplication) splash.getApplication()).getAppComponent());

        // The handover falls between 1400 and 1600 ms of looper time: splash is still in front at
        // the first mark and sign-in at the second, by which point splash has been destroyed.
        assertSame(splash, host.run(1400));
        assertTrue(host.run(200) instanceof SigninActivity);
        assertTrue(splash.isDestroyed());
    }

    @Test
    public void noNetworkShowsDialogWhoseButtonCloses() {
        // A null active network info is how the shadow ConnectivityManager reports no connection.
        shadowOf((ConnectivityManager) Host.context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity splash = host.launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(Host.texts(dialog.getWindow().getDecorView()).contains(splash.getString(R.string.please_check_internet_connection)));
        // While the dialog shows, splash stays in front even past the time it would normally hand
        // over to sign-in.
        assertSame(splash, host.run(2000));

        dialog.findViewById(R.id.txtNo).performClick();
        // A null current activity means the dialog's button finished splash without starting
        // another screen.
        assertNull(host.run(0));
    }

    @Test
    public void storedTokenShowsHomePager() {
        Activity home = host.launch(new Account(host, "09120000013").token);
        assertTrue(home instanceof HomeActivity);
        ViewPager pager = home.findViewById(R.id.fragment);
        assertEquals(5, pager.getAdapter().getCount());
        assertTrue(pager.isShown());
    }
}
