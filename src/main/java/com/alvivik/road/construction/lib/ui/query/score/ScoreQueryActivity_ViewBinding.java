/*
 * Connects ScoreQueryActivity to its layout. The constructor finds each required view in the
 * source view, stores it in the activity's field, and gives the two tab layouts click listeners
 * that forward to the activity's onClick. The two tab views are also kept here so that unbind can
 * detach their listeners later. unbind clears every field it set and may run only once.
 */
package com.alvivik.road.construction.lib.ui.query.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.DispatchViewPager;

public class ScoreQueryActivity_ViewBinding implements Unbinder {
  private ScoreQueryActivity target;

  private View currentLayoutView;
  private View historyLayoutView;

  @UiThread
  public ScoreQueryActivity_ViewBinding(ScoreQueryActivity target) {
    // Uses the window's decor view as the root, so views are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreQueryActivity_ViewBinding(final ScoreQueryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is missing from the layout,
    // so a renamed or removed id fails as soon as the screen binds.
    view = Utils.findRequiredView(source, R.id.lin_layout_current, "field 'layoutCurrent' and method 'onClick'");
    target.layoutCurrent = Utils.castView(view, R.id.lin_layout_current, "field 'layoutCurrent'", LinearLayout.class);
    // Kept so that unbind can remove the listener set just below.
    currentLayoutView = view;
    // A debouncing listener, so rapid repeated taps are dropped instead of each one calling
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.text_dangqian_analyse, "field 'tvCurrent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_layout_histroy, "field 'layoutHistory' and method 'onClick'");
    target.layoutHistory = Utils.castView(view, R.id.lin_layout_histroy, "field 'layoutHistory'", LinearLayout.class);
    historyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.text_show_history_tab, "field 'tvHistory'", TextView.class);
    target.dispatchViewPager = Utils.findRequiredViewAsType(source, R.id.layout_analyse_fragment, "field 'dispatchViewPager'", DispatchViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreQueryActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutCurrent = null;
    target.tvCurrent = null;
    target.layoutHistory = null;
    target.tvHistory = null;
    target.dispatchViewPager = null;

    // Removing the listeners leaves the views without the anonymous listeners that refer back to
    // the activity.
    currentLayoutView.setOnClickListener(null);
    currentLayoutView = null;
    historyLayoutView.setOnClickListener(null);
    historyLayoutView = null;
  }
}
