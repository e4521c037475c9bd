/*
 * Connects CommunicateGroupActivity's view fields and its send-click handler to views found under
 * a root view, and undoes that in unbind. The one-argument constructor uses the window's decor
 * view as the root, so it must run after the content layout is set. unbind works once; a second
 * call throws IllegalStateException.
 */
package com.alvivik.road.construction.lib.ui.discussion.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class CommunicateGroupActivity_ViewBinding implements Unbinder {
  private CommunicateGroupActivity target;

  /**
   * Keeps the send view so unbind can detach its click listener.
   */
  private View view7f0b06ad;

  @UiThread
  public CommunicateGroupActivity_ViewBinding(CommunicateGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunicateGroupActivity_ViewBinding(final CommunicateGroupActivity target, View source) {
    this.target = target;

    View view;
    target.msgRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview_message, "field 'msgRecyclerView'", SuperRecyclerView.class);
    // findRequiredView throws if the id is absent, and the description names the field and method
    // in that error. The view is then cast to TextView and kept.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'textSend' and method 'onClick'");
    target.textSend = Utils.castView(view, R.id.tv_send, "field 'textSend'", TextView.class);
    view7f0b06ad = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEditText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunicateGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind fail at the check above.
    this.target = null;

    target.msgRecyclerView = null;
    target.textSend = null;
    target.mEditText = null;

    view7f0b06ad.setOnClickListener(null);
    view7f0b06ad = null;
  }
}
