// Stand-in for play-services-maps' OnMapReadyCallback (com.google.android.gms.maps): the real map
// needs the Google Play services app, which Robolectric lacks.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
