/*
 * Binds HunBhMapActivity's views and clicks: the constructor finds each required view in source by
 * id, assigns it to the activity's package-private fields, and attaches debouncing listeners that
 * forward to target.onClick. The one-argument constructor uses the window's decor view as the
 * root, and the base binding runs first through super. unbind undoes both steps.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.map.BaseMapActivity_ViewBinding;
import com.alvivik.road.construction.lib.view.VerTextScrollTextView;

public class HunBhMapActivity_ViewBinding extends BaseMapActivity_ViewBinding {
  /**
   * Held until unbind; a null value means the bindings were already cleared.
   */
  private HunBhMapActivity target;

  /**
   * The four click sources are kept so unbind can detach their listeners.
   */
  private View fabRelView;

  private View currentDayAnalyseView;

  private View historyAnalyseView;

  private View backIconView;

  public HunBhMapActivity_ViewBinding(HunBhMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing or the view has the wrong type; the quoted
   * text names the field or method in that error.
   */
  public HunBhMapActivity_ViewBinding(final HunBhMapActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.tvCurrentStatus = Utils.findRequiredViewAsType(source, R.id.text_current_status, "field 'tvCurrentStatus'", TextView.class);
    target.verTextScrollTextView = Utils.findRequiredViewAsType(source, R.id.text_show_info, "field 'verTextScrollTextView'", VerTextScrollTextView.class);
    target.relBootsheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'relBootsheet'", RelativeLayout.class);
    target.layoutPreBottom = Utils.findRequiredViewAsType(source, R.id.layout_pre_bottom, "field 'layoutPreBottom'", LinearLayout.class);
    target.layoutAfterBottom = Utils.findRequiredViewAsType(source, R.id.layout_after_bottom, "field 'layoutAfterBottom'", LinearLayout.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'layoutEmpty'", RelativeLayout.class);
    // R.id.layout is assigned to layout_2, while the error text names it 'layout'.
    target.layout_2 = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.tvTender = Utils.findRequiredViewAsType(source, R.id.tv_tender, "field 'tvTender'", TextView.class);
    target.tvIsProduce = Utils.findRequiredViewAsType(source, R.id.tv_is_produce, "field 'tvIsProduce'", TextView.class);
    target.recyclerView_boot = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView_boot'", RecyclerView.class);
    // fab_rel is both a field and a click source, so it is found once and then cast, instead of
    // being looked up twice.
    view = Utils.findRequiredView(source, R.id.fab_rel, "field 'relFab' and method 'onClick'");
    target.relFab = Utils.castView(view, R.id.fab_rel, "field 'relFab'", RelativeLayout.class);
    fabRelView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.layoutFilter = Utils.findRequiredViewAsType(source, R.id.layout_filter, "field 'layoutFilter'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.layoutTopTitle = Utils.findRequiredViewAsType(source, R.id.layout_top_title, "field 'layoutTopTitle'", LinearLayout.class);
    target.layoutMixingTopTitle = Utils.findRequiredViewAsType(source, R.id.layout_mixing_top_title, "field 'layoutMixingTopTitle'", LinearLayout.class);
    // These three views have click handlers only and no activity field.
    view = Utils.findRequiredView(source, R.id.tv_current_day_analyse, "method 'onClick'");
    currentDayAnalyseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history_analyse, "method 'onClick'");
    historyAnalyseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back_icon, "method 'onClick'");
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * A second call throws. Fields are nulled so the activity stops holding views, listeners are
   * detached, and the base unbind runs last.
   */
  @Override
  public void unbind() {
    HunBhMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.tvCurrentStatus = null;
    target.verTextScrollTextView = null;
    target.relBootsheet = null;
    target.layoutPreBottom = null;
    target.layoutAfterBottom = null;
    target.layoutEmpty = null;
    target.layout_2 = null;
    target.tvTender = null;
    target.tvIsProduce = null;
    target.recyclerView_boot = null;
    target.relFab = null;
    target.layoutFilter = null;
    target.recyclerView = null;
    target.layoutTopTitle = null;
    target.layoutMixingTopTitle = null;

    fabRelView.setOnClickListener(null);
    fabRelView = null;
    currentDayAnalyseView.setOnClickListener(null);
    currentDayAnalyseView = null;
    historyAnalyseView.setOnClickListener(null);
    historyAnalyseView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;

    super.unbind();
  }
}
