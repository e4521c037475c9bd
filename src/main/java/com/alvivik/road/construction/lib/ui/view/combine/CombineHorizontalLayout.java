/*
 * A horizontally scrolling container that keeps a list of AbsCombineBean entries. A private helper
 * inflates a row layout and looks up its inner LinearLayout container, and the three constructors
 * only forward to HorizontalScrollView.
 */
package com.alvivik.road.construction.lib.ui.view.combine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.alvivik.road.construction.lib.R;

import java.util.List;

public class CombineHorizontalLayout extends HorizontalScrollView {

    private LinearLayout parentView;
    private LinearLayout layoutContainer;
    private List<AbsCombineBean> absCombineBeanList;

    public CombineHorizontalLayout(Context context) {
        super(context);

    }

    public CombineHorizontalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombineHorizontalLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private void initView(Context context, AttributeSet attrs) {
        // Inflated with no parent and without attaching, so this line does not add the row to the
        // scroll view, and the row's root gets no layout params from a parent.
        parentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.road_layout_horizontal_click_group, null, false);
        layoutContainer = (LinearLayout) parentView.findViewById(R.id.layout_container);
    }
}
