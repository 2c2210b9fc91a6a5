/*
 * Dexter listener for the CALL_PHONE request made from OrderDetailActivity's call button. It keeps
 * the activity and the delivery whose courier phone it dials. A grant starts a direct call, and a
 * denial asks the activity to show its settings dialog.
 */
package ir.zaldador.detal.trackOrder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import ir.zaldador.detal.service.model.TrackDelivery;

class CallPermissionListener implements PermissionListener {

    final OrderDetailActivity activity;
    final TrackDelivery delivery;

    CallPermissionListener(OrderDetailActivity activity, TrackDelivery delivery) {
        this.activity = activity;
        this.delivery = delivery;
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onPermissionGranted(PermissionGrantedResponse response) {

        // ACTION_CALL places the call at once, which needs CALL_PHONE. The MissingPermission lint
        // is suppressed because this runs only after the grant.
        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+delivery.getData().getPhone()));
        activity.startActivity(callIntent);
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        activity.showPermissionDenied();
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                   PermissionToken token) {
        // No rationale is shown here; the request simply goes on to the system prompt.
        token.continuePermissionRequest();
    }
}
