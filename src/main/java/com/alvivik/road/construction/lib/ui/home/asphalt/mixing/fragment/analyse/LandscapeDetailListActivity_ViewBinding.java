/*
 * Binds the landscape table's recycler view, its header container and the two paired scroll views
 * from the view tree, and sends taps on the back view to onViewClicked, which closes the activity.
 * unbind clears these fields and the listener, and throws if it is run a second time.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.analyse;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.SyncHorizontalScrollView;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class LandscapeDetailListActivity_ViewBinding implements Unbinder {
    private LandscapeDetailListActivity target;

    /**
     * Held so that unbind can detach the back listener.
     */
    private View view2131558563;

    public LandscapeDetailListActivity_ViewBinding(LandscapeDetailListActivity target) {
        // When no root is given, lookups start at the window's decor view, so the activity's
        // layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    public LandscapeDetailListActivity_ViewBinding(final LandscapeDetailListActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // text names the member in that error.
        target.detailListRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_detail_list, "field 'detailListRecyclerView'", SuperRecyclerView.class);
        target.addLayout = Utils.findRequiredViewAsType(source, R.id.layout_yj_full_screen, "field 'addLayout'", LinearLayout.class);
        target.sTitle = Utils.findRequiredViewAsType(source, R.id.full_title_syhor, "field 'sTitle'", SyncHorizontalScrollView.class);
        target.sContent = Utils.findRequiredViewAsType(source, R.id.content_full_screen, "field 'sContent'", SyncHorizontalScrollView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view2131558563 = view;
        // DebouncingOnClickListener drops a click that comes too soon after another, so a quick
        // double tap calls finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LandscapeDetailListActivity target = this.target;
        // A second call finds target already null and fails here instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.detailListRecyclerView = null;
        target.addLayout = null;
        target.sTitle = null;
        target.sContent = null;

        view2131558563.setOnClickListener(null);
        view2131558563 = null;
    }
}
