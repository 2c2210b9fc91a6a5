// Stand-in for play-services-maps' BitmapDescriptor (com.google.android.gms.maps.model): a marker
// image. Nothing is drawn, so it holds nothing.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
