/*
 * Host screen that shows order tracking through a TrackOrderFragment. With an ORDER extra, it
 * places the fragment, built with true and the order id, into track_fragment under the tag
 * TRACK_FRAGMENT. Without extras the frame stays empty.
 */
package ir.zaldador.detal.trackOrder;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import ir.zaldador.detal.R;
import ir.zaldador.detal.binding.FrameBaseBinding;
import ir.zaldador.detal.trackOrder.inject.TrackOrderFragment;
import ir.zaldador.detal.util.BaseActivity;

public class OrderDetailSimpleActivity extends BaseActivity {

    private long orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FrameBaseBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail_simple);

        Bundle args = getIntent().getExtras();

        if (args != null) {
            orderId = args.getLong("ORDER");

            replaceFragment(getSupportFragmentManager(),TrackOrderFragment.newInstance(true, orderId),R.id.track_fragment,"TRACK_FRAGMENT");
        }
    }
}
