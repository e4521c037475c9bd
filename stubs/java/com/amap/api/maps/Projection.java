// Stand-in for the AMap 3D SDK's Projection (com.amap.api.maps): turns coordinates into pixels of
// the MapView, for the current camera.
package com.amap.api.maps;

import android.graphics.Point;
import android.graphics.PointF;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MapEngine;

public final class Projection {
    private final MapEngine engine;

    Projection(MapEngine engine) {
        this.engine = engine;
    }

    public Point toScreenLocation(LatLng latLng) {
        PointF p = engine.toScreen(latLng);
        return new Point(Math.round(p.x), Math.round(p.y));
    }
}
