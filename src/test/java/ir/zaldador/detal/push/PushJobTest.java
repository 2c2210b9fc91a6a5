/*
 * Drives the FCM service directly, built and created through Robolectric with no activity running,
 * and checks what it does with each callback: the notifications it posts through the shadowed
 * NotificationManager, the activity their tap starts, and the lines it logs under the "Pushe" tag.
 * JUnit builds fresh fields for each test method, so every test starts with a new service and an
 * empty notification list, and tearDown stops the Host afterwards.
 */
package ir.zaldador.detal.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import ir.zaldador.detal.Host;
import ir.zaldador.detal.MyFcmService;
import ir.zaldador.detal.home.HomeActivity;

/** Push notification. */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {

    private final Host host = new Host();
    /**
     * Created per test instance, so messages from one test never show up in another test's
     * notification list.
     */
    private final MyFcmService service = Robolectric.buildService(MyFcmService.class).create().get();
    private final NotificationManager notifications = (NotificationManager) Host.context().getSystemService(Context.NOTIFICATION_SERVICE);

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void messageWithContentPostsNotificationThatOpensHome() throws PendingIntent.CanceledException {
        // A data message with both a title and a non-empty content, the case that must post
        // exactly one notification.
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("title", "سفارش").addData("content", "سفارش شما ارسال شد").build());

        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("detalChannel_0", notification.getChannelId());
        // The importance is read from the channel the manager holds, not from the notification, so
        // this also checks how the channel was created.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, notifications.getNotificationChannel("detalChannel_0").getImportance());
        assertEquals("سفارش", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("سفارش شما ارسال شد", notification.extras.getString(Notification.EXTRA_TEXT));

        // Sending the content intent starts an activity, and the shadow application records it for
        // getNextStartedActivity to return.
        notification.contentIntent.send();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), opened.getComponent().getClassName());
        // Masking the flags tests only the CLEAR_TOP bit, whatever other flags the intent carries.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void messageWithoutContentPostsNothing() {
        // A missing content key and an empty content string must both end with no notification
        // posted.
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("title", "سفارش").build());
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("title", "سفارش").addData("content", "").build());
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void tokenAndSendCallbacksReachPushe() {
        service.onNewToken("fcm-token-1");
        service.onMessageSent("m-1");
        service.onSendError("m-2", new Exception("offline"));
        service.onDeletedMessages();
        // Keeps only the message text of each log line under the "Pushe" tag, in logging order, so
        // the expected list checks both the order of the callbacks and each line's exact format,
        // including the exception's toString.
        List<String> handed = ShadowLog.getLogsForTag("Pushe").stream().map(log -> log.msg).collect(Collectors.toList());
        assertEquals(List.of("onNewToken fcm-token-1", "onMessageSent m-1", "onSendError m-2 java.lang.Exception: offline", "onDeletedMessages"), handed);
    }
}
