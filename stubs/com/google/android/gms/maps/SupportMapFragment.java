// Stand-in for play-services-maps' SupportMapFragment (com.google.android.gms.maps). The real one
// only gets a map from the Google Play services app, which Robolectric lacks; this one shows an
// empty view and hands its GoogleMap (a state-keeping stand-in) to the callbacks.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class SupportMapFragment extends Fragment {

    private final ArrayList<OnMapReadyCallback> callbacks = new ArrayList<>();
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (map == null) map = new GoogleMap();
        deliverMap();
    }

    /**
     * As with the real map, the callback runs later on the main thread, once the fragment's view
     * has been created.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        callbacks.add(callback);
        if (map != null && getView() != null) deliverMap();
    }

    private void deliverMap() {
        final GoogleMap readyMap = map;
        Handler handler = new Handler(Looper.getMainLooper());
        for (final OnMapReadyCallback callback : callbacks) {
            handler.post(() -> callback.onMapReady(readyMap));
        }
        callbacks.clear();
    }
}
