/*
 * The constructor looks up the required RelativeLayout by id and stores it in the fragment's
 * field, failing if the view is missing or of another type. unbind clears that field.
 */
package com.alvivik.road.construction.lib.ui.transport.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;

/**
 * Binds the map container of TanMapFragment, to which init adds the compaction info panel.
 */
public class TanMapFragment_ViewBinding implements Unbinder {
  private TanMapFragment target;

  public TanMapFragment_ViewBinding(TanMapFragment target, View source) {
    this.target = target;

    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TanMapFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContainer = null;
  }
}
