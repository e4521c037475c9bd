/*
 * Looks up the views of the full-screen warning table by id in the activity's window and assigns
 * them to WarningRecurFullScreenActivity's fields. unbind nulls the same fields and may be called
 * only once.
 */
package com.alvivik.road.construction.lib.ui.warning;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.SyncHorizontalScrollView;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class WarningRecurFullScreenActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind; a null value here is used to reject a second call.
     */
    private WarningRecurFullScreenActivity target;

    public WarningRecurFullScreenActivity_ViewBinding(WarningRecurFullScreenActivity target) {
        // Searches the decor view, so the ids are found anywhere in the activity window.
        this(target, target.getWindow().getDecorView());
    }

    public WarningRecurFullScreenActivity_ViewBinding(WarningRecurFullScreenActivity target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException naming the quoted field if the id is missing
        // or the view is not of the given type.
        target.layout_2 = Utils.findRequiredViewAsType( source, R.id.lin_fullscreen, "field 'layout'", LinearLayout.class );
        target.recyclerView = Utils.findRequiredViewAsType( source, R.id.super_recycleview_fullscreen, "field 'recyclerView'", SuperRecyclerView.class );
        target.netscrollView = Utils.findRequiredViewAsType( source, R.id.full_screen_scroll, "field 'netscrollView'", NestedScrollView.class );
        target.addLayout = Utils.findRequiredViewAsType( source, R.id.layout_yj_full_screen, "field 'addLayout'", LinearLayout.class );
        target.textNodata = Utils.findRequiredViewAsType( source, R.id.text_show_full_no, "field 'textNodata'", TextView.class );
        target.sTitle = Utils.findRequiredViewAsType( source, R.id.full_title_syhor, "field 'sTitle'", SyncHorizontalScrollView.class );
        target.sContent = Utils.findRequiredViewAsType( source, R.id.content_full_screen, "field 'sContent'", SyncHorizontalScrollView.class );
    }

    @Override
    public void unbind() {
        WarningRecurFullScreenActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException( "Bindings already cleared." );
        }
        // Cleared first, so the guard above trips on any repeat call.
        this.target = null;

        // Nulls every field that the constructor bound.
        target.layout_2 = null;
        target.recyclerView = null;
        target.netscrollView = null;
        target.addLayout = null;
        target.textNodata = null;
        target.sTitle = null;
        target.sContent = null;

    }
}
