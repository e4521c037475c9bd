/*
 * Binds layoutBaseInfo, recyclerViewProgram and dispatchViewPager of TotallyPlanDetailActivity to
 * views found by id under the given root, and sends tv_update clicks to the activity's onClick.
 * unbind clears these fields and the listener, and it may run once only.
 */
package com.alvivik.road.construction.lib.ui.home.projectmanager.totallyplan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.DispatchViewPager;

public class TotallyPlanDetailActivity_ViewBinding implements Unbinder {
  private TotallyPlanDetailActivity target;

  private View tvUpdate;

  public TotallyPlanDetailActivity_ViewBinding(TotallyPlanDetailActivity target) {
    // Searches the window's decor view, so it is meant for use after the activity's content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  public TotallyPlanDetailActivity_ViewBinding(final TotallyPlanDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.layoutBaseInfo = Utils.findRequiredViewAsType(source, R.id.layout_base_info, "field 'layoutBaseInfo'", LinearLayout.class);
    target.recyclerViewProgram = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerViewProgram'", RecyclerView.class);
    // The activity casts this view's params to LinearLayout params, so the view must sit inside a
    // LinearLayout in the layout.
    target.dispatchViewPager = Utils.findRequiredViewAsType(source, R.id.layout_content_fragment, "field 'dispatchViewPager'", DispatchViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_update, "method 'onClick'");
    tvUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TotallyPlanDetailActivity target = this.target;
    // A second unbind fails here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBaseInfo = null;
    target.recyclerViewProgram = null;
    target.dispatchViewPager = null;

    tvUpdate.setOnClickListener(null);
    tvUpdate = null;
  }
}
