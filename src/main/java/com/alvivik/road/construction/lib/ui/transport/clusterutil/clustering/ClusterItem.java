/*
 * ClusterManager skips items whose position is null, and it asks for the icon only when an item
 * stands alone.
 */
package com.alvivik.road.construction.lib.ui.transport.clusterutil.clustering;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;

/**
 * An item the cluster manager puts on the map: where it is and the icon drawn for it.
 */
public interface ClusterItem {

    LatLng getPosition();

    BitmapDescriptor getBitmapDescriptor();
}
