// Stand-in for the AMap 3D SDK's Polyline (com.amap.api.maps.model): a line drawn on the plain map
// through the points it was given.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Polyline {
    /**
     * The points are fixed here, while AMap's Polyline can change them with setPoints.
     */
    final List<LatLng> points;
    final float width;
    final int color;

    Polyline(PolylineOptions options) {
        this.points = Collections.unmodifiableList(new ArrayList<>(options.points));
        this.width = options.width;
        this.color = options.color;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
