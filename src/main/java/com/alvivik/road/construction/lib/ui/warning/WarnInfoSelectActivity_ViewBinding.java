/*
 * Connects WarnInfoSelectActivity to its layout. It assigns the recycler view to rc and sends
 * clicks on tv_finish and tv_delete to the activity's onClick; unbind later clears all three.
 */
package com.alvivik.road.construction.lib.ui.warning;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class WarnInfoSelectActivity_ViewBinding implements Unbinder {
  private WarnInfoSelectActivity target;

  /**
   * Kept only so that unbind can remove the finish view's click listener.
   */
  private View view2131428936;

  /**
   * Plays the same role for the delete view.
   */
  private View view2131428920;

  public WarnInfoSelectActivity_ViewBinding(WarnInfoSelectActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public WarnInfoSelectActivity_ViewBinding(final WarnInfoSelectActivity target, View source) {
    this.target = target;

    View view;
    target.rc = Utils.findRequiredViewAsType(source, R.id.recycle_warn_list, "field 'rc'", SuperRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
    view2131428936 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    view2131428920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WarnInfoSelectActivity target = this.target;
    // A second unbind throws instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc = null;

    view2131428936.setOnClickListener(null);
    view2131428936 = null;
    view2131428920.setOnClickListener(null);
    view2131428920 = null;
  }
}
