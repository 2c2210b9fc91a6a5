// Stand-in for the Pushe push SDK (co.ronash.pushe), which no registry serves. There is no push
// service here: nothing registers, and the FCM events handed on are dropped.
package co.ronash.pushe;

import android.content.Context;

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
        }

        public void onMessageSent(String messageId) {
        }

        public void onSendError(String messageId, Exception e) {
        }

        public void onDeletedMessages() {
        }
    }
}
