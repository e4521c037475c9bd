/*
 * An immutable pair of projected coordinates; makeClusters compares the x and y of two points to
 * decide whether items group.
 */
package com.alvivik.road.construction.lib.ui.transport.clusterutil.projection;

/**
 * A point of the projected (flat) world of SphericalMercatorProjection.
 */
public class Point {

    public final double x;
    public final double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return "Point{x=" + x + ", y=" + y + '}';
    }
}
