/*
 * Fills the three TextView fields of MsgDeviceDetailActivity by resource ID and clears them in
 * unbind. The one-argument constructor searches the activity's whole window decor view, while the
 * two-argument form searches only inside the given view. Calling unbind twice throws
 * IllegalStateException, because target is already null.
 */
package com.alvivik.road.construction.lib.ui.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;

public class MsgDeviceDetailActivity_ViewBinding implements Unbinder {
    private MsgDeviceDetailActivity target;

    public MsgDeviceDetailActivity_ViewBinding(MsgDeviceDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MsgDeviceDetailActivity_ViewBinding(MsgDeviceDetailActivity target, View source) {
        this.target = target;

        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvTenderName = Utils.findRequiredViewAsType(source, R.id.tv_tender_name, "field 'tvTenderName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        MsgDeviceDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStatus = null;
        target.tvTenderName = null;
        target.tvContent = null;
    }
}
