package ir.zaldador.detal.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives incoming SMS broadcasts. It forwards each message body from one of the listed senders
 * to EventBus.getDefault().post(...).
 */
public class SmsReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle bundle = intent.getExtras();        //---get the SMS message passed in---

        SmsMessage[] msgs;

        // The "pdus" extra holds one raw PDU per message part. Each part is parsed and forwarded
        // on its own.
        Object[] pdus = (Object[]) bundle.get("pdus");
        msgs = new SmsMessage[pdus.length];

        for (int i = 0; i < msgs.length; i++) {
            msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
            String number = msgs[i].getDisplayOriginatingAddress();
            String body=msgs[i].getMessageBody();
            // Only these three spellings of the sender address are accepted, ignoring case.
            // Everything else is dropped.
            if(number.equalsIgnoreCase("50001234567")|| number.equalsIgnoreCase("+9850001234567")
                    ||number.equalsIgnoreCase("+0050001234567"))
                EventBus.getDefault().post(body);
        }
    }
}
