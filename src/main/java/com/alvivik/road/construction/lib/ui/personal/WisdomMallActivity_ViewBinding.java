/*
 * Looks up the SuperRecyclerView with id super_yj_accident and stores it in
 * WisdomMallActivity.superRecyclerView; unbind clears that field again.
 */
package com.alvivik.road.construction.lib.ui.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class WisdomMallActivity_ViewBinding implements Unbinder {

    private WisdomMallActivity target;

    public WisdomMallActivity_ViewBinding(WisdomMallActivity target) {
        // Searches the whole window through its decor view, so the views are found only once the
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public WisdomMallActivity_ViewBinding(WisdomMallActivity target, View source) {
        this.target = target;
        target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.super_yj_accident, "field 'superRecyclerView'", SuperRecyclerView.class);
    }


    @Override
    public void unbind() {
        WisdomMallActivity target = this.target;
        // A second unbind throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.superRecyclerView = null;

    }
}
