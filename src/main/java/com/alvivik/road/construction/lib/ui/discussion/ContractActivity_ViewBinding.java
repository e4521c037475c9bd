/*
 * Binds ContractActivity's recycler and layout fields to views looked up by id, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, so the
 * activity's content must already be set.
 */
package com.alvivik.road.construction.lib.ui.discussion;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class ContractActivity_ViewBinding implements Unbinder {
    private ContractActivity target;

    public ContractActivity_ViewBinding(ContractActivity target) {
        // Uses the whole window tree as the search root.
        this(target, target.getWindow().getDecorView());
    }

    public ContractActivity_ViewBinding(ContractActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout change fails fast here.
        target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.super_recycle_commuion, "field 'superRecyclerView'", SuperRecyclerView.class);
        target.layout_2 = Utils.findRequiredViewAsType(source, R.id.layout_coum, "field 'layout'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        ContractActivity target = this.target;
        // A second unbind fails instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so later calls hit the check above.
        this.target = null;

        target.superRecyclerView = null;
        target.layout_2 = null;
    }
}
