/*
 * Puts the view with id map_view_pop into TestAct's mapPopView, failing if that view is absent or
 * not a MapPopView, and unbind clears the field; a second unbind throws because the first drops
 * the target.
 */
package com.alvivik.road.construction.lib.ui.home.menu;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.view.MapPopView;

public class TestAct_ViewBinding implements Unbinder {
  private TestAct target;

  public TestAct_ViewBinding(TestAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestAct_ViewBinding(TestAct target, View source) {
    this.target = target;

    target.mapPopView = Utils.findRequiredViewAsType(source, R.id.map_view_pop, "field 'mapPopView'", MapPopView.class);
  }

  @Override
  public void unbind() {
    TestAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapPopView = null;
  }
}
