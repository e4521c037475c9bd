/*
 * Connects a MessageFragment to its views. The constructor finds seven views in the given root by
 * resource ID, casts each one to its expected type and stores it in the fragment field of the same
 * name. unbind clears those fields again. The binding keeps a reference to the fragment until
 * unbind is called, and unbind can only be called once: a second call finds target already null
 * and throws IllegalStateException.
 */
package com.alvivik.road.construction.lib.ui.message;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.popup.PopupViewFilterLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class MessageFragment_ViewBinding implements Unbinder {
    private MessageFragment target;

    /**
     * Every lookup here is required. If an ID is missing from source, or its view has another
     * type, Utils throws an exception that names the field from the quoted description, so the
     * layout and these IDs must change together.
     */
    public MessageFragment_ViewBinding(MessageFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.super_recycler_msg_list, "field 'recyclerView'", SuperRecyclerView.class);
        target.layoutFilter = Utils.findRequiredViewAsType(source, R.id.lin_warn_info_opsite, "field 'layoutFilter'", LinearLayout.class);
        target.popLayoutMsgType = Utils.findRequiredViewAsType(source, R.id.pop_layout_msg_type, "field 'popLayoutMsgType'", PopupViewFilterLayout.class);
        target.popLayoutTender = Utils.findRequiredViewAsType(source, R.id.pop_layout_tender, "field 'popLayoutTender'", PopupViewFilterLayout.class);
        target.filterLayoutStartDate = Utils.findRequiredViewAsType(source, R.id.pop_layout_start_date, "field 'filterLayoutStartDate'", PopupViewFilterLayout.class);
        target.filterLayoutEndDate = Utils.findRequiredViewAsType(source, R.id.pop_layout_end_date, "field 'filterLayoutEndDate'", PopupViewFilterLayout.class);
        target.popAll = Utils.findRequiredViewAsType(source, R.id.pop_layout_more, "field 'popAll'", PopupViewFilterLayout.class);
    }

    @Override
    public void unbind() {
        MessageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields so that a repeated unbind throws above instead of
        // running a second time.
        this.target = null;

        // Dropping these references lets the views be collected while the fragment object itself
        // lives on.
        target.recyclerView = null;
        target.layoutFilter = null;
        target.popLayoutMsgType = null;
        target.popLayoutTender = null;
        target.filterLayoutStartDate = null;
        target.filterLayoutEndDate = null;
        target.popAll = null;
    }
}
