/*
 * Connects DaypaperDetailActivity's fields to views found by id and wires the choose_btn_sure
 * button to the activity's onClick; unbind clears those fields and removes the click listener. The
 * views cover a title area, an expandable list, a pinned-header recycler, an empty-state view, a
 * drawer with a right-side filter panel and two form rows.
 */
package com.alvivik.road.construction.lib.ui.personal.setting;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;
import com.alvivik.road.construction.lib.view.expandheader.PinnedHeaderRecyclerView;

public class DaypaperDetailActivity_ViewBinding implements Unbinder {
    private DaypaperDetailActivity target;

    /**
     * Holds the sure button so that unbind can remove its listener after the target reference is
     * dropped.
     */
    private View view2131427458;

    public DaypaperDetailActivity_ViewBinding(DaypaperDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DaypaperDetailActivity_ViewBinding(final DaypaperDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the quoted field, if the id is missing
        // from source or the view has another type, so the layout must contain every one of these
        // ids.
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_day_title, "field 'layoutTitle'", LinearLayout.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.text_title_datpaper, "field 'textView'", TextView.class);
        target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expand_view_daypaper, "field 'expandableListView'", ExpandableListView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview_expand, "field 'recyclerView'", PinnedHeaderRecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout_product, "field 'drawerLayout'", DrawerLayout.class);
        // Bound as a plain View with no cast, so any view type is accepted for this id.
        target.layoutRightFilter = Utils.findRequiredView(source, R.id.layout_right_product, "field 'layoutRightFilter'");
        target.formBname = Utils.findRequiredViewAsType(source, R.id.form_bid_name, "field 'formBname'", FormActionLayout.class);
        target.formDate = Utils.findRequiredViewAsType(source, R.id.form_date_name, "field 'formDate'", FormActionLayout.class);

        view2131427458 = Utils.findRequiredView(source, R.id.choose_btn_sure, "method 'onClick'");
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap reaches onClick
        // once; the clicked view is passed on so onClick can tell which view fired.
        view2131427458.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        DaypaperDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of nulling the fields twice.
        this.target = null;

        target.layoutTitle = null;
        target.textView = null;
        target.expandableListView = null;
        target.recyclerView = null;
        target.emptyView = null;
        target.drawerLayout = null;
        target.layoutRightFilter = null;
        target.formBname = null;
        target.formDate = null;


        view2131427458.setOnClickListener(null);
        view2131427458 = null;
    }
}
