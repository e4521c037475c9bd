/*
 * Reads the plan id, list position and update flag from the intent in init, then requests the
 * detail; nothing else happens until onSuccessResponse receives it under get_daily_plan_detail.
 * The stored bean feeds showDetail, which fills every view with "--" for missing values, and
 * showBottom, which decides which buttons the bottom bar shows. Sending calls sendDailyPlan and,
 * on success, updates the bean locally instead of refetching, then posts the list position on
 * EventBus. Edits go to EditDailyPlanActivity with the loaded bean; the tag_need_reload_data event
 * it posts later closes this page.
 */
package com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.helper.DialogHelper;
import com.alvivik.road.construction.lib.ui.home.projectmanager.PlanProtectLogic;
import com.alvivik.road.construction.lib.ui.home.projectmanager.SimpleHandleEvent;
import com.alvivik.road.construction.lib.ui.home.projectmanager.SimpleUtil;
import com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.bean.DailyPlanBean;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.alvivik.road.construction.lib.ui.view.NoInterceptEventEditText;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 每日施工计划详情：按id（"tag_id"）取计划详情并显示；未发送的计划可"发送"，可修改的计划（"tag_update"为"1"，
 * 或详情里canEdit为true）可"修改"（打开{@link EditDailyPlanActivity}）。
 * <p>
 * 从统计列表打开时带"tag_pos"（列表中的下标），发送成功后以该下标通知列表标为已发送；从消息打开时带"is_from_msg"。
 * 修改保存后（"tag_need_reload_data"）本页关闭，由修改页重新打开。
 */
public class DailyPlanDetailActivity extends BaseRoadConstructionActivity {

    LinearLayout layoutBaseInfo;
    TextView tvTenderName;
    TextView tvProgramme;
    TextView tvStartTimeTitle;
    FormActionLayout tvStartTimeContent;
    TextView tvEndTimeTitle;
    FormActionLayout tvEndTimeContent;
    LinearLayout layoutDetailInfo;
    TextView tvMaterialWeight;
    NoInterceptEventEditText tvStartPileNo;
    NoInterceptEventEditText tvEndPileNo;
    TextView tvLiCheng;
    TextView tvUpDown;
    TextView tvJiegouceng;
    TextView tvCailiaoleixing;
    TextView tvWorkLane;
    TextView tvJixieNum;
    TextView tvJiaoLunName;
    TextView tvGangLunName;
    TextView tvTanpujiName;
    TextView tvLeaderName;
    TextView tvRemark;
    LinearLayout linStartTime;
    LinearLayout linEndTime;
    LinearLayout linStartPile;
    LinearLayout linEndPile;
    LinearLayout layoutBottom;
    TextView tvSend;

