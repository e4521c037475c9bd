/*
 * Connects WorkingPlatfromActivity's view fields to the views in its layout and sends taps on the
 * three tab layouts to its onClick, using ButterKnife's helper classes. The constructor looks up
 * each required id under source and assigns it to the activity. unbind reverses this by clearing
 * the fields and detaching the click listeners, and it can succeed only once per binding.
 */
package com.alvivik.road.construction.lib.ui.matchine;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.progressbar.CircleProgressBar;

public class WorkingPlatfromActivity_ViewBinding implements Unbinder {
    private WorkingPlatfromActivity target;

    private View tabOneView;
    private View tabTwoView;
    private View tabThreeView;

    public WorkingPlatfromActivity_ViewBinding(WorkingPlatfromActivity target) {
        // With no explicit root, lookups search the whole window, starting from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public WorkingPlatfromActivity_ViewBinding(final WorkingPlatfromActivity target, View source) {
        this.target = target;

        // Each required lookup fails with an exception naming the field if the id is missing or
        // the view has a different type. That way a layout mismatch shows up here rather than
        // later, in init.
        target.circleProgressBar = Utils.findRequiredViewAsType(source, R.id.circleProgressBar, "field 'circleProgressBar'", CircleProgressBar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.layout_content_jx, "field 'viewPager'", ViewPager.class);
        target.cursorIv = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'cursorIv'", ImageView.class);
        View view;
        // The tab view is looked up once, cast for the field, and kept in tabOneView so unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.lin_tab_one, "field 'tabone' and method 'onClick'");
        target.tabone = Utils.castView(view, R.id.lin_tab_one, "field 'tabone'", LinearLayout.class);
        tabOneView = view;
        // DebouncingOnClickListener filters rapid repeated taps before forwarding a tap to the
        // activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_tab_two, "field 'tabtwo' and method 'onClick'");
        target.tabtwo = Utils.castView(view, R.id.lin_tab_two, "field 'tabtwo'", LinearLayout.class);
        tabTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_tab_three, "field 'tabthree' and method 'onClick'");
        target.tabthree = Utils.castView(view, R.id.lin_tab_three, "field 'tabthree'", LinearLayout.class);
        tabThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WorkingPlatfromActivity target = this.target;
        // target is cleared below, so a second unbind call throws here instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.circleProgressBar = null;
        target.viewPager = null;
        target.cursorIv = null;
        target.tabone = null;
        target.tabtwo = null;
        target.tabthree = null;

        tabOneView.setOnClickListener(null);
        tabOneView = null;
        tabTwoView.setOnClickListener(null);
        tabTwoView = null;
        tabThreeView.setOnClickListener(null);
        tabThreeView = null;
    }
}
