/*
 * Connects TodayNamicActivity's view fields to views in its layout and clears them later,
 * following ButterKnife's Unbinder contract. The constructor looks up each id under a root view,
 * casts it to the declared type and assigns it to the matching activity field. unbind nulls those
 * same fields and the stored target so the views are no longer referenced. A binding can be
 * unbound only once; a second call throws.
 */
package com.alvivik.road.construction.lib.ui.home.todaydynamic;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.alvivik.road.construction.lib.R;

public class TodayNamicActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the binding as already
     * used.
     */
    private TodayNamicActivity target;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set; otherwise the required lookups fail.
     */
    public TodayNamicActivity_ViewBinding(TodayNamicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup carries the field name in its description, so a failure reports which field's
     * view was absent or of the wrong type.
     */
    public TodayNamicActivity_ViewBinding(TodayNamicActivity target, View source) {
        this.target = target;

        // The class argument is the expected view type; R.id.radio_today_group must be a
        // RadioGroup, or the lookup fails on the type check.
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_today_group, "field 'radioGroup'", RadioGroup.class);
        target.textProname = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'textProname'", TextView.class);
        target.textStartzh = Utils.findRequiredViewAsType(source, R.id.tv_start_zh, "field 'textStartzh'", TextView.class);
        target.textUpdown = Utils.findRequiredViewAsType(source, R.id.tv_up_down, "field 'textUpdown'", TextView.class);
        target.textJgcname = Utils.findRequiredViewAsType(source, R.id.tv_jgc_name, "field 'textJgcname'", TextView.class);
        target.textWorklane = Utils.findRequiredViewAsType(source, R.id.tv_work_lane, "field 'textWorklane'", TextView.class);
        target.textBhtotal = Utils.findRequiredViewAsType(source, R.id.tv_bh_total, "field 'textBhtotal'", TextView.class);
        target.textTranscount = Utils.findRequiredViewAsType(source, R.id.tv_trans_count, "field 'textTranscount'", TextView.class);
        target.textCurrZh = Utils.findRequiredViewAsType(source, R.id.tv_current_zh, "field 'textCurrZh'", TextView.class);
        target.textYjcount = Utils.findRequiredViewAsType(source, R.id.tv_yj_count, "field 'textYjcount'", TextView.class);
        target.textItemname = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'textItemname'", TextView.class);
        target.textItemcl = Utils.findRequiredViewAsType(source, R.id.tv_item_cl, "field 'textItemcl'", TextView.class);
        target.textItemtime = Utils.findRequiredViewAsType(source, R.id.tv_item_time, "field 'textItemtime'", TextView.class);
        target.textItemtotal = Utils.findRequiredViewAsType(source, R.id.tv_item_total, "field 'textItemtotal'", TextView.class);
        target.textTender = Utils.findRequiredViewAsType(source, R.id.tv_tender_name, "field 'textTender'", TextView.class);
        // The three chart fields are MPAndroidChart LineChart views, so their layout entries must
        // be LineChart instances.
        target.ysbChart = Utils.findRequiredViewAsType(source, R.id.line_ysb_chart, "field 'ysbChart'", LineChart.class);
        target.clwdChart = Utils.findRequiredViewAsType(source, R.id.line_clwd_chart, "field 'clwdChart'", LineChart.class);
        target.jpChart = Utils.findRequiredViewAsType(source, R.id.line_jp_chart, "field 'jpChart'", LineChart.class);
        target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tvItemTitle'", TextView.class);
        target.tvClTitle = Utils.findRequiredViewAsType(source, R.id.tv_cl_title, "field 'tvClTitle'", TextView.class);
        target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
        target.tvTotalTitle = Utils.findRequiredViewAsType(source, R.id.tv_total_title, "field 'tvTotalTitle'", TextView.class);
        target.tvYsbTitle = Utils.findRequiredViewAsType(source, R.id.tv_ysb_title, "field 'tvYsbTitle'", TextView.class);
        target.tvClwdTitle = Utils.findRequiredViewAsType(source, R.id.tv_clwd_title, "field 'tvClwdTitle'", TextView.class);
        target.tvJpTitle = Utils.findRequiredViewAsType(source, R.id.tv_jp_title, "field 'tvJpTitle'", TextView.class);
        // layoutContent is typed as LinearLayout, so that layout entry must be a LinearLayout or a
        // subclass.
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.lin_content_layout, "field 'layoutContent'", LinearLayout.class);
        // The WebView is looked up like the other views; the binding does no WebView setup.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view_today, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        // target is copied to a local before the field is cleared, so the nulling below still
        // reaches the activity.
        TodayNamicActivity target = this.target;
        // A second unbind finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are cleared in the same order they are bound; a field added to the
        // constructor needs a matching null here, or it keeps its view after unbind.
        target.radioGroup = null;
        target.textProname = null;
        target.textStartzh = null;
        target.textUpdown = null;
        target.textJgcname = null;
        target.textWorklane = null;
        target.textBhtotal = null;
        target.textTranscount = null;
        target.textCurrZh = null;
        target.textYjcount = null;
        target.textItemname = null;
        target.textItemcl = null;
        target.textItemtime = null;
        target.textItemtotal = null;
        target.textTender = null;
        target.ysbChart = null;
        target.clwdChart = null;
        target.jpChart = null;
        target.tvItemTitle = null;
        target.tvClTitle = null;
        target.tvTimeTitle = null;
        target.tvTotalTitle = null;
        target.tvYsbTitle = null;
        target.tvClwdTitle = null;
        target.tvJpTitle = null;
        target.layoutContent = null;
        target.webView = null;
    }
}
