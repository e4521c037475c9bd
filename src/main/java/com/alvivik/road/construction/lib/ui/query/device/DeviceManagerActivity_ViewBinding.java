/*
 * Looks up the activity's two filter layouts, two count labels and device list by id and stores
 * them in its fields, then clears those fields again on unbind. The one-argument constructor
 * searches under the window's decor view, so it only works after the activity's content view is
 * set.
 */
package com.alvivik.road.construction.lib.ui.query.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.popup.PopupViewFilterLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class DeviceManagerActivity_ViewBinding implements Unbinder {
    private DeviceManagerActivity target;

    @UiThread
    public DeviceManagerActivity_ViewBinding(DeviceManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceManagerActivity_ViewBinding(DeviceManagerActivity target, View source) {
        this.target = target;

        // The string names the field in the error raised when the id is absent or the view has
        // another type.
        target.filterLayoutTender = Utils.findRequiredViewAsType(source, R.id.filter_layout_tender, "field 'filterLayoutTender'", PopupViewFilterLayout.class);
        target.filterLayoutType = Utils.findRequiredViewAsType(source, R.id.filter_layout_type, "field 'filterLayoutType'", PopupViewFilterLayout.class);
        target.tvOnlineMachineCount = Utils.findRequiredViewAsType(source, R.id.tv_online_machine_count, "field 'tvOnlineMachineCount'", TextView.class);
        target.tvSumCount = Utils.findRequiredViewAsType(source, R.id.tv_sum_count, "field 'tvSumCount'", TextView.class);
        target.recyclerViewBicycle = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerViewBicycle'", SuperRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceManagerActivity target = this.target;
        // A second unbind finds target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so any later call trips the check above.
        this.target = null;

        target.filterLayoutTender = null;
        target.filterLayoutType = null;
        target.tvOnlineMachineCount = null;
        target.tvSumCount = null;
        target.recyclerViewBicycle = null;
    }
}
