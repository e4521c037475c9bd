/*
 * Wraps one position as a ClusterItem so that ClusterManager can group cars. The position is fixed
 * at construction and getPosition returns it unchanged, even null, and ClusterManager leaves such
 * items out of its clusters.
 */
package com.alvivik.road.construction.lib.ui.transport.clusterutil;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.filter.PlateBean;
import com.alvivik.road.construction.lib.ui.transport.clusterutil.clustering.ClusterItem;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;

/**
 * Cluster item of one transport car on the car location map: the car's position, drawn with the
 * same car icon as the plain car markers.
 */
public class MarkerItem implements ClusterItem {

    private final LatLng position;

    public MarkerItem(PlateBean plateBean, LatLng position) {
        this.position = position;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public BitmapDescriptor getBitmapDescriptor() {
        // Every item gets the same icon resource, as a new descriptor on each call; ClusterManager
        // asks for it only when it adds a marker for a cluster of one.
        return BitmapDescriptorFactory.fromResource(R.mipmap.icon);
    }
}
