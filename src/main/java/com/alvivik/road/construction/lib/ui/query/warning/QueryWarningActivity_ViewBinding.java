/*
 * Binds the tab strip and pager of QueryWarningActivity into its fields, and unbind() clears them
 * once.
 */
package com.alvivik.road.construction.lib.ui.query.warning;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;

public class QueryWarningActivity_ViewBinding implements Unbinder {
  private QueryWarningActivity target;

  public QueryWarningActivity_ViewBinding(QueryWarningActivity target) {
    // The window's decor view is used as the root, so the lookups search the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public QueryWarningActivity_ViewBinding(QueryWarningActivity target, View source) {
    this.target = target;

    // Fails with an exception naming 'tabLayout' if the id is missing or not a TabLayout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    QueryWarningActivity target = this.target;
    // A second unbind() call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
