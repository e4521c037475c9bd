/*
 * Binds LqMapActivity with ButterKnife. It looks up lq_map_view into mapView and sends debounced
 * clicks on card_lq_position to onClick, searching the window's decor view when no source is
 * given. unbind clears mapView and the listener; a second unbind throws IllegalStateException.
 */
package com.alvivik.road.construction.lib.ui.transport;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.alvivik.road.construction.lib.R;

public class LqMapActivity_ViewBinding implements Unbinder {
  private LqMapActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View view2131427443;

  public LqMapActivity_ViewBinding(LqMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LqMapActivity_ViewBinding(final LqMapActivity target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.lq_map_view, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.card_lq_position, "method 'onClick'");
    view2131427443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LqMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;

    view2131427443.setOnClickListener(null);
    view2131427443 = null;
  }
}
