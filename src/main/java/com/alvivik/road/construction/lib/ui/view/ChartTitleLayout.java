/*
 * Compound view that inflates its title-bar layout into itself and shows a text taken either from
 * the chart_title XML attribute or from setTitle.
 */
package com.alvivik.road.construction.lib.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;

/**
 * Heading line above a chart: a coloured mark and the chart's title (attribute chart_title, or
 * setTitle from code).
 */
public class ChartTitleLayout extends LinearLayout {

    private TextView tvTitle;

    public ChartTitleLayout(Context context) {
        super(context);
        init(context, null);
    }

    public ChartTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ChartTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Every constructor calls this, so tvTitle is set before setTitle can run. The layout is
     * inflated with attachToRoot true, so its views become children of this LinearLayout, stacked
     * vertically.
     */
    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.road_layout_chart_title_bar, this, true);
        tvTitle = findViewById(R.id.tv_chart_title);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ChartTitleLayout);
        try {
            String title = a.getString(R.styleable.ChartTitleLayout_chart_title);
            // A missing attribute keeps whatever text the inflated layout gives, instead of
            // clearing it.
            if (title != null) {
                tvTitle.setText(title);
            }
        } finally {
            a.recycle();
        }
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }
}
