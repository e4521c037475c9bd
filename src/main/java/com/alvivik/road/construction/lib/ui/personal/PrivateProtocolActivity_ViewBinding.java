/*
 * Finds the tab bar and the WebView in the activity's layout and writes them into its fields.
 * unbind clears both fields and throws if it is called a second time.
 */
package com.alvivik.road.construction.lib.ui.personal;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;

public class PrivateProtocolActivity_ViewBinding implements Unbinder {
  private PrivateProtocolActivity target;

  public PrivateProtocolActivity_ViewBinding(PrivateProtocolActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this constructor runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PrivateProtocolActivity_ViewBinding(PrivateProtocolActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'tabLayout'", TabLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    PrivateProtocolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.webView = null;
  }
}
