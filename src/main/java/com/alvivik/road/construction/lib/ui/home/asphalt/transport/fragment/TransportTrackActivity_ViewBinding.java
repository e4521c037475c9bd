/*
 * Binds the map view of a TransportTrackActivity by id into its mMapView field, and nulls that
 * field on unbind.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.alvivik.road.construction.lib.R;

public class TransportTrackActivity_ViewBinding implements Unbinder {
    private TransportTrackActivity target;

    public TransportTrackActivity_ViewBinding(TransportTrackActivity target) {
        // With no root given, lookups search the activity window's decor view, which holds the
        // whole inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    public TransportTrackActivity_ViewBinding(TransportTrackActivity target, View source) {
        this.target = target;

        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    }

    @Override
    public void unbind() {
        TransportTrackActivity target = this.target;
        // Only the first unbind is allowed; later calls throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
    }
}
