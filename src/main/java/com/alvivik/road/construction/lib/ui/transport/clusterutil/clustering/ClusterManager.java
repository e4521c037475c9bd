/*
 * Callers fill the item list with addItems and call cluster() for a first drawing. They must also
 * register the manager as the map's camera and marker click listener themselves, because the
 * constructor only stores the map. markerClusters maps each shown marker to its cluster and serves
 * both render, which reuses unchanged markers, and onMarkerClick, which looks taps up in it.
 * clusteredZoom and itemsChanged record what the markers were last drawn for, so a finished camera
 * move re-renders only when it needs to.
 */
package com.alvivik.road.construction.lib.ui.transport.clusterutil.clustering;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.alvivik.road.construction.lib.ui.transport.clusterutil.projection.Point;
import com.alvivik.road.construction.lib.ui.transport.clusterutil.projection.SphericalMercatorProjection;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups the items it is given into clusters for the current zoom and puts one marker per cluster
 * on the map: a single item shows its own icon, a group shows a round badge with its size. Items
 * that lie closer than {@link #CLUSTER_DISTANCE_DP} on screen go into one group; from
 * {@link #NO_CLUSTER_ZOOM} on every item stands alone.
 * <p>
 * It is the map's camera listener (re-clusters when the zoom changed or items were added or
 * cleared) and marker click listener (a tap on its marker goes to the item or cluster listener).
 * Its markers are its own: cluster() keeps those whose cluster is unchanged and removes the others.
 */
public class ClusterManager<T extends ClusterItem> implements AMap.OnCameraChangeListener,
        AMap.OnMarkerClickListener {

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    /**
     * Multiplied by the display density to get pixels. The test is made on each axis, so the zone
     * around a group's first item is a square, not a circle.
     */
    private static final int CLUSTER_DISTANCE_DP = 60;
    /**
     * Also used by cluster() when the map has no camera position, so then every item gets its own
     * marker.
     */
    private static final float NO_CLUSTER_ZOOM = 19f;
    private static final int BADGE_SIZE_DP = 36;
    private static final int BADGE_COLOR = Color.rgb(0x33, 0x86, 0xFE);

    private final Context context;
    private final AMap map;
    private final List<T> items = new ArrayList<>();
    /**
     * Holds only markers this manager added and still shows. A tapped marker that is not here is
     * not handled by this manager.
     */
    private final Map<Marker, StaticCluster<T>> markerClusters = new HashMap<>();
    /**
     * -1 matches no real zoom, so the first finished camera move always renders; itemsChanged
     * starting true has the same effect.
     */
    private float clusteredZoom = -1f;
    private boolean itemsChanged = true;
    private OnClusterClickListener<T> onClusterClickListener;
    private OnClusterItemClickListener<T> onClusterItemClickListener;

    public ClusterManager(Context context, AMap map) {
        this.context = context;
        this.map = map;
    }

    /**
     * A null collection is ignored. Duplicates are kept, and nothing on the map changes until the
     * next render.
     */
    public void addItems(Collection<T> newItems) {
        if (newItems != null) {
            items.addAll(newItems);
            itemsChanged = true;
        }
    }

    /** Forgets the items; their markers go at the next cluster(). */
    public void clearItems() {
        items.clear();
        itemsChanged = true;
    }

    /** Clusters the items for the map's current zoom and redraws the markers. */
    public void cluster() {
        CameraPosition camera = map.getCameraPosition();
        render(camera == null ? NO_CLUSTER_ZOOM : camera.zoom);
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        this.onClusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        this.onClusterItemClickListener = listener;
    }

    @Override
    public void onCameraChange(CameraPosition position) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        // A pan at the same zoom with unchanged items keeps the markers as they are; cluster()
        // renders without this check.
        if (position != null && (itemsChanged || position.zoom != clusteredZoom)) {
            render(position.zoom);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the tap unconsumed by this listener.
        StaticCluster<T> cluster = markerClusters.get(marker);
        if (cluster == null) {
            return false;
        }
        // A cluster of one goes to the item listener with its only item. With no listener set,
        // both paths return false.
        if (cluster.getSize() == 1) {
            return onClusterItemClickListener != null
                    && onClusterItemClickListener.onClusterItemClick(cluster.items.get(0));
        }
        return onClusterClickListener != null && onClusterClickListener.onClusterClick(cluster);
    }

    private void render(float zoom) {
        // A cluster that holds the same items as before keeps its marker (and the info window
        // shown on it); the other old markers go.
        Map<Marker, StaticCluster<T>> old = new HashMap<>(markerClusters);
        markerClusters.clear();
        clusteredZoom = zoom;
        itemsChanged = false;
        for (StaticCluster<T> cluster : makeClusters(zoom)) {
            Marker kept = null;
            for (Map.Entry<Marker, StaticCluster<T>> e : old.entrySet()) {
                // List.equals compares by the items' equals and in order, and MarkerItem does not
                // override equals, so its items match only by identity. Equal items give the same
                // mean position and icon, so the old marker can stand.
                if (e.getValue().items.equals(cluster.items)) {
                    kept = e.getKey();
                    break;
                }
            }
            if (kept != null) {
                old.remove(kept);
                markerClusters.put(kept, cluster);
                continue;
            }
            MarkerOptions options = new MarkerOptions().position(cluster.getPosition());
            if (cluster.getSize() == 1) {
                options.icon(cluster.items.get(0).getBitmapDescriptor());
            } else {
                // The badge is centred on the mean position; single items keep their icon's
                // default anchor.
                options.icon(badge(cluster.getSize())).anchor(0.5f, 0.5f);
            }
            markerClusters.put(map.addMarker(options), cluster);
        }
        // What is left in old matched no new cluster, so those markers leave the map.
        for (Marker marker : old.keySet()) {
            marker.remove();
        }
    }

    /**
     * Greedy grouping in world pixels of this zoom: each item not yet taken starts a group and takes
     * every free item within the cluster distance of it. A group stands at the mean of its items.
     */
    private List<StaticCluster<T>> makeClusters(float zoom) {
        // Null items and items without a position are never drawn.
        List<T> located = new ArrayList<>();
        for (T item : items) {
            if (item != null && item.getPosition() != null) {
                located.add(item);
            }
        }
        if (zoom >= NO_CLUSTER_ZOOM) {
            List<StaticCluster<T>> singles = new ArrayList<>();
            for (T item : located) {
                singles.add(new StaticCluster<>(Collections.singletonList(item)));
            }
            return singles;
        }
        // The world is 256 * 2^zoom pixels wide at this zoom; at zoom 10 that is 262144, so
        // distances between points compare directly with screen pixels.
        SphericalMercatorProjection projection = new SphericalMercatorProjection(256 * Math.pow(2, zoom));
        // For example, with density 3 this gives 180 px.
        double distance = CLUSTER_DISTANCE_DP * context.getResources().getDisplayMetrics().density;
        Point[] points = new Point[located.size()];
        for (int i = 0; i < points.length; i++) {
            points[i] = projection.toPoint(located.get(i).getPosition());
        }
        boolean[] taken = new boolean[points.length];
        List<StaticCluster<T>> clusters = new ArrayList<>();
        for (int i = 0; i < points.length; i++) {
            if (taken[i]) {
                continue;
            }
            taken[i] = true;
            List<T> members = new ArrayList<>();
            members.add(located.get(i));
            // Only later items are tested, and always against item i, not the group's mean, so the
            // result depends on item order. For example, with points at x = 0, 150 and 300 and a
            // distance of 180, the first group takes 0 and 150. The point at 300 then starts its
            // own group, even though it is only 150 from the second point.
            for (int j = i + 1; j < points.length; j++) {
                if (!taken[j] && Math.abs(points[j].x - points[i].x) <= distance
                        && Math.abs(points[j].y - points[i].y) <= distance) {
                    taken[j] = true;
                    members.add(located.get(j));
                }
            }
            clusters.add(new StaticCluster<>(members));
        }
        return clusters;
    }

    /**
     * The badge is drawn as a TextView turned into a bitmap. With density 2 it is at least 72 px
     * with a 4 px white ring. Its sizes are minimums, so a count too wide for the circle widens
     * it.
     */
    private BitmapDescriptor badge(int size) {
        float density = context.getResources().getDisplayMetrics().density;
        int side = (int) (BADGE_SIZE_DP * density);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(BADGE_COLOR);
        background.setStroke((int) (2 * density), Color.WHITE);
        TextView badge = new TextView(context);
        badge.setBackground(background);
        badge.setMinWidth(side);
        badge.setMinHeight(side);
        badge.setGravity(Gravity.CENTER);
        badge.setTextColor(Color.WHITE);
        badge.setTypeface(Typeface.DEFAULT_BOLD);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        badge.setText(String.valueOf(size));
        return BitmapDescriptorFactory.fromView(badge);
    }

    /**
     * The position is computed once in the constructor from the list it gets. The list must be
     * non-empty and every item must have a position, which makeClusters guarantees. For example,
     * items at (30, 120) and (32, 122) give (31, 121).
     */
    private static class StaticCluster<T extends ClusterItem> implements Cluster<T> {
        private final List<T> items;
        private final LatLng position;

        StaticCluster(List<T> items) {
            this.items = items;
            double lat = 0;
            double lng = 0;
            for (T item : items) {
                lat += item.getPosition().latitude;
                lng += item.getPosition().longitude;
            }
            this.position = new LatLng(lat / items.size(), lng / items.size());
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}
