// Stand-in for the Pushe push SDK (co.ronash.pushe), which no registry serves. There is no push
// service here: nothing registers, and the FCM events handed on are only logged (tag "Pushe").
package co.ronash.pushe;

import android.content.Context;
import android.util.Log;

public class Pushe {

    public static void initialize(Context context, boolean showDialog) {
    }

    /**
     * Null, as on a device that never finished push registration.
     */
    public static String getPusheId(Context context) {
        return null;
    }

    public static FcmHandler getFcmHandler(Context context) {
        return new FcmHandler();
    }

    /**
     * Takes the FirebaseMessagingService events the app hands on.
     */
    public static class FcmHandler {

        public void onNewToken(String token) {
            Log.i("Pushe", "onNewToken " + token);
        }

        public void onMessageSent(String messageId) {
            Log.i("Pushe", "onMessageSent " + messageId);
        }

        public void onSendError(String messageId, Exception e) {
            Log.i("Pushe", "onSendError " + messageId + " " + e);
        }

        public void onDeletedMessages() {
            Log.i("Pushe", "onDeletedMessages");
        }
    }
}
