/*
 * Binds the views of AsphalTransActivity's layout to the activity's fields and routes the clicks
 * of five views to its single onClick method. The constructor first lets the base map binding bind
 * its own views, then looks up each view by id in the source view and stores it on the target. The
 * clickable views are also kept in this object's fields, because unbind needs them to detach the
 * listeners. Call unbind exactly once: it nulls every field it set, removes the listeners and then
 * unbinds the base class.
 */
package com.alvivik.road.construction.lib.ui.transport;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.map.BaseMapActivity_ViewBinding;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;
import com.alvivik.road.construction.lib.view.VerTextScrollTextView;

public class AsphalTransActivity_ViewBinding extends BaseMapActivity_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind, so a null value here means the bindings are
   * already gone.
   */
  private AsphalTransActivity target;

  /**
   * These five views carry the click listeners and are held only so unbind can remove them.
   * historyAnalyseViewRef has no matching field on the activity, because that view is bound for
   * its click alone.
   */
  private View daAnalyseViewRef;
  private View currWorkingViewRef;
  private View backIconViewRef;
  private View relFabViewRef;
  private View historyAnalyseViewRef;

  public AsphalTransActivity_ViewBinding(AsphalTransActivity target) {
    // Uses the window's decor view as the search root, so any view inside the activity's window
    // can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  public AsphalTransActivity_ViewBinding(final AsphalTransActivity target, View source) {
    // The base class binds its own map views before this class binds anything, and unbind undoes
    // them in the reverse order.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is not present under source or the view has another
    // type, and the quoted text names the field in that error. Any layout change to these ids must
    // therefore keep every one of them.
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", RelativeLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.cardViewPosition = Utils.findRequiredViewAsType(source, R.id.card_cur_position, "field 'cardViewPosition'", CardView.class);
    target.imageViewMap = Utils.findRequiredViewAsType(source, R.id.iv_base_map, "field 'imageViewMap'", ImageView.class);
    View view;
    // Clickable views are found first and cast afterwards, because the plain View is needed to
    // attach the listener and to keep the reference for unbind.
    view = Utils.findRequiredView(source, R.id.tv_current_day_analyse, "field 'textdayAnalyse' and method 'onClick'");
    target.textdayAnalyse = Utils.castView(view, R.id.tv_current_day_analyse, "field 'textdayAnalyse'", TextView.class);
    daAnalyseViewRef = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks that arrive before the current
    // one has been handled. It then hands the view to target.onClick, which must tell the sources
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_current_current_working, "field 'currWorking' and method 'onClick'");
    target.currWorking = Utils.castView(view, R.id.tv_current_current_working, "field 'currWorking'", TextView.class);
    currWorkingViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back_icon, "field 'imageView' and method 'onClick'");
    target.imageView = Utils.castView(view, R.id.img_back_icon, "field 'imageView'", ImageView.class);
    backIconViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.status = Utils.findRequiredViewAsType(source, R.id.text_current_status, "field 'status'", TextView.class);
    target.verTextScrollTextView = Utils.findRequiredViewAsType(source, R.id.text_show_info, "field 'verTextScrollTextView'", VerTextScrollTextView.class);
    target.textTiptext = Utils.findRequiredViewAsType(source, R.id.map_tip_text, "field 'textTiptext'", TextView.class);
    target.relBootsheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'relBootsheet'", RelativeLayout.class);
    target.gxLayout = Utils.findRequiredViewAsType(source, R.id.layout_top_title, "field 'gxLayout'", LinearLayout.class);
    target.recyclerView_boot = Utils.findRequiredViewAsType(source, R.id.recyclerview_boot, "field 'recyclerView_boot'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fab_rel, "field 'relFab' and method 'onClick'");
    target.relFab = Utils.castView(view, R.id.fab_rel, "field 'relFab'", RelativeLayout.class);
    relFabViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_2 = Utils.findRequiredViewAsType(source, R.id.lin_vertextscrollview, "field 'layout'", LinearLayout.class);
    target.tpLayout = Utils.findRequiredViewAsType(source, R.id.layout_tp_info, "field 'tpLayout'", LinearLayout.class);
    target.textSgcl = Utils.findRequiredViewAsType(source, R.id.text_sg_cl, "field 'textSgcl'", TextView.class);
    target.textZhuang = Utils.findRequiredViewAsType(source, R.id.text_tp_zhuang, "field 'textZhuang'", TextView.class);
    target.texttpTemp = Utils.findRequiredViewAsType(source, R.id.text_tp_temp, "field 'texttpTemp'", TextView.class);
    target.texttpSpeed = Utils.findRequiredViewAsType(source, R.id.text_tp_speed, "field 'texttpSpeed'", TextView.class);
    target.textInittemp = Utils.findRequiredViewAsType(source, R.id.text_init_temp, "field 'textInittemp'", TextView.class);
    target.textMaxSpeed = Utils.findRequiredViewAsType(source, R.id.text_max_speed, "field 'textMaxSpeed'", TextView.class);
    target.textMinSpeed = Utils.findRequiredViewAsType(source, R.id.text_min_speed, "field 'textMinSpeed'", TextView.class);
    target.textMaxTemp = Utils.findRequiredViewAsType(source, R.id.text_max_temp, "field 'textMaxTemp'", TextView.class);
    target.textMinTemp = Utils.findRequiredViewAsType(source, R.id.text_min_temp, "field 'textMinTemp'", TextView.class);
    target.layinitemp = Utils.findRequiredViewAsType(source, R.id.layout_init_temp, "field 'layinitemp'", LinearLayout.class);
    target.contenLayout = Utils.findRequiredViewAsType(source, R.id.lin_tpys_info, "field 'contenLayout'", LinearLayout.class);
    target.mapBnameLayout = Utils.findRequiredViewAsType(source, R.id.map_bname_options, "field 'mapBnameLayout'", FormActionLayout.class);
    target.bottomText = Utils.findRequiredViewAsType(source, R.id.tv_bottom_title, "field 'bottomText'", TextView.class);
    // Only a listener is bound here, and no field is assigned, so the activity reaches this view
    // only through onClick.
    view = Utils.findRequiredView(source, R.id.tv_history_analyse, "method 'onClick'");
    historyAnalyseViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AsphalTransActivity target = this.target;
    // Because target is nulled just below, a second unbind call always ends here with an exception
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means later steps work only through the local copy.
    this.target = null;

    target.layoutContainer = null;
    target.cardView = null;
    target.cardViewPosition = null;
    target.imageViewMap = null;
    target.textdayAnalyse = null;
    target.currWorking = null;
    target.imageView = null;
    target.status = null;
    target.verTextScrollTextView = null;
    target.textTiptext = null;
    target.relBootsheet = null;
    target.gxLayout = null;
    target.recyclerView_boot = null;
    target.relFab = null;
    target.layout_2 = null;
    target.tpLayout = null;
    target.textSgcl = null;
    target.textZhuang = null;
    target.texttpTemp = null;
    target.texttpSpeed = null;
    target.textInittemp = null;
    target.textMaxSpeed = null;
    target.textMinSpeed = null;
    target.textMaxTemp = null;
    target.textMinTemp = null;
    target.layinitemp = null;
    target.contenLayout = null;
    target.mapBnameLayout = null;
    target.bottomText = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it referenced after unbind.
    daAnalyseViewRef.setOnClickListener(null);
    daAnalyseViewRef = null;
    currWorkingViewRef.setOnClickListener(null);
    currWorkingViewRef = null;
    backIconViewRef.setOnClickListener(null);
    backIconViewRef = null;
    relFabViewRef.setOnClickListener(null);
    relFabViewRef = null;
    historyAnalyseViewRef.setOnClickListener(null);
    historyAnalyseViewRef = null;

    // The base class unbinds last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
