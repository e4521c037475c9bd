/*
 * Connects StaticClockActivity to its layout: it fills the recyclerView and textShowDate fields
 * from required views and sends clicks on the date-selection row to the activity's onClick. unbind
 * reverses this and may run only once.
 */
package com.alvivik.road.construction.lib.ui.home.clockin;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class StaticClockActivity_ViewBinding implements Unbinder {
  private StaticClockActivity target;

  private View linSelectDateView;

  public StaticClockActivity_ViewBinding(StaticClockActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public StaticClockActivity_ViewBinding(final StaticClockActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is of another type, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_statistics_list, "field 'recyclerView'", SuperRecyclerView.class);
    target.textShowDate = Utils.findRequiredViewAsType(source, R.id.text_show_date, "field 'textShowDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_select_date, "method 'onClick'");
    linSelectDateView = view;
    // Debounced so quick repeated taps on the row do not each open the date dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StaticClockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.textShowDate = null;

    // The row is kept only so its listener can be removed here.
    linSelectDateView.setOnClickListener(null);
    linSelectDateView = null;
  }
}
