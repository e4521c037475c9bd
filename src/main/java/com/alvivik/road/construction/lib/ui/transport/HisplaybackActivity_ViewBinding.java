/*
 * Connects HisplaybackActivity's view fields to the layout and sends clicks to its onClick.
 * Building it looks up ten views by id and stores them in the activity's package-visible fields.
 * It also attaches a debouncing click listener to five views, each of which forwards the clicked
 * view to target.onClick. unbind clears those fields and listeners and may be called once.
 */
package com.alvivik.road.construction.lib.ui.transport;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;

import uk.co.senab.photoview.PhotoView;

public class HisplaybackActivity_ViewBinding implements Unbinder {
  private HisplaybackActivity target;

  private View playBackImgView;
  private View photoPlayBackView;
  private View dateLayoutShowView;
  private View imgCalLeftView;
  private View imgCalRightView;

  public HisplaybackActivity_ViewBinding(HisplaybackActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HisplaybackActivity_ViewBinding(final HisplaybackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is missing or the view has the
    // wrong type, so a layout without any of these ids fails here, not later.
    target.layout = Utils.findRequiredViewAsType(source, R.id.rel_play_controller, "field 'layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_play_back, "field 'playBackImg' and method 'onClick'");
    target.playBackImg = Utils.castView(view, R.id.img_play_back, "field 'playBackImg'", ImageView.class);
    playBackImgView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_play_back, "field 'photoView' and method 'onClick'");
    target.photoView = Utils.castView(view, R.id.photo_play_back, "field 'photoView'", PhotoView.class);
    photoPlayBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageViewBst = Utils.findRequiredViewAsType(source, R.id.imageview_bst, "field 'imageViewBst'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.date_layout_show, "field 'relLayoutDate' and method 'onClick'");
    target.relLayoutDate = Utils.castView(view, R.id.date_layout_show, "field 'relLayoutDate'", RelativeLayout.class);
    dateLayoutShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.randio_group_tp, "field 'radioGroup'", RadioGroup.class);
    target.textToday = Utils.findRequiredViewAsType(source, R.id.tv_show_date, "field 'textToday'", TextView.class);
    target.monthViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'monthViewPager'", ViewPager.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.webViewHis = Utils.findRequiredViewAsType(source, R.id.web_view_hisplay, "field 'webViewHis'", WebView.class);
    // The two arrow views get listeners only and are not stored in the activity, which tells them
    // apart by id in onClick.
    view = Utils.findRequiredView(source, R.id.img_cal_left, "method 'onClick'");
    imgCalLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cal_right, "method 'onClick'");
    imgCalRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HisplaybackActivity target = this.target;
    // target is set to null just below, so a second call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.playBackImg = null;
    target.photoView = null;
    target.imageViewBst = null;
    target.relLayoutDate = null;
    target.radioGroup = null;
    target.textToday = null;
    target.monthViewPager = null;
    target.progressBar = null;
    target.webViewHis = null;

    // Removing each listener breaks the link from the views back to the activity, then the held
    // view references are dropped.
    playBackImgView.setOnClickListener(null);
    playBackImgView = null;
    photoPlayBackView.setOnClickListener(null);
    photoPlayBackView = null;
    dateLayoutShowView.setOnClickListener(null);
    dateLayoutShowView = null;
    imgCalLeftView.setOnClickListener(null);
    imgCalLeftView = null;
    imgCalRightView.setOnClickListener(null);
    imgCalRightView = null;
  }
}
