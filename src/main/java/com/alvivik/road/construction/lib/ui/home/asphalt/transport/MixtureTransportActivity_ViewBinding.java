/*
 * Binds MixtureTransportActivity's view fields by id from a source view, and routes clicks on the
 * two tab layouts and the confirm button to the activity's onClick. The one-argument constructor
 * uses the window's decor view as the source. unbind clears every bound field and detaches the
 * three click listeners. For that, the clickable views are kept in fields of this binder.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.transport;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.DispatchViewPager;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;

public class MixtureTransportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MixtureTransportActivity target;

  /**
   * This and the next two fields are held only so unbind can remove their click listeners.
   */
  private View viewTransportCount;

  private View viewStatisticsList;

  private View viewChooseBtnSure;

  public MixtureTransportActivity_ViewBinding(MixtureTransportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MixtureTransportActivity_ViewBinding(final MixtureTransportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the quoted field, when the id is absent or the view has
    // another type, so each listed view must exist in the source layout.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.layoutRightFilter = Utils.findRequiredView(source, R.id.layout_right_filter, "field 'layoutRightFilter'");
    target.layoutLeftFilterCondition = Utils.findRequiredViewAsType(source, R.id.layout_left_filter_condition, "field 'layoutLeftFilterCondition'", LinearLayout.class);
    target.layoutRightFilterCondition = Utils.findRequiredViewAsType(source, R.id.layout_right_filter_condition, "field 'layoutRightFilterCondition'", LinearLayout.class);
    target.formLeftChooseTender = Utils.findRequiredViewAsType(source, R.id.form_left_choose_tender, "field 'formLeftChooseTender'", FormActionLayout.class);
    target.formLeftStart = Utils.findRequiredViewAsType(source, R.id.form_left_date_start, "field 'formLeftStart'", FormActionLayout.class);
    target.formLeftEnd = Utils.findRequiredViewAsType(source, R.id.form_left_date_end, "field 'formLeftEnd'", FormActionLayout.class);
    target.formRightChooseTender = Utils.findRequiredViewAsType(source, R.id.form_right_choose_tender, "field 'formRightChooseTender'", FormActionLayout.class);
    target.formRightStart = Utils.findRequiredViewAsType(source, R.id.form_right_date_start, "field 'formRightStart'", FormActionLayout.class);
    target.formRightEnd = Utils.findRequiredViewAsType(source, R.id.form_right_date_end, "field 'formRightEnd'", FormActionLayout.class);
    // The same view fills the field and receives the click listener; the description names both
    // uses for error messages.
    view = Utils.findRequiredView(source, R.id.layout_transport_count, "field 'layoutTransportCount' and method 'onClick'");
    target.layoutTransportCount = Utils.castView(view, R.id.layout_transport_count, "field 'layoutTransportCount'", LinearLayout.class);
    viewTransportCount = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_statistics_list, "field 'layoutStatisticsList' and method 'onClick'");
    target.layoutStatisticsList = Utils.castView(view, R.id.layout_statistics_list, "field 'layoutStatisticsList'", LinearLayout.class);
    viewStatisticsList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTabLeft = Utils.findRequiredViewAsType(source, R.id.tv_tab_left, "field 'tvTabLeft'", TextView.class);
    target.tvTabRight = Utils.findRequiredViewAsType(source, R.id.tv_tab_right, "field 'tvTabRight'", TextView.class);
    // The pager field is bound from the layout_analyse_fragment id.
    target.dispatchViewPager = Utils.findRequiredViewAsType(source, R.id.layout_analyse_fragment, "field 'dispatchViewPager'", DispatchViewPager.class);
    // The confirm button gets only a click listener and no activity field.
    view = Utils.findRequiredView(source, R.id.choose_btn_sure, "method 'onClick'");
    viewChooseBtnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MixtureTransportActivity target = this.target;
    // A second unbind throws instead of failing on the null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.drawerLayout = null;
    target.layoutRightFilter = null;
    target.layoutLeftFilterCondition = null;
    target.layoutRightFilterCondition = null;
    target.formLeftChooseTender = null;
    target.formLeftStart = null;
    target.formLeftEnd = null;
    target.formRightChooseTender = null;
    target.formRightStart = null;
    target.formRightEnd = null;
    target.layoutTransportCount = null;
    target.layoutStatisticsList = null;
    target.tvTabLeft = null;
    target.tvTabRight = null;
    target.dispatchViewPager = null;

    // Listeners are removed so the views can no longer call back into a target whose fields are
    // cleared.
    viewTransportCount.setOnClickListener(null);
    viewTransportCount = null;
    viewStatisticsList.setOnClickListener(null);
    viewStatisticsList = null;
    viewChooseBtnSure.setOnClickListener(null);
    viewChooseBtnSure = null;
  }
}
