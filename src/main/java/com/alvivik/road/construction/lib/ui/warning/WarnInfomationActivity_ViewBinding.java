/*
 * Looks up the app bar, tab layout, view pager and empty view of WarnInfomationActivity and
 * assigns them to its fields; unbind clears them.
 */
package com.alvivik.road.construction.lib.ui.warning;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.DispatchViewPager;

public class WarnInfomationActivity_ViewBinding implements Unbinder {
  private WarnInfomationActivity target;

  public WarnInfomationActivity_ViewBinding(WarnInfomationActivity target) {
    // Lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WarnInfomationActivity_ViewBinding(WarnInfomationActivity target, View source) {
    this.target = target;

    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_barlayout, "field 'appBarLayout'", AppBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.warn_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.warn_viewpager, "field 'viewPager'", DispatchViewPager.class);
    // Bound as a plain View because the activity only changes its visibility.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    WarnInfomationActivity target = this.target;
    // Throws on a second unbind. The target reference is dropped before its fields are set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.emptyView = null;
  }
}
