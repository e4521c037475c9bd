/*
 * Connects JxFragment's two view fields to views in an inflated layout, and later detaches them.
 */
package com.alvivik.road.construction.lib.ui.matchine.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;

public class JxFragment_ViewBinding implements Unbinder {
	private JxFragment target;

	/**
	 * Looks up each view by id in source and casts it to the field's type. findRequiredViewAsType
	 * throws if a view is missing or of another type, so the layout must contain both ids.
	 */
	@UiThread
	public JxFragment_ViewBinding(JxFragment target, View source) {
		this.target = target;

		target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expand_view, "field 'expandableListView'", ExpandableListView.class);
		target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.super_recycleview_matchine, "field 'superRecyclerView'", RecyclerView.class);
	}

	/**
	 * Clears target first, so a second unbind throws IllegalStateException instead of running
	 * again. It then nulls both fields so the fragment no longer holds its views.
	 */
	@Override
	public void unbind() {
		JxFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.expandableListView = null;
		target.superRecyclerView = null;
	}
}
