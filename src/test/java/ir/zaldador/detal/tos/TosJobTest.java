/*
 * Drives the terms-of-service screen from two entry points, the sign-in agreement link and the
 * home screen's agreement button, and through a failed load followed by a retry. Each test opens
 * the screen, then calls loaded() to wait until the web view has received its HTML before checking
 * the text. tearDown stops the host, and also stops the second server if a test started one.
 */
package ir.zaldador.detal.tos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import backend.BackendServer;
import ir.zaldador.detal.Host;
import ir.zaldador.detal.R;
import ir.zaldador.detal.address.Account;
import ir.zaldador.detal.home.HomeActivity;
import ir.zaldador.detal.signin.SigninActivity;

/** Terms of service. */
@RunWith(RobolectricTestRunner.class)
public class TosJobTest {

    private final Host host = new Host();
    /**
     * Only the failed-load test assigns this: it starts its own server on the port of the one it
     * stopped, so the host cannot stop it and tearDown must.
     */
    private BackendServer restarted;

    @After
    public void tearDown() {
        host.stop();
        if (restarted != null) {
            restarted.stop();
        }
    }

    @Test
    public void agreementLinkShowsTermsWithLineBreaksAndCloseReturns() {
        Activity signin = openFromSignIn();
        TosActivity tos = loaded();
        // The shadow web view records the last loadDataWithBaseURL call. The assertions need the
        // title followed by an HTML break and no newline characters, so the terms must reach the
        // view with breaks already in HTML form.
        ShadowWebView.LoadDataWithBaseURL shown = shadowOf(tos.binding.webView).getLastLoadDataWithBaseURL();
        assertTrue(shown.data.startsWith("قوانین و مقررات<BR>"));
        assertFalse(shown.data.contains("\n"));
        assertEquals("text/html", shown.mimeType);

        // assertSame checks that closing leads back to the very sign-in instance that opened the
        // terms, not to a newly created one.
        tos.binding.backImage.performClick();
        assertSame(signin, host.run(0));
    }

    @Test
    public void drawerTermsButtonOpensTerms() {
        // The account's token lets the launch skip sign-in and land on HomeActivity.
        assertTrue(host.launch(new Account(host, "09120000015").token) instanceof HomeActivity);
        host.current().findViewById(R.id.btnAggrement).performClick();
        assertTrue(host.run(0) instanceof TosActivity);
        assertTrue(shadowOf(loaded().binding.webView).getLastLoadDataWithBaseURL().data.contains("<BR>"));
    }

    @Test
    public void failedLoadShowsRetryAndRetryLoads() {
        // The port is read before stopping so a later server can listen where the app already
        // sends its requests.
        int port = host.server.port();
        host.server.stop();
        openFromSignIn();
        // With no server, the terms request fails and an error dialog is expected instead of
        // content.
        host.await(() -> Host.shownDialog() != null);
        Dialog dialog = Host.shownDialog();
        assertTrue(Host.texts(dialog.getWindow().getDecorView()).contains(dialog.getContext().getString(R.string.error_in_operation)));

        // Nothing was loaded into the web view while the request had failed.
        assertNull(shadowOf(((TosActivity) host.current()).binding.webView).getLastLoadDataWithBaseURL());

        restarted = BackendServer.start(port);
        // txtYes is the dialog's retry button; the retried request must now reach the restarted
        // server and load the terms.
        dialog.findViewById(R.id.txtYes).performClick();
        assertTrue(shadowOf(loaded().binding.webView).getLastLoadDataWithBaseURL().data.contains("<BR>"));
    }

    private Activity openFromSignIn() {
        host.launch();
        // Runs 1.5 s of scheduled work after launch, after which sign-in must be in front.
        Activity signin = host.run(1500);
        assertTrue(signin instanceof SigninActivity);
        signin.findViewById(R.id.txtAggrement).performClick();
        assertTrue(host.run(0) instanceof TosActivity);
        return signin;
    }

    /** The terms screen in front once its text has been loaded into the web view. */
    private TosActivity loaded() {
        TosActivity tos = (TosActivity) host.current();
        host.await(() -> shadowOf(tos.binding.webView).getLastLoadDataWithBaseURL() != null);
        // Once the text has arrived, rootLayout must be hidden.
        assertEquals(View.GONE, tos.binding.rootLayout.getVisibility());
        return tos;
    }
}
