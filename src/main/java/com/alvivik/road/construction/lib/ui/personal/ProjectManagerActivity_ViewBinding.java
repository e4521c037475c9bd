/*
 * Attaches a debouncing click listener to each of four rows in ProjectManagerActivity's layout,
 * and each listener forwards to the activity's onClick. No activity fields are assigned. The rows
 * are kept here only so that unbind can remove their listeners.
 */
package com.alvivik.road.construction.lib.ui.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;

public class ProjectManagerActivity_ViewBinding implements Unbinder {
  private ProjectManagerActivity target;

  private View view2131428427;

  private View view2131428445;

  private View view2131428428;

  private View view2131428432;

  public ProjectManagerActivity_ViewBinding(ProjectManagerActivity target) {
    // The one-argument form searches the activity's decor view, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectManagerActivity_ViewBinding(final ProjectManagerActivity target, View source) {
    this.target = target;

    View view;
    // A missing row id makes findRequiredView fail with the given description, so all four ids
    // must exist in the layout.
    view = Utils.findRequiredView(source, R.id.rel_computer_manager, "method 'onClick'");
    view2131428427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_work_platform, "method 'onClick'");
    view2131428445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_contract, "method 'onClick'");
    view2131428428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_mall, "method 'onClick'");
    view2131428432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a second call. Because no activity fields were bound, unbind only drops the target
    // and detaches the four listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131428427.setOnClickListener(null);
    view2131428427 = null;
    view2131428445.setOnClickListener(null);
    view2131428445 = null;
    view2131428428.setOnClickListener(null);
    view2131428428 = null;
    view2131428432.setOnClickListener(null);
    view2131428432 = null;
  }
}
