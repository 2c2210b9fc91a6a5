package ir.zaldador.detal.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.karumi.dexter.DexterActivity;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import ir.zaldador.detal.Host;
import ir.zaldador.detal.R;
import ir.zaldador.detal.home.HomeActivity;
import ir.zaldador.detal.tos.TosActivity;
import ir.zaldador.detal.util.SmsReceiver;

/** Sign in by phone and code. */
@RunWith(RobolectricTestRunner.class)
public class SigninJobTest {

    /**
     * Eleven digits long; the short-number test drops the last digit to get the too-short message.
     */
    private static final String MOBILE = "09121234567";
    private final Host host = new Host();
    private SigninActivity screen;

    @Before
    public void openSignIn() {
        // Location was allowed before (Home's order map asks for it); the SMS permission is not.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // The stored registration id is what the verify request must send as device_token.
        Host.prefs().edit().putString("REGISTRATION_ID", "push-id-1").commit();
        host.launch();
        // 1.5 seconds of looper time carries the app past the splash screen, so the current
        // activity is the sign-in screen.
        screen = (SigninActivity) host.run(1500);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void numberThenPermissionThenCodeSignsInAndOpensHome() {
        // The introducer number is sent to the backend as the "referal" parameter of the verify
        // request.
        type(screen.binding.introducerNumberInput, "09350000000");
        type(screen.binding.phoneNumberInput, MOBILE);
        screen.binding.startButton.performClick();
        answerDexter(PackageManager.PERMISSION_GRANTED);
        onCodePage();
        assertEquals("sms", host.server.lastRequest("auth/signin").get("phase"));
        // The countdown shows whole seconds; two seconds of looper time must lower it by exactly
        // 2.
        int seconds = Integer.parseInt(screen.binding.secondsText.getText().toString());
        host.run(2000);
        assertEquals(seconds - 2, Integer.parseInt(screen.binding.secondsText.getText().toString()));

        type(screen.binding.verificationInput, host.server.lastCode(MOBILE));
        screen.binding.activateButton.performClick();
        host.await(() -> host.current() instanceof HomeActivity);
        Map<String, String> sent = host.server.lastRequest("auth/signin");
        assertEquals(MOBILE, sent.get("mobile"));
        assertEquals("verify", sent.get("phase"));
        assertEquals("09350000000", sent.get("referal"));
        assertEquals("android:" + Build.VERSION.RELEASE, sent.get("os"));
        assertEquals("push-id-1", sent.get("device_token"));
        assertEquals(screen.getString(R.string.app_version), sent.get("app_version"));
        // A successful sign-in stores the returned token in preferences: 32 lowercase hex
        // characters.
        assertTrue(token().matches("[0-9a-f]{32}"));
        assertTrue(screen.isDestroyed());
    }

    @Test
    public void emptyOrShortNumberShowsMessageAndAsksNothing() {
        type(screen.binding.phoneNumberInput, "");
        screen.binding.startButton.performClick();
        assertEquals(screen.getString(R.string.enter_phone_number_alert), screen.binding.phoneNumberInput.getError().toString());
        type(screen.binding.phoneNumberInput, "0912123456");
        screen.binding.startButton.performClick();
        assertEquals(screen.getString(R.string.length_of_mobile_is_low_than_correct), screen.binding.phoneNumberInput.getError().toString());

        // A second of looper time still leaves this screen in front on page 0, and no sign-in
        // request was recorded.
        assertSame(screen, host.run(1000));
        assertEquals(0, screen.binding.viewFlipper.getDisplayedChild());
        assertNull(host.server.lastRequest("auth/signin"));
    }

    @Test
    public void wrongCodeShowsServerMessage() {
        requestCodeWithPermission();
        String code = host.server.lastCode(MOBILE);
        // Swaps only the first digit (a leading '1' becomes '2', anything else becomes '1'), so
        // the code keeps its length but is always wrong; for example "12345" is sent as "22345".
        type(screen.binding.verificationInput, (code.charAt(0) == '1' ? "2" : "1") + code.substring(1));
        screen.binding.activateButton.performClick();
        // The server's error message arrives in a dialog rather than a toast or a field error.
        host.await(() -> Host.shownDialog() != null);
        Dialog dialog = Host.shownDialog();
        assertTrue(Host.texts(dialog.getWindow().getDecorView()).contains("کد تایید وارد شده صحیح نیست"));
        dialog.findViewById(R.id.txtNo).performClick();
        // Dismissing the dialog leaves the user on this screen, with no token stored.
        assertSame(screen, host.current());
        assertEquals("", token());
    }

    @Test
    public void smsFromAcceptedSenderFillsCodeAndSignsInOtherIgnored() {
        requestCodeWithPermission();
        String code = host.server.lastCode(MOBILE);
        // A sender that is not accepted; the receiver is still registered for this intent, so
        // ignoring the message is the receiver's own choice.
        Intent other = sms("1000", "کد: 12345");
        assertTrue(shadowOf(screen.getApplication()).getReceiversForIntent(other).stream().anyMatch(r -> r instanceof SmsReceiver));
        Host.context().sendBroadcast(other);
        // After the ignored SMS the field stays empty, and the last request is still the "sms"
        // one, so no verify call was made.
        assertSame(screen, host.run(1000));
        assertEquals("", screen.binding.verificationInput.getText().toString());
        assertEquals("sms", host.server.lastRequest("auth/signin").get("phase"));

        // A message from the accepted sender whose body contains the code fills the field and
        // signs in without a tap on the activate button.
        Host.context().sendBroadcast(sms("+9850001234567", "کد ورود شما: " + code));
        host.run(0);
        assertEquals(code, screen.binding.verificationInput.getText().toString());
        host.await(() -> host.current() instanceof HomeActivity);
        assertEquals(code, host.server.lastRequest("auth/signin").get("code"));
        assertFalse(token().isEmpty());
    }

    @Test
    public void deniedPermissionStillAsksThenResendVoiceEditAndBack() {
        type(screen.binding.phoneNumberInput, MOBILE);
        screen.binding.startButton.performClick();
        answerDexter(PackageManager.PERMISSION_DENIED);
        onCodePage();

        // Forty seconds of looper time runs the countdown out, which hides the counter and enables
        // the voice-call button.
        host.run(40_000);
        assertEquals(View.GONE, screen.binding.counterLayout.getVisibility());
        assertTrue(screen.binding.voiceCallButton.isEnabled());
        screen.binding.voiceCallButton.performClick();
        // Waits for both the "voice" request and its toast, since either may arrive first.
        host.await(() -> "voice".equals(host.server.lastRequest("auth/signin").get("phase")) && ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains(MOBILE));
        assertTrue(screen.binding.resendCodeText.isEnabled());
        screen.binding.resendCodeText.performClick();
        // Resending asks again for an SMS code and restarts the counter.
        host.await(() -> screen.binding.counterLayout.getVisibility() == View.VISIBLE);
        assertEquals("sms", host.server.lastRequest("auth/signin").get("phase"));

        // On the code page, back returns to the number page instead of closing the activity.
        screen.onBackPressed();
        assertEquals(0, screen.binding.viewFlipper.getDisplayedChild());
        playFlip();
        assertSame(screen, host.run(0));
        requestCodeWithPermission();
        screen.findViewById(R.id.btnBack).performClick();
        assertEquals(0, screen.binding.viewFlipper.getDisplayedChild());
        playFlip();
        requestCodeWithPermission();
        screen.findViewById(R.id.btnEditMobile).performClick();
        assertEquals(0, screen.binding.viewFlipper.getDisplayedChild());
        playFlip();
        // The edit-mobile button also clears the number field, unlike the plain back paths.
        assertEquals("", screen.binding.phoneNumberInput.getText().toString());

        screen.binding.agreementText.performClick();
        assertTrue(host.run(0) instanceof TosActivity);
    }

    private void requestCodeWithPermission() {
        // With both SMS permissions already granted, the flow reaches the code page without the
        // Dexter answering step the other tests go through.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS);
        type(screen.binding.phoneNumberInput, MOBILE);
        screen.binding.startButton.performClick();
        onCodePage();
    }

    private void onCodePage() {
        // Child 1 of the flipper is the code page.
        host.await(() -> screen.binding.viewFlipper.getDisplayedChild() == 1);
        playFlip();
        host.run(1000);
        assertSame(screen, host.current());
        assertEquals(View.VISIBLE, screen.binding.counterLayout.getVisibility());
    }

    /**
     * Robolectric shows the flipper's page without running its in-animation (nothing is drawn):
     * play it to its end as a device's frames do, so the flip listener runs.
     */
    private void playFlip() {
        Animation in = screen.binding.viewFlipper.getInAnimation();
        long start = SystemClock.uptimeMillis();
        in.reset();
        in.setStartTime(start);
        // Animation.getTransformation at the start time starts the animation; at start plus its
        // duration it reaches its end and finishes, so the start and end listener calls both
        // happen.
        in.getTransformation(start, new Transformation());
        in.getTransformation(start + in.getDuration(), new Transformation());
    }

    /** Dexter's own screen comes forward; the user answers the system's permission prompt. */
    private void answerDexter(int grant) {
        Activity dexter = host.run(0);
        assertTrue(dexter instanceof DexterActivity);
        ShadowActivity.PermissionsRequest asked = shadowOf(dexter).getLastRequestedPermission();
        // Every requested permission gets the same answer, granted or denied, as one system prompt
        // would give them.
        int[] results = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(results, grant);
        // Calls the result callback directly with the request's own code and permission list,
        // which is how the system hands back the user's answer.
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        host.run(0);
    }

    /** The user taps the field (Robolectric's window keeps the focus it is told) and types. */
    private void type(android.widget.EditText input, String text) {
        input.requestFocus();
        // Also tells the shadow window which view has focus, since requestFocus alone does not set
        // the activity's current focus.
        shadowOf(screen).setCurrentFocus(input);
        input.setText(text);
    }

    private static String token() {
        // An empty string, the default, means no token has been stored, that is, the user is not
        // signed in.
        return Host.prefs().getString("TOKEN", "");
    }

    /** The SMS_RECEIVED broadcast a device sends: one SMS-DELIVER PDU (UCS-2 text) from the sender. */
    static Intent sms(String sender, String body) {
        // The address field holds digits only; the plus sign is carried by the type-of-address
        // byte instead.
        String digits = sender.replace("+", "");
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        // No service-centre address (length 0), then a first octet marking an SMS-DELIVER.
        pdu.write(0x00);
        pdu.write(0x04);
        // The address length counts digits, not bytes: "1000" gives 4.
        pdu.write(digits.length());
        // 0x91 marks an international number when the sender starts with '+', otherwise 0x81 is
        // used.
        pdu.write(sender.startsWith("+") ? 0x91 : 0x81);
        for (int i = 0; i < digits.length(); i += 2) {
            // Digits are packed two per byte with the second digit in the high nibble, and an odd
            // final digit is padded with 0xF: "1000" becomes 0x01 0x00.
            int high = i + 1 < digits.length() ? digits.charAt(i + 1) - '0' : 0xF;
            pdu.write(high << 4 | (digits.charAt(i) - '0'));
        }
        pdu.write(0x00);
        // Protocol identifier 0, then data coding 0x08, which selects UCS-2, matching the UTF-16BE
        // body.
        pdu.write(0x08);
        // Seven bytes fill the timestamp field the PDU layout requires.
        pdu.write(new byte[]{0x52, 0x10, 0x10, 0x21, 0x43, 0x65, 0x00}, 0, 7);
        byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
        // The user-data length is the body's byte count, two per character; write(int) keeps only
        // its low eight bits, so the body must stay within 127 characters.
        pdu.write(text.length);
        pdu.write(text, 0, text.length);
        return new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", new Object[]{pdu.toByteArray()});
    }
}
