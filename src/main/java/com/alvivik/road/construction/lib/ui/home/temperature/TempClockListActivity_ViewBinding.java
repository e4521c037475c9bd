/*
 * Binds the activity's list and date label by view id and routes clicks on the date selector to
 * the activity's onClick through a debouncing listener. unbind reverses all of it and throws if
 * called a second time, since target is cleared on the first call.
 */
package com.alvivik.road.construction.lib.ui.home.temperature;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class TempClockListActivity_ViewBinding implements Unbinder {

    private TempClockListActivity target;
    private View viewLinSelectDate;

    public TempClockListActivity_ViewBinding(TempClockListActivity target) {
        // Without an explicit root, views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public TempClockListActivity_ViewBinding(final TempClockListActivity target, View source) {

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_statistics_list, "field 'recyclerView'", SuperRecyclerView.class);
        target.tvShowDate = Utils.findRequiredViewAsType(source, R.id.text_show_date, "field 'tvShowDate'", TextView.class);
        // The description text is what the lookup reports if the view is missing from the layout.
        viewLinSelectDate = Utils.findRequiredView(source, R.id.lin_select_date, "method 'onClick'");
        viewLinSelectDate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        TempClockListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the exception above.
        this.target = null;

        target.recyclerView = null;
        target.tvShowDate = null;
        // The listener is removed so the view no longer holds the activity.
        viewLinSelectDate.setOnClickListener(null);
        viewLinSelectDate = null;
    }
}
