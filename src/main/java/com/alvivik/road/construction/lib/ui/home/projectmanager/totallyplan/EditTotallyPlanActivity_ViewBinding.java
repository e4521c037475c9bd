/*
 * Binds the views of an EditTotallyPlanActivity layout to the activity's fields and routes clicks
 * on four of them to its single onClick method, then reverses all of it in unbind. The constructor
 * looks up each view by id under a root view, checks its type and stores it on the target. The
 * four clickable views are kept here as well, so unbind can detach their listeners. After unbind,
 * the binding stays spent and a second call throws.
 */
package com.alvivik.road.construction.lib.ui.home.projectmanager.totallyplan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.DispatchViewPager;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;

public class EditTotallyPlanActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, so it also records whether the bindings are
     * still live.
     */
    private EditTotallyPlanActivity target;

    /**
     * Kept only so unbind can remove the click listeners set on these four views.
     */
    private View view2131429033;
    private View view2131427918;
    private View view2131427933;
    private View view2131429029;

    public EditTotallyPlanActivity_ViewBinding(EditTotallyPlanActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public EditTotallyPlanActivity_ViewBinding(final EditTotallyPlanActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view has another type, and the
        // quoted text names the field in that error.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.formChooseProject = Utils.findRequiredViewAsType(source, R.id.form_choose_project, "field 'formChooseProject'", FormActionLayout.class);
        target.formChooseTender = Utils.findRequiredViewAsType(source, R.id.form_choose_tender, "field 'formChooseTender'", FormActionLayout.class);
        target.formProtectMileage = Utils.findRequiredViewAsType(source, R.id.form_protect_mileage, "field 'formProtectMileage'", FormActionLayout.class);
        target.formProtectDays = Utils.findRequiredViewAsType(source, R.id.form_protect_days, "field 'formProtectDays'", FormActionLayout.class);
        target.formChooseStartDate = Utils.findRequiredViewAsType(source, R.id.form_choose_start_date, "field 'formChooseStartDate'", FormActionLayout.class);
        target.formChooseEndDate = Utils.findRequiredViewAsType(source, R.id.form_choose_end_date, "field 'formChooseEndDate'", FormActionLayout.class);
        target.recyclerViewProgram = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerViewProgram'", RecyclerView.class);
        target.dispatchViewPager = Utils.findRequiredViewAsType(source, R.id.layout_content_fragment, "field 'dispatchViewPager'", DispatchViewPager.class);
        // The save view is both a field and a click source, so it is found once and then cast, not
        // looked up twice.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        view2131429033 = view;
        // All four listeners call the same target.onClick, which has to tell the buttons apart by
        // the id of v; the debouncing base class ignores rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Add, delete and reset have no field on the activity, so only the listener reference is
        // kept.
        view = Utils.findRequiredView(source, R.id.img_add, "method 'onClick'");
        view2131427918 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_delete, "method 'onClick'");
        view2131427933 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
        view2131429029 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        EditTotallyPlanActivity target = this.target;
        // Fails fast on a repeated unbind instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollView = null;
        target.formChooseProject = null;
        target.formChooseTender = null;
        target.formProtectMileage = null;
        target.formProtectDays = null;
        target.formChooseStartDate = null;
        target.formChooseEndDate = null;
        target.recyclerViewProgram = null;
        target.dispatchViewPager = null;
        target.tvSave = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer keep the activity reachable.
        view2131429033.setOnClickListener(null);
        view2131429033 = null;
        view2131427918.setOnClickListener(null);
        view2131427918 = null;
        view2131427933.setOnClickListener(null);
        view2131427933 = null;
        view2131429029.setOnClickListener(null);
        view2131429029 = null;
    }
}
