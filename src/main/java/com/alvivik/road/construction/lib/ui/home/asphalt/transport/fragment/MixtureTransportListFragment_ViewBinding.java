/*
 * Binds the list fragment's recycler view and back-to-top image from a root view, and routes
 * clicks on that image to the fragment's onClick. unbind clears both fields and detaches the click
 * listener, and may run only once.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

public class MixtureTransportListFragment_ViewBinding implements Unbinder {
  private MixtureTransportListFragment target;

  /**
   * Keeps the clicked view so that unbind can remove its listener after the fragment's fields are
   * cleared.
   */
  private View view2131427988;

  public MixtureTransportListFragment_ViewBinding(final MixtureTransportListFragment target,
      View source) {
    this.target = target;

    target.recyclerViewMixtureTransport = Utils.findRequiredViewAsType(source, R.id.recycler_view_mixture_transport, "field 'recyclerViewMixtureTransport'", SuperRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'imageViewTop' and method 'onClick'");
    target.imageViewTop = Utils.castView(view, R.id.iv_back_top, "field 'imageViewTop'", ImageView.class);
    view2131427988 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick, which
    // forwards to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MixtureTransportListFragment target = this.target;
    // A second unbind throws rather than touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewMixtureTransport = null;
    target.imageViewTop = null;

    // Removing the listener drops the anonymous class's hold on target, which it captured as a
    // final local.
    view2131427988.setOnClickListener(null);
    view2131427988 = null;
  }
}
