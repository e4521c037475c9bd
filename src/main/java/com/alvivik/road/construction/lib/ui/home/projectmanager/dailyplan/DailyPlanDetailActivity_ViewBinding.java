/*
 * Connects a DailyPlanDetailActivity to the views of its layout. The constructor finds each
 * required view by id under a root view, casts it, and stores it in a field of the activity. The
 * send and update views also get click listeners that forward to the activity's onClick. unbind()
 * undoes this by clearing the activity's fields and both listeners. It may run only once per
 * binding, and only after the views exist.
 */
package com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.NoInterceptEventEditText;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;

public class DailyPlanDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), so a second unbind() can detect that the bindings were already
     * cleared.
     */
    private DailyPlanDetailActivity target;

    /**
     * Kept so unbind() can remove the listener again; the activity's own tvSend field is nulled
     * separately.
     */
    private View tvSendView;
    private View tvUpdateView;

    public DailyPlanDetailActivity_ViewBinding(DailyPlanDetailActivity target) {
        // Uses the window's decor view as the lookup root. The activity's layout must therefore
        // already be set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public DailyPlanDetailActivity_ViewBinding(final DailyPlanDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type. The quoted
        // description names the field in that error, so a layout change shows up as an early,
        // explicit failure here.
        target.layoutBaseInfo = Utils.findRequiredViewAsType(source, R.id.layout_base_info, "field 'layoutBaseInfo'", LinearLayout.class);
        target.tvTenderName = Utils.findRequiredViewAsType(source, R.id.tv_tender_name, "field 'tvTenderName'", TextView.class);
        target.tvProgramme = Utils.findRequiredViewAsType(source, R.id.tv_programme, "field 'tvProgramme'", TextView.class);
        target.tvStartTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_start_time_title, "field 'tvStartTimeTitle'", TextView.class);
        target.tvStartTimeContent = Utils.findRequiredViewAsType(source, R.id.tv_start_time_content, "field 'tvStartTimeContent'", FormActionLayout.class);
        target.tvEndTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_end_time_title, "field 'tvEndTimeTitle'", TextView.class);
        target.tvEndTimeContent = Utils.findRequiredViewAsType(source, R.id.tv_end_time_content, "field 'tvEndTimeContent'", FormActionLayout.class);
        target.layoutDetailInfo = Utils.findRequiredViewAsType(source, R.id.layout_detail_info, "field 'layoutDetailInfo'", LinearLayout.class);
        target.tvMaterialWeight = Utils.findRequiredViewAsType(source, R.id.tv_material_weight, "field 'tvMaterialWeight'", TextView.class);
        target.tvStartPileNo = Utils.findRequiredViewAsType(source, R.id.tv_start_pile_no, "field 'tvStartPileNo'", NoInterceptEventEditText.class);
        target.tvEndPileNo = Utils.findRequiredViewAsType(source, R.id.tv_end_pile_no, "field 'tvEndPileNo'", NoInterceptEventEditText.class);
        // The field tvLiCheng is filled from the id tv_curing_mileage; the field name and the id
        // differ, so renaming either must keep this pairing.
        target.tvLiCheng = Utils.findRequiredViewAsType(source, R.id.tv_curing_mileage, "field 'tvLiCheng'", TextView.class);
        target.tvUpDown = Utils.findRequiredViewAsType(source, R.id.tv_up_down, "field 'tvUpDown'", TextView.class);
        target.tvJiegouceng = Utils.findRequiredViewAsType(source, R.id.tv_jiegouceng, "field 'tvJiegouceng'", TextView.class);
        target.tvCailiaoleixing = Utils.findRequiredViewAsType(source, R.id.tv_cailiaoleixing, "field 'tvCailiaoleixing'", TextView.class);
        target.tvWorkLane = Utils.findRequiredViewAsType(source, R.id.tv_work_lane, "field 'tvWorkLane'", TextView.class);
        target.tvJixieNum = Utils.findRequiredViewAsType(source, R.id.tv_jixienum, "field 'tvJixieNum'", TextView.class);
        target.tvJiaoLunName = Utils.findRequiredViewAsType(source, R.id.tv_jiaolun_name, "field 'tvJiaoLunName'", TextView.class);
        target.tvGangLunName = Utils.findRequiredViewAsType(source, R.id.tv_ganglun_name, "field 'tvGangLunName'", TextView.class);
        target.tvTanpujiName = Utils.findRequiredViewAsType(source, R.id.tv_tanpuji_name, "field 'tvTanpujiName'", TextView.class);
        target.tvLeaderName = Utils.findRequiredViewAsType(source, R.id.tv_leader_name, "field 'tvLeaderName'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.linStartTime = Utils.findRequiredViewAsType(source, R.id.lin_start_time, "field 'linStartTime'", LinearLayout.class);
        target.linEndTime = Utils.findRequiredViewAsType(source, R.id.lin_end_time, "field 'linEndTime'", LinearLayout.class);
        target.linStartPile = Utils.findRequiredViewAsType(source, R.id.lin_start_pile, "field 'linStartPile'", LinearLayout.class);
        target.linEndPile = Utils.findRequiredViewAsType(source, R.id.lin_end_pile, "field 'linEndPile'", LinearLayout.class);
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
        View view;
        // A plain lookup is used here so the same View can serve both as the field value and as
        // the click target.
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        tvSendView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // processed, so a double tap on send reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The update view only needs a click handler, so no activity field is assigned; only this
        // binding keeps a reference to it.
        view = Utils.findRequiredView(source, R.id.tv_update, "method 'onClick'");
        tvUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DailyPlanDetailActivity target = this.target;
        // Guards against a double unbind. Without it, the second call would hit null tvSendView
        // and tvUpdateView below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binding stops referencing the activity even if a later step
        // throws.
        this.target = null;

        target.layoutBaseInfo = null;
        target.tvTenderName = null;
        target.tvProgramme = null;
        target.tvStartTimeTitle = null;
        target.tvStartTimeContent = null;
        target.tvEndTimeTitle = null;
        target.tvEndTimeContent = null;
        target.layoutDetailInfo = null;
        target.tvMaterialWeight = null;
        target.tvStartPileNo = null;
        target.tvEndPileNo = null;
        target.tvLiCheng = null;
        target.tvUpDown = null;
        target.tvJiegouceng = null;
        target.tvCailiaoleixing = null;
        target.tvWorkLane = null;
        target.tvJixieNum = null;
        target.tvJiaoLunName = null;
        target.tvGangLunName = null;
        target.tvTanpujiName = null;
        target.tvLeaderName = null;
        target.tvRemark = null;
        target.linStartTime = null;
        target.linEndTime = null;
        target.linStartPile = null;
        target.linEndPile = null;
        target.layoutBottom = null;
        target.tvSend = null;

        // Removing the listeners drops the anonymous classes' hold on the activity. The views may
        // then outlive it without keeping the activity in memory.
        tvSendView.setOnClickListener(null);
        tvSendView = null;
        tvUpdateView.setOnClickListener(null);
        tvUpdateView = null;
    }
}
