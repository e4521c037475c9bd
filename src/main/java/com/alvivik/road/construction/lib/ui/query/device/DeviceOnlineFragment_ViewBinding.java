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

/**
 * Binds the fragment's views from the given root view and clears them on unbind.
 */
public class DeviceOnlineFragment_ViewBinding implements Unbinder {
    private DeviceOnlineFragment target;

    @UiThread
    public DeviceOnlineFragment_ViewBinding(DeviceOnlineFragment target, View source) {
        this.target = target;

        // Required lookups fail right away when an id is missing from the layout or has the wrong
        // view type.
        target.filterLayoutTender = Utils.findRequiredViewAsType(source, R.id.filter_layout_tender, "field 'filterLayoutTender'", PopupViewFilterLayout.class);
        target.filterLayoutType = Utils.findRequiredViewAsType(source, R.id.filter_layout_type, "field 'filterLayoutType'", PopupViewFilterLayout.class);
        target.tvOnlineMachineCount = Utils.findRequiredViewAsType(source, R.id.tv_online_machine_count, "field 'tvOnlineMachineCount'", TextView.class);
        target.tvSumCount = Utils.findRequiredViewAsType(source, R.id.tv_sum_count, "field 'tvSumCount'", TextView.class);
        target.recyclerViewBicycle = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerViewBicycle'", SuperRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceOnlineFragment target = this.target;
        // A second unbind throws, so the owner must call it only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the fragment keeps nothing from a view that has been torn
        // down.
        target.filterLayoutTender = null;
        target.filterLayoutType = null;
        target.tvOnlineMachineCount = null;
        target.tvSumCount = null;
        target.recyclerViewBicycle = null;
    }
}
