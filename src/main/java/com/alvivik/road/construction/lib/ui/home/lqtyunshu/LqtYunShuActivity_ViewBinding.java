/*
 * Connects LqtYunShuActivity's annotated fields and its date-row click handler to views found
 * under a source view, and detaches them on unbind. The one-argument constructor uses the activity
 * window's decor view as that source.
 */
package com.alvivik.road.construction.lib.ui.home.lqtyunshu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.recycleview.swipemenu.SuperSwipeMenuRecyclerView;

public class LqtYunShuActivity_ViewBinding implements Unbinder {
    private LqtYunShuActivity target;

    private View linSelectDateView;

    @UiThread
    public LqtYunShuActivity_ViewBinding(LqtYunShuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LqtYunShuActivity_ViewBinding(final LqtYunShuActivity target, View source) {
        this.target = target;


        // Fails at once if the id is missing or the view is of another type, naming the field in
        // the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.super_recycle, "field 'recyclerView'", SuperSwipeMenuRecyclerView.class);
        target.tvShowDate = Utils.findRequiredViewAsType(source, R.id.text_show_date, "field 'tvShowDate'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.lin_select_date, "method 'onClick'");
        linSelectDateView = view;
        // A debouncing listener routes taps to the activity's onClick and drops quick repeated
        // taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LqtYunShuActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
                this.target = null;

        target.recyclerView = null;
        target.tvShowDate = null;
        // Detaches the listener so the retained view no longer calls into the unbound activity.
        linSelectDateView.setOnClickListener(null);
        linSelectDateView = null;
    }
}
