/*
 * Butter Knife binding that fills AsphaltTransportActivity's view fields from the layout by id and
 * routes clicks on choose_btn_sure to target.onClick. unbind clears those fields and the click
 * listener, and works only once.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.newtrans;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class AsphaltTransportActivity_ViewBinding implements Unbinder {
    private AsphaltTransportActivity target;

    private View chooseBtnSureView;

    /**
     * Looks views up inside the activity window's decor view.
     */
    public AsphaltTransportActivity_ViewBinding(AsphaltTransportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AsphaltTransportActivity_ViewBinding(final AsphaltTransportActivity target, View source) {
        this.target = target;

        // Butter Knife's findRequired methods throw IllegalStateException naming the field when a
        // view id is missing or has the wrong type, so every one of these ids must exist in the
        // layout.
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
        target.layoutRightFilter = Utils.findRequiredView(source, R.id.layout_right_filter, "field 'layoutRightFilter'");
        target.formChooseCompany = Utils.findRequiredViewAsType(source, R.id.form_choose_company, "field 'formChooseCompany'", FormActionLayout.class);
        target.formStart = Utils.findRequiredViewAsType(source, R.id.form_date_start, "field 'formStart'", FormActionLayout.class);
        target.formEnd = Utils.findRequiredViewAsType(source, R.id.form_date_end, "field 'formEnd'", FormActionLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerView'", SuperRecyclerView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.choose_btn_sure, "method 'onClick'");
        chooseBtnSureView = view;
        // The debouncing listener ignores a click that follows another too closely, so a quick
        // double tap on the confirm button sends one query rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AsphaltTransportActivity target = this.target;
        // A second unbind throws here because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.drawerLayout = null;
        target.layoutRightFilter = null;
        target.formChooseCompany = null;
        target.formStart = null;
        target.formEnd = null;
        target.recyclerView = null;

        // Removing the listener drops the button's link to target through the anonymous listener,
        // so the button no longer holds the activity after unbind.
        chooseBtnSureView.setOnClickListener(null);
        chooseBtnSureView = null;
    }
}
