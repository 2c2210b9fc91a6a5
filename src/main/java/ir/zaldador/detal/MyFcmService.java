/*
 * Turns incoming Firebase data messages into a notification that opens HomeActivity. Messages
 * without a non-empty "content" entry are ignored. The service also forwards the token, sent,
 * send-error and deleted-message callbacks to Pushe's FCM handler, using the static context that
 * DetalApplication sets in onCreate. Every notification is posted with id 0, so each new one
 * replaces the one before it.
 */
package ir.zaldador.detal;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import co.ronash.pushe.Pushe;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import ir.zaldador.detal.home.HomeActivity;

public class MyFcmService extends FirebaseMessagingService {


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        try {
            String title = null;
            String content = null;

                // Both values come from the data map. Title may be null without stopping the
                // notification; only content is required.
                title = remoteMessage.getData().get("title");
                content = remoteMessage.getData().get("content");

            // A missing or empty "content" value ends handling with no notification shown.
            if (content == null || content.equals("")) {

                return;
            }

            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Request code 0 with FLAG_ONE_SHOT: each message's pending intent opens HomeActivity
            // at most once. FLAG_IMMUTABLE is required on Android 12 and later.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

            Notification notification;

            // The two builders differ only in that the Lollipop-and-later branch sets the accent
            // color. Both use priority 1, which is NotificationCompat.PRIORITY_HIGH, and a vibrate
            // pattern of a single 0 ms entry, on channel "detalChannel_0".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "detalChannel_0")
                        .setSmallIcon(R.drawable.detal_mini_logo)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_stat_onesignal_default))
                        .setColor(getResources().getColor(R.color.colorPrimary))
                        .setPriority(1)
                        .setVibrate(new long[]{0})
                        .setContentTitle(title)
                        .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                        .setContentText(content)
                        .setContentIntent(pendingIntent);

                notification = notificationBuilder.build();

            } else {

                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "detalChannel_0")
                        .setSmallIcon(R.drawable.detal_mini_logo)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_stat_onesignal_default))
                        .setPriority(1)
                        .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                        .setVibrate(new long[]{0})
                        .setContentTitle(title)
                        .setContentText(content)
                        .setContentIntent(pendingIntent);

                notification = notificationBuilder.build();
            }

            NotificationManager mgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            if (mgr != null) {
                // The fixed id 0 means a new message replaces the previous notification instead of
                // adding another.
                mgr.notify(0, notification);
            }


        } catch (
                NullPointerException ex) {

            // Only a NullPointerException from the steps above is caught here; its stack trace is
            // printed and no notification is posted. Other exception types propagate out of the
            // method.
            ex.printStackTrace();
        }


    }

    @Override
    public void onNewToken(String s) {
        // This depends on DetalApplication.onCreate having already set appContext, since
        // getAppContext returns null before that.
        Pushe.getFcmHandler(DetalApplication.getAppContext()).onNewToken(s);

    }

    @Override
    public void onMessageSent(String messageID) {

        Pushe.getFcmHandler(DetalApplication.getAppContext()).onMessageSent(messageID);
    }

    @Override
    public void onSendError(String messageID, Exception e) {
        Pushe.getFcmHandler(DetalApplication.getAppContext()).onSendError(messageID, e);
    }

    @Override
    public void onDeletedMessages() {
        Pushe.getFcmHandler(DetalApplication.getAppContext()).onDeletedMessages();
    }
}
