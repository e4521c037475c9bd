/*
 * Assigns QualityDataCenterFragment's tab layout and pager from the fragment's inflated root view,
 * and nulls them on unbind. Both lookups throw when the id is missing or the view has another
 * type.
 */
package com.alvivik.road.construction.lib.ui.query.quality;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;

public class QualityDataCenterFragment_ViewBinding implements Unbinder {
  private QualityDataCenterFragment target;

  @UiThread
  public QualityDataCenterFragment_ViewBinding(QualityDataCenterFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QualityDataCenterFragment target = this.target;
    // Calling unbind twice throws; the target is cleared before its fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
