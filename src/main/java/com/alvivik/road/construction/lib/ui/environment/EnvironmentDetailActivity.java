/*
 * Shows an environment monitoring screen with four tabs and a curve chart. init stores the tab
 * views and captions, places the underline cursor, and draws a first chart. A tab click slides the
 * cursor from the current tab to the clicked one, recolours the captions, updates the heading text
 * and redraws the chart. The chart data are 21 random points, rebuilt on every draw. current_index
 * carries the selected tab between clicks and is the start point of the next cursor animation.
 */
package com.alvivik.road.construction.lib.ui.environment;

import android.graphics.Color;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.R2;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.view.CurchartBuilder;
import com.alvivik.road.construction.lib.view.CurveChartView;
import com.alvivik.road.construction.lib.view.CurveYview;
import com.alvivik.road.construction.lib.view.bean.PointValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnvironmentDetailActivity extends BaseRoadConstructionActivity {
    @BindView(R2.id.img_line)
    ImageView cursorIv;
    @BindView(R2.id.lin_tab_real)
    LinearLayout layoutReal;
    @BindView(R2.id.lin_tab_minute)
    LinearLayout layoutMinute;
    @BindView(R2.id.lin_tab_hours)
    LinearLayout layoutHours;
    @BindView(R2.id.lin_tab_dayily)
    LinearLayout layoutDayily;
    @BindView(R2.id.charty_control)
    RelativeLayout layouty;
    @BindView(R2.id.chartview_control)
    RelativeLayout layoutChart;
    @BindView(R2.id.text_control_detail)
    TextView textControl;
    private int offset = 0;// 动画图片偏移量
    private int current_index = 0;// 当前页卡编号
    private final static int TAB_COUNT = 4;//页卡总数
    private LinearLayout[] titles;
    /**
     * Cursor width in pixels, set in initImageView; together with offset it fixes the spacing of
     * every cursor position.
     */
    private int lineWidth;
    /**
     * Maps a series name to its points and is handed to the chart builder. initData reuses the
     * single key, so the map keeps one series.
     */
    private Map<String, List<PointValue>> mapList = new HashMap<String, List<PointValue>>();
    private String[] titleNames;


    @Override
    public int getLayoutID() {
        return R.layout.road_activity_envrironment_detail;
    }

    @Override
    public void init() {
        // The index order here matches the tab indices 0 to 3 used by onClick and setTransAnima,
        // and also the caption array below.
        titles = new LinearLayout[]{layoutReal, layoutMinute, layoutHours, layoutDayily};
        titleNames = new String[]{"实时监控", "分钟监控", "小时监控", "日均监控"};
        initImageView();
        initData();
    }

    private void initImageView() {
        // 90 / 2 is integer arithmetic, so 45 is passed to DisplayUtil.dpTopx.
        lineWidth = DisplayUtil.dpTopx(90 / 2);
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Centres the cursor in the first tab. With a 1080 px wide screen and a 135 px line,
        // offset = (1080 / 4 - 135) / 2 = 67.
        offset = (dm.widthPixels / TAB_COUNT - lineWidth) / 2;

        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);// 设置动画初始位置
        cursorIv.setImageMatrix(matrix);// 将动画图片设置为初始位置
    }

    /**
     * Reads the first child of each tab layout as its caption, so each tab layout must begin with
     * a TextView or the cast fails.
     */
    private void setTextColor(int index) {
        for (int i = 0; i < titles.length; i++) {
            TextView titleView = (TextView) titles[i].getChildAt(0);
            if (i == index) {
                titleView.setTextColor(this.getResources().getColor(R.color.blue));
            } else {
                titleView.setTextColor(this.getResources().getColor(R.color.text_show_black));
            }
        }
    }

    @Override
    protected void afterReloginAction(List<Integer> refreshSuccessList) {

    }

    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext)
                .setTitle(R.string.title_environment_manager)
                .setShowToolbar(true)
                .setShowBackEnable()
                .build();
    }

    /**
     * The annotation lists R2 ids because annotation values must be constants, while the
     * comparison below uses R ids at run time.
     */
    @OnClick({R2.id.lin_tab_real, R2.id.lin_tab_minute, R2.id.lin_tab_hours, R2.id.lin_tab_dayily})
    public void onClick(View v) {
        int clickedId = v.getId();
        if (clickedId == R.id.lin_tab_real) {
            setTransAnima(0);
        } else if (clickedId == R.id.lin_tab_minute) {
            setTransAnima(1);
        } else if (clickedId == R.id.lin_tab_hours) {
            setTransAnima(2);
        } else if (clickedId == R.id.lin_tab_dayily) {
            setTransAnima(3);
        }
        // Runs on every tab click, including a click on the tab that is already selected, so the
        // chart always gets fresh random data.
        initData();
    }

    private void setTransAnima(int index) {
        // One tab step is two side margins plus the line. In the example above that is 2 * 67 +
        // 135 = 269 px, so the last tab, index 3, sits at 807 px.
        int one = offset * 2 + lineWidth;// 页卡1 -> 页卡2 偏移量
        float fromXDelta = current_index * one;
        float toXDelta = index * one;
        Animation mAnimation = new TranslateAnimation(fromXDelta, toXDelta, 0, 0);
        mAnimation.setFillAfter(true);// True:图片停在动画结束位置
        mAnimation.setDuration(300);
        cursorIv.startAnimation(mAnimation);
        // Updated only after the animation starts, so the next click animates from this tab.
        current_index = index;
        setTextColor(current_index);
        textControl.setText(titleNames[current_index]);
    }

    private void initData() {
        List<PointValue> list = new ArrayList<>();
        List<Float> yvalue = new ArrayList<>();
        for (int i = 0; i < 21; i++) {
            PointValue value = new PointValue();
            value.setxValue("周期" + i);
            // Each y value lies in [5, 10).
            float yV = (float) (Math.random() * 5 + 5);
            value.setyValue(yV);
            list.add(value);
            yvalue.add(yV);
        }
        mapList.put("周期", list);
        // Adds 5 of headroom above the highest point, so the axis top falls in [10, 15); with a
        // peak of 9.2, maxY is 14.2. The list always has 21 entries, so max has values to compare.
        float maxY = Collections.max(yvalue) + 5;
        CurveYview yview = new CurveYview(mContext, maxY, 0, false);
        int[][] shaderColors = {{Color.argb(100, 250, 157, 24), Color.argb(65, 250, 157, 24), Color.argb(5, 250, 157, 24)}};
        int[] colors = {Color.parseColor("#FA9D18")};
        CurveChartView chartView = new CurchartBuilder(mContext)
                .setLineType(0)
                .setmaxValue(maxY)
                .setMapList(mapList)
                .setShader(true)
                .setShowFz(true)
                .setShaderColors(shaderColors)
                .setColors(colors)
                .setLigature(false)
                .build();
        // Clears the previous axis and chart first. Without this, each redraw would add another
        // pair of views on top of the old ones.
        layouty.removeAllViews();
        layoutChart.removeAllViews();
        layouty.addView(yview);
        layoutChart.addView(chartView);
    }
}
