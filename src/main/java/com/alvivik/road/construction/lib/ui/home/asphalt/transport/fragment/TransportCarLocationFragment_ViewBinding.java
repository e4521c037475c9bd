/*
 * Wires a TransportCarLocationFragment to three views found under a given root: a map view, a
 * plate input box and a drop-down filter layout. It assigns each view to the fragment's field and
 * clears those fields again on unbind.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.filterview.PopupDownFilterLayout;

public class TransportCarLocationFragment_ViewBinding implements Unbinder {
    private TransportCarLocationFragment target;

    /**
     * Each lookup is required and checked against its type, so a layout without one of these ids,
     * or with a view of another class there, fails here at bind time.
     */
    public TransportCarLocationFragment_ViewBinding(TransportCarLocationFragment target, View source) {
        this.target = target;

        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
        target.etInputCarPlate = Utils.findRequiredViewAsType(source, R.id.et_input_car_plate, "field 'etInputCarPlate'", EditText.class);
        target.popupViewLayoutFilter = Utils.findRequiredViewAsType(source, R.id.layout_popup_view_filter, "field 'popupViewLayoutFilter'", PopupDownFilterLayout.class);
    }

    @Override
    public void unbind() {
        TransportCarLocationFragment target = this.target;
        // The target reference is dropped on the first call, so any later unbind throws instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
        target.etInputCarPlate = null;
        target.popupViewLayoutFilter = null;
    }
}
