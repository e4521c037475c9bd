// Stand-in for the AMap 3D SDK's Marker (com.amap.api.maps.model): a point on the plain map with an
// icon; it can be moved (also from a worker thread), turned, removed and show its info window.
package com.amap.api.maps.model;

/**
 * Fixed at creation here, unlike AMap's Marker, which can change it later with setVisible.
 */
public final class Marker {
    private final MapEngine engine;
    private volatile LatLng position;
    private volatile float rotateAngle;
    final BitmapDescriptor icon;
    final float anchorU;
    final float anchorV;
    final boolean flat;
    final boolean visible;

    Marker(MapEngine engine, MarkerOptions options) {
        this.engine = engine;
        this.position = options.position;
        this.icon = options.icon;
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
        this.rotateAngle = options.rotateAngle;
        this.flat = options.flat;
        this.visible = options.visible;
    }

    /** The same LatLng instance the marker was given. */
    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        engine.changed();
    }

    /**
     * Package-private in this stub, while AMap's Marker offers getRotateAngle publicly.
     */
    float getRotateAngle() {
        return rotateAngle;
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
        engine.changed();
    }

    public void showInfoWindow() {
        engine.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        engine.hideInfoWindow(this);
    }

    public void remove() {
        engine.removeMarker(this);
    }
}
