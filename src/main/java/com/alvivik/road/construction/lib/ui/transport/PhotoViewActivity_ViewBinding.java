/*
 * Connects PhotoViewActivity to its layout: the constructor finds the required PhotoView with id
 * photo_img_back in the source view and stores it in target.photoView. unbind clears that field
 * and works only once.
 */
package com.alvivik.road.construction.lib.ui.transport;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;

import uk.co.senab.photoview.PhotoView;

public class PhotoViewActivity_ViewBinding implements Unbinder {
  private PhotoViewActivity target;

  public PhotoViewActivity_ViewBinding(PhotoViewActivity target) {
    // Uses the window's decor view as the source, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoViewActivity_ViewBinding(PhotoViewActivity target, View source) {
    this.target = target;

    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_img_back, "field 'photoView'", PhotoView.class);
  }

  @Override
  public void unbind() {
    PhotoViewActivity target = this.target;
    // A second unbind call throws instead of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
  }
}
