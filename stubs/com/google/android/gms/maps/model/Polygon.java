// Stand-in for play-services-maps' Polygon (com.google.android.gms.maps.model): a polygon on the
// stand-in GoogleMap, kept as state.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {

    private final List<LatLng> points;

    public Polygon(PolygonOptions options) {
        points = new ArrayList<>(options.points);
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
