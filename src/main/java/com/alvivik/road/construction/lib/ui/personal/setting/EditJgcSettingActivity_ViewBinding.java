/*
 * Connects EditJgcSettingActivity's fields to views found by id and routes edit_btn_sure clicks to
 * the activity's onClick, with unbind undoing both. It binds exactly the same ids and field names
 * as EditDayPaperActivity_ViewBinding. Both activities must therefore declare these fields, and
 * their layouts must contain these ids: form rows, start and end containers, four EditText inputs,
 * an extra form container, two labels and a Button.
 */
package com.alvivik.road.construction.lib.ui.personal.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;

public class EditJgcSettingActivity_ViewBinding  implements Unbinder{

    private EditJgcSettingActivity target;

    /**
     * Reference to the sure button, kept only so that unbind can clear its listener.
     */
    private View view2131427524;

    public EditJgcSettingActivity_ViewBinding(EditJgcSettingActivity target) {
        // The no-source form searches the activity's decor view, so the views are found only once
        // the content view is set.
        this(target, target.getWindow().getDecorView());
    }


    /**
     * target is final so that the anonymous click listener can call its onClick.
     */
    public EditJgcSettingActivity_ViewBinding(final EditJgcSettingActivity target, View source) {
        this.target = target;

        // Any id missing from source, or bound to a view of the wrong type, makes this constructor
        // throw IllegalStateException before the later fields are set.
        target.formEditJgc = Utils.findRequiredViewAsType(source, R.id.form_edit_jgc, "field 'formEditJgc'", FormActionLayout.class);
        target.formEditCltype = Utils.findRequiredViewAsType(source, R.id.form_edit_cltype, "field 'formEditCltype'", FormActionLayout.class);
        target.formEditType = Utils.findRequiredViewAsType(source, R.id.form_edit_type, "field 'formEditType'", FormActionLayout.class);
        target.formEditBname = Utils.findRequiredViewAsType(source, R.id.form_edit_bname, "field 'formEditBname'", FormActionLayout.class);
        target.formEditbhzname = Utils.findRequiredViewAsType(source, R.id.form_edit_bhzname, "field 'formEditbhzname'", FormActionLayout.class);
        target.formEdityljType = Utils.findRequiredViewAsType(source, R.id.form_edit_yljtype, "field 'formEdityljType'", FormActionLayout.class);
        target.formEditFu = Utils.findRequiredViewAsType(source, R.id.form_edit_fu, "field 'formEditFu'", FormActionLayout.class);

        target.layoutStart = Utils.findRequiredViewAsType(source, R.id.lin_layout_start, "field 'layoutStart'", LinearLayout.class);
        target.layoutEnd = Utils.findRequiredViewAsType(source, R.id.lin_layout_end, "field 'layoutEnd'", LinearLayout.class);

        target.formendDate = Utils.findRequiredViewAsType(source, R.id.form_edit_enddate, "field 'formendDate'", FormActionLayout.class);
        target.formstartDate = Utils.findRequiredViewAsType(source, R.id.form_edit_startdate, "field 'formstartDate'", FormActionLayout.class);
        target.formEditme = Utils.findRequiredViewAsType(source, R.id.form_edit_time, "field 'formEditme'", FormActionLayout.class);

        target.editStartKm = Utils.findRequiredViewAsType(source, R.id.edit_start_km, "field 'editStartKm'", EditText.class);
        target.editStartM = Utils.findRequiredViewAsType(source, R.id.edit_start_m, "field 'editStartM'", EditText.class);

        target.editEndKm = Utils.findRequiredViewAsType(source, R.id.edit_end_km, "field 'editEndKm'", EditText.class);
        target.editEndM = Utils.findRequiredViewAsType(source, R.id.edit_end_m, "field 'editEndM'", EditText.class);

        // The quoted description is only for the error text; the lookup result goes to layout_2.
        target.layout_2 = Utils.findRequiredViewAsType(source, R.id.lin_add_form, "field 'layout'", LinearLayout.class);

        view2131427524 = Utils.findRequiredView(source, R.id.edit_btn_sure, "field 'btnSure' and method 'onClick'");
        // The single lookup above serves both the btnSure field, cast to Button here, and the
        // click listener.
        target.btnSure = Utils.castView(view2131427524, R.id.edit_btn_sure, "field 'btnSure'", Button.class);
        // DebouncingOnClickListener drops rapid repeat clicks, so onClick runs once for a quick
        // double tap.
        view2131427524.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.textEndpoint = Utils.findRequiredViewAsType(source, R.id.tv_item_importent_end, "field 'textEndpoint'", TextView.class);
        target.textStartpoint = Utils.findRequiredViewAsType(source, R.id.tv_item_importent_start, "field 'textStartpoint'", TextView.class);
    }


    @Override
    public void unbind() {
        EditJgcSettingActivity target = this.target;
        // target is nulled right after this check, so a second call fails here instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.formEditJgc = null;
        target.formEditCltype = null;
        target.formEditType = null;
        target.formEditBname = null;
        target.formEditbhzname = null;
        target.formEdityljType = null;
        target.formEditFu = null;
        target.layoutStart = null;
        target.layoutEnd = null;
        target.formendDate = null;
        target.formstartDate = null;
        target.formEditme = null;
        target.editStartKm = null;
        target.editStartM = null;
        target.editEndKm = null;
        target.editEndM = null;
        target.layout_2 = null;
        target.btnSure = null;

        target.textEndpoint = null;
        target.textStartpoint = null;
        // Detaches the listener before the last reference is dropped, so the button no longer
        // calls into the activity.
        view2131427524.setOnClickListener(null);
        view2131427524 = null;
    }
}
