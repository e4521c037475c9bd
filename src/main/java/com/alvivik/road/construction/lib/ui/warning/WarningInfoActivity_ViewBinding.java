/*
 * Wires views of the warning info screen into fields of WarningInfoActivity and sends clicks on
 * the btnsure_warn view to the activity's onClick. The constructor looks each view up by id under
 * a source view and assigns it. unbind then nulls those same fields and detaches the click
 * listener. Binding must happen first, and unbind may run only once.
 */
package com.alvivik.road.construction.lib.ui.warning;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class WarningInfoActivity_ViewBinding implements Unbinder {

    /**
     * Non-null between construction and unbind; unbind treats null here as a sign it was already
     * called.
     */
    private WarningInfoActivity target;
    /**
     * Kept only so unbind can remove the listener that the constructor attached.
     */
    private View btnsureWarn;

    public WarningInfoActivity_ViewBinding(WarningInfoActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    public WarningInfoActivity_ViewBinding(final WarningInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an IllegalStateException naming the quoted field if the id
        // is absent or the view has the wrong type, so a layout missing any of these ids fails at
        // binding time.
        target.superRecyclerView = Utils.findRequiredViewAsType( source, R.id.superrecycle_view, "field 'superRecyclerView'", SuperRecyclerView.class );
        target.drawerLayout = Utils.findRequiredViewAsType( source, R.id.drawer_layout_warn, "field 'drawerLayout'", DrawerLayout.class );
        // viewRight is bound as a plain View, so no type check is made for it.
        target.viewRight = Utils.findRequiredView( source, R.id.layout_right_warn, "field 'viewRight'" );
        target.formDateLayout = Utils.findRequiredViewAsType( source, R.id.form_date_warn, "field 'formDateLayout'", FormActionLayout.class );
        target.formBname = Utils.findRequiredViewAsType( source, R.id.form_bname_warn, "field 'formBname'", FormActionLayout.class );
        target.formGys = Utils.findRequiredViewAsType( source, R.id.form_gys_warn, "field 'formGys'", FormActionLayout.class );
        target.formTransport = Utils.findRequiredViewAsType( source, R.id.form_bname_transport, "field 'formTransport'", FormActionLayout.class );
        target.formCarid = Utils.findRequiredViewAsType( source, R.id.form_carid, "field 'formCarid'", FormActionLayout.class );
        target.formJgc = Utils.findRequiredViewAsType( source, R.id.form_jgc_warn, "field 'formJgc'", FormActionLayout.class );
        target.formCltype = Utils.findRequiredViewAsType( source, R.id.form_cl_type, "field 'formCltype'", FormActionLayout.class );
        target.formYjType = Utils.findRequiredViewAsType( source, R.id.form_moudle, "field 'formYjType'", FormActionLayout.class );
        target.formHllType = Utils.findRequiredViewAsType( source, R.id.form_hhl_type, "field 'formHllType'", FormActionLayout.class );
        target.formType = Utils.findRequiredViewAsType( source, R.id.form_type, "field 'formType'", FormActionLayout.class );
        target.linSelectItem = Utils.findRequiredViewAsType( source, R.id.lin_warn_select_item, "field 'linSelectItem'", LinearLayout.class );
        view = Utils.findRequiredView( source, R.id.btnsure_warn, "method 'onClick'" );
        btnsureWarn = view;
        // ButterKnife's debouncing listener suppresses a second click arriving in quick
        // succession, so a fast double tap does not run onClick twice.
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick( view );
            }
        } );
    }

    @Override
    public void unbind() {
        WarningInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException( "Bindings already cleared." );
        }
        // Cleared before the fields so the guard above makes any later call throw.
        this.target = null;

        target.superRecyclerView = null;
        target.drawerLayout = null;
        target.viewRight = null;
        target.formDateLayout = null;
        target.formBname = null;
        target.formGys = null;
        target.formTransport = null;
        target.formCarid = null;
        target.formJgc = null;
        target.formCltype = null;
        target.formYjType = null;
        target.formHllType = null;
        target.formType = null;
        target.linSelectItem = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        this.btnsureWarn.setOnClickListener( null );
        this.btnsureWarn = null;

    }
}
