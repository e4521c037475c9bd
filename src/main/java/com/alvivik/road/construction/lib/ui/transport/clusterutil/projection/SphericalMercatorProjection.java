/*
 * Converts between latitude/longitude and flat x/y points on a square world whose side is
 * mWorldWidth, using the spherical Mercator formulas. toPoint and toLatLng undo each other.
 */
package com.alvivik.road.construction.lib.ui.transport.clusterutil.projection;

import com.amap.api.maps.model.LatLng;

public class SphericalMercatorProjection {
    final double mWorldWidth;

    public SphericalMercatorProjection(double worldWidth) {
        mWorldWidth = worldWidth;
    }

    /**
     * Longitude -180..180 maps to x 0..1. Latitude goes to y through the log of (1+sin)/(1-sin),
     * is negated, and is shifted so the equator sits at 0.5, with northern latitudes giving
     * smaller y. For example, (0, 0) gives (0.5, 0.5) times the width.
     */
    public Point toPoint(LatLng latLng) {
        double x = latLng.longitude / 360 + .5;
        double siny = Math.sin(Math.toRadians(latLng.latitude));
        double y = 0.5*Math.log((1+siny)/(1-siny)) / -(2*Math.PI) + .5;

        return new Point(x * mWorldWidth, y * mWorldWidth);
    }

    /**
     * Reverses toPoint. x returns to longitude linearly, and y is recentred on the equator and
     * turned back into latitude as 90 minus twice the atan of exp(-y*2π), in degrees.
     */
    public LatLng toLatLng(Point point) {

        final double x = point.x / mWorldWidth - 0.5;
        final double lng = x * 360;

        final double y = .5 - (point.y / mWorldWidth);
        final double lat = 90 - Math.toDegrees(Math.atan(Math.exp(-y * 2 * Math.PI)) * 2);

        return new LatLng(lat, lng);
    }
}
