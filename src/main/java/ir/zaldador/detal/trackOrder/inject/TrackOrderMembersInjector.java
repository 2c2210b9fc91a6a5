/*
 * Writes dependencies straight into fields of a TrackOrderFragment, one static method per field,
 * so whoever builds the fragment can supply its view model, shared preferences and editor, Picasso
 * instance and two list adapters. The methods are independent, need no call order and keep no
 * state of their own; a field not injected keeps whatever value the fragment already held.
 */
package ir.zaldador.detal.trackOrder.inject;

import android.content.SharedPreferences;

import com.squareup.picasso.Picasso;

import ir.zaldador.detal.trackOrder.OrderStatusAdapter;
import ir.zaldador.detal.trackOrder.StatusAdapter;

public final class TrackOrderMembersInjector {
    public TrackOrderMembersInjector() {
    }

    public static void injectPresenter(TrackOrderFragment trackOrderFragment, TrackOrderViewModel trackOrderPresenter) {
        trackOrderFragment.viewModel = trackOrderPresenter;
    }

    public static void injectEditor(TrackOrderFragment trackOrderFragment, SharedPreferences.Editor editor) {
        trackOrderFragment.editor = editor;
    }

    public static void injectPreferences(TrackOrderFragment trackOrderFragment, SharedPreferences preferences) {
        trackOrderFragment.prefferences = preferences;
    }

    public static void injectPicasso(TrackOrderFragment trackOrderFragment, Picasso picasso) {
        trackOrderFragment.picasso = picasso;
    }

    public static void injectTimelineAdapter(TrackOrderFragment trackOrderFragment, OrderStatusAdapter timelineAdapter) {
        trackOrderFragment.timelineAdapter = timelineAdapter;
    }

    public static void injectTrackOrderHost(TrackOrderFragment trackOrderFragment, StatusAdapter productAdapter) {
        trackOrderFragment.productAdapter = productAdapter;
    }
}
