/*
 * In ClusterManager's implementation, getSize is the item count and the position is the mean of
 * the items' positions.
 */
package com.alvivik.road.construction.lib.ui.transport.clusterutil.clustering;

import com.amap.api.maps.model.LatLng;

import java.util.Collection;

/**
 * A group of cluster items drawn as one marker; getPosition is where that marker stands.
 */
public interface Cluster<T extends ClusterItem> {

    LatLng getPosition();

    Collection<T> getItems();

    int getSize();
}
