/*
 * Binds the four views that MixtureTransportCheckedDetailActivity uses to their layout ids through
 * ButterKnife's Utils helpers, looking them up under the window's decor view. It sets those fields
 * back to null on unbind.
 */
package com.alvivik.road.construction.lib.ui.home.mixturetransportcheckin;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;

public class MixtureTransportCheckedDetailActivity_ViewBinding implements Unbinder {
  private MixtureTransportCheckedDetailActivity target;

  @UiThread
  public MixtureTransportCheckedDetailActivity_ViewBinding(MixtureTransportCheckedDetailActivity target) {
    // The activity's decor view is the lookup root, so the content layout must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MixtureTransportCheckedDetailActivity_ViewBinding(MixtureTransportCheckedDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the description string names the
    // field in the error raised otherwise.
    target.tvBaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_base_info, "field 'tvBaseInfo'", TextView.class);
    target.layoutBaseInfo = Utils.findRequiredViewAsType(source, R.id.layout_base_info, "field 'layoutBaseInfo'", LinearLayout.class);
    target.tvConcreteDetail = Utils.findRequiredViewAsType(source, R.id.tv_concrete_detail, "field 'tvConcreteDetail'", TextView.class);
    target.layoutDetailInfo = Utils.findRequiredViewAsType(source, R.id.layout_detail_info, "field 'layoutDetailInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MixtureTransportCheckedDetailActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBaseInfo = null;
    target.layoutBaseInfo = null;
    target.tvConcreteDetail = null;
    target.layoutDetailInfo = null;
  }
}
