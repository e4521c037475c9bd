/*
 * Connects an LqtYunShuMapActivity to its layout. The constructor looks up each required view by
 * id in a source view, which is the window's decor view unless another is given, and stores it in
 * the activity's fields. Clicks on the play icon and on the speed label are both sent to the
 * activity's onClick. unbind undoes this once: it nulls the fields and removes both listeners,
 * using the two clickable views kept here.
 */
package com.alvivik.road.construction.lib.ui.home.lqtyunshu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.github.mikephil.charting.charts.LineChart;
import com.alvivik.road.construction.lib.R;

public class LqtYunShuMapActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind runs and null afterwards, which is how a second unbind is detected.
     */
    private LqtYunShuMapActivity target;

    /**
     * Kept only so that unbind can remove this view's click listener.
     */
    private View ivPlayView;
    private View tvSpeedView;

    public LqtYunShuMapActivity_ViewBinding(LqtYunShuMapActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LqtYunShuMapActivity_ViewBinding(final LqtYunShuMapActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has the wrong type, and
        // the quoted text names the field in that error message.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
        target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
        target.tvSgcw = Utils.findRequiredViewAsType(source, R.id.tv_sgcw, "field 'tvSgcw'", TextView.class);
        target.tvCaiLiao = Utils.findRequiredViewAsType(source, R.id.tv_cailiaoleixing, "field 'tvCaiLiao'", TextView.class);
        View view;
        // Fetched as a plain View first, so the same reference serves both the cast field and the
        // listener registration.
        view = Utils.findRequiredView(source, R.id.iv_start_play, "field 'ivPlay' and method 'onClick'");
        target.ivPlay = Utils.castView(view, R.id.iv_start_play, "field 'ivPlay'", ImageView.class);
        ivPlayView = view;
        // DebouncingOnClickListener drops rapid repeated clicks before passing one on to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_speed, "field 'tvSpeed' and method 'onClick'");
        target.tvSpeed = Utils.castView(view, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
        tvSpeedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    }

    @Override
    public void unbind() {
        LqtYunShuMapActivity target = this.target;
        // Guards against a second call, because the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
        target.tvDate = null;
        target.lineChart = null;
        target.tvCarNo = null;
        target.tvSgcw = null;
        target.tvCaiLiao = null;
        target.ivPlay = null;
        target.tvSpeed = null;
        target.tvStartTime = null;
        target.tvEndTime = null;

        // The saved views are needed here because the activity's fields were already nulled above.
        ivPlayView.setOnClickListener(null);
        ivPlayView = null;
        tvSpeedView.setOnClickListener(null);
        tvSpeedView = null;
    }
}
