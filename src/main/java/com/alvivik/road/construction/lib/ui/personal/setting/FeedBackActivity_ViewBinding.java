/*
 * Binds FeedBackActivity's two fields and its submit button to views in the activity's layout,
 * then undoes that on unbind. The constructor looks up edit_feedback, tv_show_input and
 * btn_feedback and routes debounced button clicks to target.onClick. unbind nulls the same fields,
 * detaches the listener and may run only once.
 */
package com.alvivik.road.construction.lib.ui.personal.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View btnFeedbackView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Searches the activity's whole decor view, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.editFeedback = Utils.findRequiredViewAsType(source, R.id.edit_feedback, "field 'editFeedback'", EditText.class);
    target.textShowInput = Utils.findRequiredViewAsType(source, R.id.tv_show_input, "field 'textShowInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_feedback, "method 'onClick'");
    btnFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editFeedback = null;
    target.textShowInput = null;

    btnFeedbackView.setOnClickListener(null);
    btnFeedbackView = null;
  }
}
