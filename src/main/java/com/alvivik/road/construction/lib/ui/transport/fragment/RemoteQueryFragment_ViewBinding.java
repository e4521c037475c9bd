/*
 * ButterKnife binding that finds the container layout and the map view for RemoteQueryFragment and
 * nulls both on unbind, which throws IllegalStateException if called twice. init reads both
 * fields, so binding must happen before it.
 */
package com.alvivik.road.construction.lib.ui.transport.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.alvivik.road.construction.lib.R;

public class RemoteQueryFragment_ViewBinding implements Unbinder {
  private RemoteQueryFragment target;

  @UiThread
  public RemoteQueryFragment_ViewBinding(RemoteQueryFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'relativeLayout'", RelativeLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteQueryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
    target.mapView = null;
  }
}
