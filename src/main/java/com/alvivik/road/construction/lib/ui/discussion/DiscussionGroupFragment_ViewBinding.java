/*
 * Binds DiscussionGroupFragment's recycler and four filter headers to views found by id under a
 * given root view, and sets them all to null on unbind. Only this two-argument constructor exists,
 * so the caller supplies the fragment's inflated view. The header field names do not follow their
 * ids.
 */
package com.alvivik.road.construction.lib.ui.discussion;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.popup.PopupViewFilterLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class DiscussionGroupFragment_ViewBinding implements Unbinder {
    private DiscussionGroupFragment target;

    public DiscussionGroupFragment_ViewBinding(DiscussionGroupFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is absent or has the wrong type, so each of
        // these five views must be in the layout.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.super_recycler_msg_list, "field 'recyclerView'", SuperRecyclerView.class);
        // The mapping is not by name: popPlan uses pop_layout_tender, popBname uses
        // pop_layout_date, popDate uses pop_layout_material and popAll uses pop_layout_more.
        target.popPlan = Utils.findRequiredViewAsType(source, R.id.pop_layout_tender, "field 'popPlan'", PopupViewFilterLayout.class);
        target.popBname = Utils.findRequiredViewAsType(source, R.id.pop_layout_date, "field 'popBname'", PopupViewFilterLayout.class);
        target.popDate = Utils.findRequiredViewAsType(source, R.id.pop_layout_material, "field 'popDate'", PopupViewFilterLayout.class);
        target.popAll = Utils.findRequiredViewAsType(source, R.id.pop_layout_more, "field 'popAll'", PopupViewFilterLayout.class);
    }

    @Override
    public void unbind() {
        DiscussionGroupFragment target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later unbind call fails at the check
        // above.
        this.target = null;

        target.recyclerView = null;
        target.popPlan = null;
        target.popBname = null;
        target.popDate = null;
        target.popAll = null;
    }
}
