/*
 * Binds the views of the mixing activity layout into the fields of AMixtureMixingActivity and
 * routes clicks on the two tab headers and the confirm button to its onClick through debouncing
 * listeners. unbind nulls those fields and removes the listeners.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.DispatchViewPager;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;

public class AMixtureMixingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, which is how a second unbind is detected.
     */
    private AMixtureMixingActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View layoutCurrentClick;
    private View layoutHistoryClick;
    private View chooseBtnSureClick;

    public AMixtureMixingActivity_ViewBinding(AMixtureMixingActivity target) {
        // Without an explicit root, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public AMixtureMixingActivity_ViewBinding(final AMixtureMixingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, and the description
        // string is used in that error.
        view = Utils.findRequiredView(source, R.id.lin_layout_current, "field 'layoutCurrent' and method 'onClick'");
        // castView checks that the found view really is a LinearLayout before storing it.
        target.layoutCurrent = Utils.castView(view, R.id.lin_layout_current, "field 'layoutCurrent'", LinearLayout.class);
        layoutCurrentClick = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_layout_histroy, "field 'layoutHistory' and method 'onClick'");
        target.layoutHistory = Utils.castView(view, R.id.lin_layout_histroy, "field 'layoutHistory'", LinearLayout.class);
        layoutHistoryClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without click handling are found and type-checked in one step by
        // findRequiredViewAsType.
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
        target.layoutRightFilter = Utils.findRequiredView(source, R.id.layout_right_filter, "field 'layoutRightFilter'");
        target.layoutFilterCurrent = Utils.findRequiredViewAsType(source, R.id.layout_filter_current, "field 'layoutFilterCurrent'", LinearLayout.class);
        target.formChooseTender = Utils.findRequiredViewAsType(source, R.id.form_choose_tender, "field 'formChooseTender'", FormActionLayout.class);
        target.formChooseMixtureStation = Utils.findRequiredViewAsType(source, R.id.form_choose_mixture_station_type, "field 'formChooseMixtureStation'", FormActionLayout.class);
        target.formChooseStructuralLayer = Utils.findRequiredViewAsType(source, R.id.form_choose_structural_layer, "field 'formChooseStructuralLayer'", FormActionLayout.class);
        target.formChooseMaterialType = Utils.findRequiredViewAsType(source, R.id.form_choose_material_type, "field 'formChooseMaterialType'", FormActionLayout.class);
        target.formDate = Utils.findRequiredViewAsType(source, R.id.form_date_name, "field 'formDate'", FormActionLayout.class);
        target.layoutFilterHistory = Utils.findRequiredViewAsType(source, R.id.layout_filter_history, "field 'layoutFilterHistory'", LinearLayout.class);
        target.formChooseTenderOther = Utils.findRequiredViewAsType(source, R.id.form_choose_tender_other, "field 'formChooseTenderOther'", FormActionLayout.class);
        target.formChooseMixtureStationOther = Utils.findRequiredViewAsType(source, R.id.form_choose_mixture_station_type_other, "field 'formChooseMixtureStationOther'", FormActionLayout.class);
        target.formChooseStructuralLayerOther = Utils.findRequiredViewAsType(source, R.id.form_choose_structural_layer_other, "field 'formChooseStructuralLayerOther'", FormActionLayout.class);
        target.formChooseMaterialTypeOther = Utils.findRequiredViewAsType(source, R.id.form_choose_material_type_other, "field 'formChooseMaterialTypeOther'", FormActionLayout.class);
        target.formStart = Utils.findRequiredViewAsType(source, R.id.form_date_start, "field 'formStart'", FormActionLayout.class);
        target.formEnd = Utils.findRequiredViewAsType(source, R.id.form_date_end, "field 'formEnd'", FormActionLayout.class);
        target.dispatchViewPager = Utils.findRequiredViewAsType(source, R.id.layout_analyse_fragment, "field 'dispatchViewPager'", DispatchViewPager.class);
        // The confirm button gets only a listener, with no field on the activity.
        view = Utils.findRequiredView(source, R.id.choose_btn_sure, "method 'onClick'");
        chooseBtnSureClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AMixtureMixingActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutCurrent = null;
        target.layoutHistory = null;
        target.drawerLayout = null;
        target.layoutRightFilter = null;
        target.layoutFilterCurrent = null;
        target.formChooseTender = null;
        target.formChooseMixtureStation = null;
        target.formChooseStructuralLayer = null;
        target.formChooseMaterialType = null;
        target.formDate = null;
        target.layoutFilterHistory = null;
        target.formChooseTenderOther = null;
        target.formChooseMixtureStationOther = null;
        target.formChooseStructuralLayerOther = null;
        target.formChooseMaterialTypeOther = null;
        target.formStart = null;
        target.formEnd = null;
        target.dispatchViewPager = null;

        // Removing the listeners drops their references to the activity held by the anonymous
        // listener objects.
        layoutCurrentClick.setOnClickListener(null);
        layoutCurrentClick = null;
        layoutHistoryClick.setOnClickListener(null);
        layoutHistoryClick = null;
        chooseBtnSureClick.setOnClickListener(null);
        chooseBtnSureClick = null;
    }
}
