/*
 * Binds TransportDetailActivity's recycler list view from the layout and releases it again. The
 * one-argument constructor looks the view up in the activity's decor view. unbind clears both the
 * target and the field; a second call throws IllegalStateException.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.newtrans;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

/**
 * <pre>
 *     注：沥青运输详情视图绑定
 *
 */
public class TransportDetailActivity_ViewBinding implements Unbinder {
    private TransportDetailActivity target;

    public TransportDetailActivity_ViewBinding(TransportDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TransportDetailActivity_ViewBinding(TransportDetailActivity target, View source) {
        this.target = target;

        // Fails when the layout has no view with id recycler_list of type SuperRecyclerView, and
        // names the field in the error message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", SuperRecyclerView.class);
    }

    @Override
    public void unbind() {
        TransportDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
