/*
 * Binds the home fragment's views from a root view the caller passes in, since a fragment has no
 * window to search. Twelve views are written into fragment fields, while three text views are
 * looked up only to attach debouncing click listeners that forward to the fragment's onClick.
 * Those three are kept here so unbind can detach them. unbind clears every field and throws if
 * called twice.
 */
package com.alvivik.road.construction.lib.ui.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;
    /**
     * These click-only views have no fragment field, so these references are the only way unbind
     * can reach them to remove their listeners.
     */
    private View view28ce;
    private View view28d5;
    private View view28df;

    /**
     * Every id below must exist under the given root with the stated type, or the lookup throws
     * IllegalStateException naming the field or method.
     */
    public HomeFragment_ViewBinding(final HomeFragment homeFragment, View view) {
        this.target = homeFragment;
        homeFragment.layoutCenterContainer = Utils.findRequiredViewAsType(view, R.id.layout_center_container, "field 'layoutCenterContainer'", RelativeLayout.class);
        homeFragment.banner = Utils.findRequiredViewAsType(view, R.id.banner, "field 'banner'", Banner.class);
        homeFragment.tvWarningHandleRate = Utils.findRequiredViewAsType(view, R.id.tv_warning_handle_rate, "field 'tvWarningHandleRate'", TextView.class);
        homeFragment.tvToHandleMsgShow = Utils.findRequiredViewAsType(view, R.id.tv_to_handle_new_msg_show, "field 'tvToHandleMsgShow'", TextView.class);
        homeFragment.tvWarningMsgShow = Utils.findRequiredViewAsType(view, R.id.tv_warning_msg_show, "field 'tvWarningMsgShow'", TextView.class);
        homeFragment.tvNewMsgShow = Utils.findRequiredViewAsType(view, R.id.tv_new_msg_show, "field 'tvNewMsgShow'", TextView.class);
        // The recycler is bound as SuperRecyclerView, so the layout element with id recycler must
        // be that class or a subclass.
        homeFragment.superRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'superRecyclerView'", SuperRecyclerView.class);
        homeFragment.tvTenderName = Utils.findRequiredViewAsType(view, R.id.tv_tender_name, "field 'tvTenderName'", TextView.class);
        homeFragment.tvStartDate = Utils.findRequiredViewAsType(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        homeFragment.tvStartPileNo = Utils.findRequiredViewAsType(view, R.id.tv_start_pile_no, "field 'tvStartPileNo'", TextView.class);
        homeFragment.tvUpOrDown = Utils.findRequiredViewAsType(view, R.id.tv_up_or_down, "field 'tvUpOrDown'", TextView.class);
        homeFragment.tvConstructionLane = Utils.findRequiredViewAsType(view, R.id.tv_construction_lane, "field 'tvConstructionLane'", TextView.class);
        // Only the method is named in the description, since tv_to_handle is bound for clicks and
        // gets no field.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_to_handle, "method 'onClick'");
        this.view28d5 = findRequiredView;
        // All three listeners call the same onClick with the tapped view, so that view is the only
        // way onClick can tell the three apart.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view2) {
                homeFragment.onClick(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_warning_info, "method 'onClick'");
        this.view28df = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view2) {
                homeFragment.onClick(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tv_msg_prompt, "method 'onClick'");
        this.view28ce = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view2) {
                homeFragment.onClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment homeFragment = this.target;
        if (homeFragment != null) {
            // Nulling target first is what turns a second unbind into the "Bindings already
            // cleared" exception.
            this.target = null;
            homeFragment.layoutCenterContainer = null;
            homeFragment.banner = null;
            homeFragment.tvWarningHandleRate = null;
            homeFragment.tvToHandleMsgShow = null;
            homeFragment.tvWarningMsgShow = null;
            homeFragment.tvNewMsgShow = null;
            homeFragment.superRecyclerView = null;
            homeFragment.tvTenderName = null;
            homeFragment.tvStartDate = null;
            homeFragment.tvStartPileNo = null;
            homeFragment.tvUpOrDown = null;
            homeFragment.tvConstructionLane = null;
            // Detaching the listeners means these views stop referencing the fragment through the
            // anonymous listeners.
            this.view28d5.setOnClickListener(null);
            this.view28d5 = null;
            this.view28df.setOnClickListener(null);
            this.view28df = null;
            this.view28ce.setOnClickListener(null);
            this.view28ce = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
