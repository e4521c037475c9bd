/*
 * Binds BaseMapActivity's mapView field to the map_view view, found in the window's decor view
 * unless another source view is given. unbind clears that field and throws IllegalStateException
 * if called a second time.
 */
package com.alvivik.road.construction.lib.ui.home.map;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.alvivik.road.construction.lib.R;

public class BaseMapActivity_ViewBinding implements Unbinder {
    private BaseMapActivity target;

    public BaseMapActivity_ViewBinding(BaseMapActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BaseMapActivity_ViewBinding(BaseMapActivity target, View source) {
        this.target = target;

        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    }

    @Override
    public void unbind() {
        BaseMapActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapView = null;
    }
}
