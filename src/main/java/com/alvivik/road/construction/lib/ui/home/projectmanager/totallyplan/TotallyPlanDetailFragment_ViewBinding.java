/*
 * Binds the eight view fields of TotallyPlanDetailFragment to views found by id under the
 * fragment's root view, and sets them back to null on unbind; no listeners are attached.
 */
package com.alvivik.road.construction.lib.ui.home.projectmanager.totallyplan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;

public class TotallyPlanDetailFragment_ViewBinding implements Unbinder {
  private TotallyPlanDetailFragment target;

  /**
   * applyView writes into these fields, so binding must happen before the fragment's init runs.
   */
  public TotallyPlanDetailFragment_ViewBinding(TotallyPlanDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view is not of the
    // given class.
    target.tvProtectSolution = Utils.findRequiredViewAsType(source, R.id.tv_protect_solution, "field 'tvProtectSolution'", TextView.class);
    target.tvTrafficLane = Utils.findRequiredViewAsType(source, R.id.tv_traffic_lane, "field 'tvTrafficLane'", TextView.class);
    target.tvStartPileNo = Utils.findRequiredViewAsType(source, R.id.tv_start_pile_no, "field 'tvStartPileNo'", TextView.class);
    target.tvEndPileNo = Utils.findRequiredViewAsType(source, R.id.tv_end_pile_no, "field 'tvEndPileNo'", TextView.class);
    target.tvProtectLength = Utils.findRequiredViewAsType(source, R.id.tv_protect_length, "field 'tvProtectLength'", TextView.class);
    target.tvUpOrDown = Utils.findRequiredViewAsType(source, R.id.tv_up_or_down, "field 'tvUpOrDown'", TextView.class);
    target.layoutMaterialContent = Utils.findRequiredViewAsType(source, R.id.layout_material_content, "field 'layoutMaterialContent'", LinearLayout.class);
    target.tvProduceTotal = Utils.findRequiredViewAsType(source, R.id.tv_produce_total, "field 'tvProduceTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    TotallyPlanDetailFragment target = this.target;
    // target is set to null after the first call, so a second unbind throws here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProtectSolution = null;
    target.tvTrafficLane = null;
    target.tvStartPileNo = null;
    target.tvEndPileNo = null;
    target.tvProtectLength = null;
    target.tvUpOrDown = null;
    target.layoutMaterialContent = null;
    target.tvProduceTotal = null;
  }
}
