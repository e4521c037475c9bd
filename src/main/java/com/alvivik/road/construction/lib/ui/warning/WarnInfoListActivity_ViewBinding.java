/*
 * Binds the five views WarnInfoListActivity uses (coordinator, app bar, tabs, pager and empty
 * view) to its fields by id and nulls them all again on unbind. It implements ButterKnife's
 * Unbinder and holds the activity only until unbind.
 */
package com.alvivik.road.construction.lib.ui.warning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.DispatchViewPager;

public class WarnInfoListActivity_ViewBinding implements Unbinder {
  private WarnInfoListActivity target;

  @UiThread
  public WarnInfoListActivity_ViewBinding(WarnInfoListActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarnInfoListActivity_ViewBinding(WarnInfoListActivity target, View source) {
    this.target = target;

    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coord_inatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_barlayout, "field 'appBarLayout'", AppBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.warn_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.warn_viewpager, "field 'viewPager'", DispatchViewPager.class);
    // emptyView is looked up as a plain View with no type check, unlike the typed lookups above;
    // each lookup fails if its id is absent.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WarnInfoListActivity target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
    target.appBarLayout = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.emptyView = null;
  }
}