    private PlanProtectLogic planProtectLogic;
    private DialogHelper dialogHelper;
    /**
     * Stays null until the detail arrives; onClick ignores taps while it is null.
     */
    private DailyPlanBean dailyPlanBean;
    private String planId;
    /**
     * -1 when the intent has no position, which is also the value posted after a send.
     */
    private int pos;
    /**
     * Null when the extra is absent, and then showBottom falls back to the bean's canEdit.
     */
    private String canUpdate;

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_daily_plan_detail;
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setTitle("每日施工计划详情")
                .build();
    }

    @Override
    public void init() {
        // The activity serves as both subscriber and context; each request code passed to
        // planProtectLogic comes back as msg.what in the response callbacks.
        planProtectLogic = (PlanProtectLogic) registLogic(new PlanProtectLogic(mContext, mContext));
        dialogHelper = new DialogHelper(mContext);
        planId = getIntent().getStringExtra(DailyPlanStatisticsActivity.TAG_DAILY_PLAN_ID);
        pos = getIntent().getIntExtra(DailyPlanStatisticsActivity.TAG_PLAN_POS, -1);
        canUpdate = getIntent().getStringExtra(DailyPlanStatisticsActivity.TAG_PLAN_UPDATE);

        tvStartTimeTitle.setText("开始时间");
        tvEndTimeTitle.setText("结束时间");
        // Pile numbers use edit-text views only for display; disabling them keeps them read-only.
        tvStartPileNo.setInterceptEvent(false);
        tvStartPileNo.setEnabled(false);
        tvEndPileNo.setInterceptEvent(false);
        tvEndPileNo.setEnabled(false);
        // Stays hidden until showBottom runs after the detail arrives, so neither button can be
        // pressed without data.
        layoutBottom.setVisibility(View.GONE);

        // With no id nothing is requested; the page stays blank with the bar hidden, and onClick
        // ignores taps because the bean is still null.
        if (TextUtils.isEmpty(planId)) {
            AppUtil.toast(mContext, "数据出错，请稍候重试");
            return;
        }
        showProgress();
        planProtectLogic.getDailyPlanDetail(planId, R.id.get_daily_plan_detail);
    }

    private void showDetail() {
        DailyPlanBean bean = dailyPlanBean;
        tvTenderName.setText(StringUtil.convertStringIfNull(bean.getBiaoduanName(), "--"));
        tvProgramme.setText(StringUtil.convertStringIfNull(bean.getPlanName(), "--"));
        tvStartTimeContent.setShowText(StringUtil.convertStringIfNull(bean.getStartDate(), "--"));
        tvEndTimeContent.setShowText(StringUtil.convertStringIfNull(bean.getEndDate(), "--"));
        tvMaterialWeight.setText(StringUtil.convertStringIfNull(bean.getTotalDun(), "--"));
        // The ready-made string is preferred; only when it is empty is the raw value converted
        // with SimpleUtil.convertPileNo.
        tvStartPileNo.setText(!TextUtils.isEmpty(bean.getPlanStartZhStr()) ? bean.getPlanStartZhStr()
                : SimpleUtil.convertPileNo(bean.getPlanStartZh()));
        tvEndPileNo.setText(!TextUtils.isEmpty(bean.getPlanEndZhStr()) ? bean.getPlanEndZhStr()
                : SimpleUtil.convertPileNo(bean.getPlanEndZh()));
        tvLiCheng.setText(StringUtil.convertStringIfNull(bean.getCuringMileage(), "--"));
        tvUpDown.setText(StringUtil.convertStringIfNull(bean.getUpDown(), "--"));

        // 结构层与材料：有列表时逐项列出（逗号分隔），否则用单个字段
        if (bean.getJiegouchengList() != null && !bean.getJiegouchengList().isEmpty()) {
            StringBuilder layers = new StringBuilder();
            StringBuilder materials = new StringBuilder();
            for (DailyPlanBean.DailyDetailStructuralLayerBean layer : bean.getJiegouchengList()) {
                // Layers are joined with "," but materials with ";" because one layer's material
                // value may itself be a comma list: layers A (materials "x,y") and B ("z") show
                // "A,B" and "x,y;z", keeping each layer's materials apart.
                if (layers.length() > 0) {
                    layers.append(",");
                    materials.append(";");
                }
                layers.append(StringUtil.convertStringIfNull(layer.getJiegoucheng(), "--"));
                materials.append(StringUtil.convertStringIfNull(layer.getCailiaoleixing(), "--"));
            }
            tvJiegouceng.setText(layers.toString());
            tvCailiaoleixing.setText(materials.toString());
        } else {
            tvJiegouceng.setText(StringUtil.convertStringIfNull(bean.getJiegoucheng(), "--"));
            tvCailiaoleixing.setText(StringUtil.convertStringIfNull(bean.getCailiaoleixing(), "--"));
        }
        tvWorkLane.setText(StringUtil.convertStringIfNull(bean.getWorkLane(), "--"));
        // Counts names rather than reading a count field: "A,B", null and "C" give 2 + 0 + 1 = 3.
        int machineCount = countItems(bean.getJiaolunName()) + countItems(bean.getGanglunName()) + countItems(bean.getTanpujiName());
        tvJixieNum.setText(String.valueOf(machineCount));
        tvJiaoLunName.setText(StringUtil.convertStringIfNull(bean.getJiaolunName(), "--"));
        tvGangLunName.setText(StringUtil.convertStringIfNull(bean.getGanglunName(), "--"));
        tvTanpujiName.setText(StringUtil.convertStringIfNull(bean.getTanpujiName(), "--"));
        tvLeaderName.setText(StringUtil.convertStringIfNull(bean.getLeaderName(), "--"));
        tvRemark.setText(StringUtil.convertStringIfNull(bean.getRemark(), "--"));

        showBottom();
    }

    /**
     * 修改：列表传来的"tag_update"为准，没有时（如从消息打开）看详情的canEdit；发送：未发送（isSend不为"1"）时可发送
     */
    private void showBottom() {
        // A non-null tag_update decides alone, so "0" hides Update even when canEdit is true;
        // canEdit counts only when the extra is absent.
        boolean canEdit = canUpdate != null ? "1".equals(canUpdate) : dailyPlanBean.isCanEdit();
        // Any isSend other than "1", null included, counts as not sent.
        boolean canSend = !"1".equals(dailyPlanBean.getIsSend());
        findViewById(R.id.tv_update).setVisibility(canEdit ? View.VISIBLE : View.GONE);
        tvSend.setVisibility(canSend ? View.VISIBLE : View.GONE);
        layoutBottom.setVisibility(canEdit || canSend ? View.VISIBLE : View.GONE);
    }

    /**
     * 逗号分隔的名称个数，例如"A,B"为2，空为0
     */
    private int countItems(String names) {
        if (TextUtils.isEmpty(names)) {
            return 0;
        }
        int count = 0;
        // split keeps inner empty pieces and trim removes spaces, so "A, ,B" counts 2.
        for (String name : names.split(",")) {
            if (!TextUtils.isEmpty(name.trim())) {
                count++;
            }
        }
        return count;
    }

    public void onClick(View view) {
        // Taps before the detail loads do nothing, because both actions need the bean.
        if (dailyPlanBean == null) {
            return;
        }
        if (view.getId() == R.id.tv_send) {
            showProgress();
            planProtectLogic.sendDailyPlan(planId, R.id.send_daily_plan);
        } else if (view.getId() == R.id.tv_update) {
            Intent intent = new Intent(mContext, EditDailyPlanActivity.class);
            intent.putExtra(EditDailyPlanActivity.TAG_ID, planId);
            intent.putExtra(EditDailyPlanActivity.TAG_POS, pos);
            // Passing the bean is what makes EditDailyPlanActivity open in edit mode rather than
            // add mode.
            intent.putExtra(EditDailyPlanActivity.TAG_EDIT_BEAN, dailyPlanBean);
            startActivity(intent);
        }
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        if (msg.what == R.id.get_daily_plan_detail) {
            // If data is not a DailyPlanBean the bean stays null, the bar stays hidden and taps
            // stay ignored.
            if (result.getData() instanceof DailyPlanBean) {
                dailyPlanBean = (DailyPlanBean) result.getData();
                showDetail();
            }
        } else if (msg.what == R.id.send_daily_plan) {
            dialogHelper.showPromptDialog(R.mipmap.icon_save_success, "发送成功", R.color.color_4288FF);
            // Marks the local copy as sent instead of refetching; showBottom then hides Send, and
            // the whole bar when Update is hidden too.
            dailyPlanBean.setIsSend("1");
            showBottom();
            // 通知统计列表把该行标为已发送（-1：不是从列表打开的）
            EventBus.getDefault().post(new SimpleHandleEvent<String>(String.valueOf(pos)));
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        // Shows the error text when present, otherwise the message.
        AppUtil.toast(mContext, TextUtils.isEmpty(result.getError()) ? result.getMsg() : result.getError());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveReloadData(SimpleHandleEvent event) {
        // 计划修改保存后关闭，修改页会重新打开详情
        if (event != null && "tag_need_reload_data".equals(event.getObj())) {
            finish();
        }
    }

    /**
     * The request codes are not used, so after a relogin this page does not request the detail
     * again.
     */
    @Override
    protected void afterReloginAction(List<Integer> requestCodes) {
    }
}
