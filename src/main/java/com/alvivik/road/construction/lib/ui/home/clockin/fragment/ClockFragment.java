/*
 * Shows one pending clock-in plan and lets the user confirm it. init reads the arguments, settles
 * on clockId, draws whatever data it already has, then asks CheckLogic for the fresh record under
 * get_clock_detail. onResponse redraws from the returned bean. Confirming sends deal_clock_sign
 * through the mixing or paving call chosen by isBanhe, and a success toast is followed by closing
 * the activity. The confirm button is enabled only while a clockId is known.
 */
package com.alvivik.road.construction.lib.ui.home.clockin.fragment;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionFragment;
import com.alvivik.road.construction.lib.ui.home.check.CheckLogic;
import com.alvivik.road.construction.lib.ui.home.clockin.bean.BhClockBean;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.alvivik.road.construction.lib.ui.util.StringUtil;

import java.util.List;

/**
 * 拌和生产打卡 / 前场施工打卡 详情：显示一条待确认的打卡计划（标段、开始日期、起止桩号、材料、拌和站、监理），
 * 从服务器取最新数据，"确认打卡"提交审核。
 * <p>
 * 参数：home_menu_data（MenuBean，图标icon_home_bhdk为拌和，否则为摊铺/前场）、fragment_data_bean（BhClockBean，可无）、
 * tag_msg_id（消息里的打卡id，没有bean时用它）。
 */
public class ClockFragment extends BaseRoadConstructionFragment {

    /**
     * Callers must put the menu and the bean as Serializable, since init reads both with
     * getSerializable plus an instanceof check.
     */
    public static final String TAG_MENU = "home_menu_data";
    public static final String TAG_BEAN = "fragment_data_bean";
    public static final String TAG_MSG_ID = "tag_msg_id";

    private CheckLogic checkLogic;
    private MenuBean menuBean;
    private BhClockBean bhClockBean;
    /**
     * The single id used for both loading and confirming. A detail response carrying a non-empty
     * id replaces it.
     */
    private String clockId;

    private TextView tvTender;
    private TextView tvStartDate;
    private TextView tvStartZh;
    private TextView tvEndZh;
    private TextView tvMaterial;
    private TextView tvStation;
    private TextView tvSupervisor;
    private TextView tvStatus;
    private TextView tvConfirm;

    @Override
    public int getContentView() {
        return R.layout.road_fragment_clock_detail;
    }

    @Override
    public void init() {
        // The request ids passed to checkLogic below are the msg.what values tested in onResponse
        // and onErrorResponse.
        checkLogic = (CheckLogic) registLogic(new CheckLogic(this, getActivity()));
        tvTender = contentView.findViewById(R.id.tv_clock_tender);
        tvStartDate = contentView.findViewById(R.id.tv_clock_start_date);
        tvStartZh = contentView.findViewById(R.id.tv_clock_start_zh);
        tvEndZh = contentView.findViewById(R.id.tv_clock_end_zh);
        tvMaterial = contentView.findViewById(R.id.tv_clock_material);
        tvStation = contentView.findViewById(R.id.tv_clock_station);
        tvSupervisor = contentView.findViewById(R.id.tv_clock_supervisor);
        tvStatus = contentView.findViewById(R.id.tv_clock_status);
        tvConfirm = contentView.findViewById(R.id.tv_clock_confirm);

        if (getArguments() != null) {
            // The instanceof check covers both a missing key and a different type; either case
            // leaves the field null.
            if (getArguments().getSerializable(TAG_MENU) instanceof MenuBean) {
                menuBean = (MenuBean) getArguments().getSerializable(TAG_MENU);
            }
            if (getArguments().getSerializable(TAG_BEAN) instanceof BhClockBean) {
                bhClockBean = (BhClockBean) getArguments().getSerializable(TAG_BEAN);
            }
            // getString gives null when the key is absent, so clockId stays empty unless the bean
            // supplies an id.
            clockId = getArguments().getString(TAG_MSG_ID);
        }
        // A bean with a non-empty id overrides tag_msg_id, so the bean wins when both are passed.
        if (bhClockBean != null && !TextUtils.isEmpty(bhClockBean.getId())) {
            clockId = bhClockBean.getId();
        }
        // 拌和站一行只对拌和打卡有意义
        contentView.findViewById(R.id.lin_clock_station).setVisibility(isBanhe() ? View.VISIBLE : View.GONE);
        // Drawn before the request, so passed-in data shows at once. With no bean, every field
        // shows --.
        showBean();

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmClock();
            }
        });

        // Without any id nothing is loaded, the placeholders stay, and confirm remains disabled.
        if (!TextUtils.isEmpty(clockId)) {
            showProgress();
            if (isBanhe()) {
                checkLogic.gethunheliaoBanheSign(clockId, R.id.get_clock_detail);
            } else {
                checkLogic.gethunheliaoTanpuSign(clockId, R.id.get_clock_detail);
            }
        }
    }

    /**
     * Any other icon, or no menu at all, is treated as paving.
     */
    private boolean isBanhe() {
        return menuBean != null && "icon_home_bhdk".equals(menuBean.getMenuIcon());
    }

    private void showBean() {
        // A fresh empty bean lets the same code draw -- for every field when nothing is known yet.
        BhClockBean bean = bhClockBean == null ? new BhClockBean() : bhClockBean;
        tvTender.setText(StringUtil.convertStringIfNull(bean.getBiaoduanName(), "--"));
        tvStartDate.setText(StringUtil.convertStringIfNull(bean.getStartDate(), "--"));
        tvStartZh.setText(StringUtil.convertStringIfNull(bean.getPlanStartZhStr(), "--"));
        tvEndZh.setText(StringUtil.convertStringIfNull(bean.getPlanEndZhStr(), "--"));
        tvMaterial.setText(StringUtil.convertStringIfNull(bean.getCailiaoleixing(), "--"));
        tvStation.setText(StringUtil.convertStringIfNull(bean.getShebeiName(), "--"));
        tvSupervisor.setText(StringUtil.convertStringIfNull(bean.getSupervisor(), "--"));
        tvStatus.setText(TextUtils.isEmpty(bean.getStartTime()) ? "待确认" : "已开始 " + bean.getStartTime());
        // Re-evaluated on every redraw, so a detail response that brings an id enables the button.
        tvConfirm.setEnabled(!TextUtils.isEmpty(clockId));
    }

    /**
     * 确认打卡：拌和按打卡id、日计划id、拌和设备提交，摊铺按打卡id、监理提交
     */
    private void confirmClock() {
        // This check also covers the click path when no id is known.
        if (TextUtils.isEmpty(clockId)) {
            AppUtil.toast(getActivity(), "打卡数据有误");
            return;
        }
        BhClockBean bean = bhClockBean == null ? new BhClockBean() : bhClockBean;
        showProgress();
        if (isBanhe()) {
            // Without a bean, curingPlanDayId and shebeiid are null and are passed on as they are;
            // the paving branch likewise sends a null supervisor.
            checkLogic.dealSign(clockId, bean.getCuringPlanDayId(), bean.getShebeiid(), R.id.deal_clock_sign);
        } else {
            checkLogic.dealTpSign(clockId, bean.getSupervisor(), R.id.deal_clock_sign);
        }
    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        // msg.obj is cast to BaseResult for every response, so any message routed here must carry
        // one.
        BaseResult result = (BaseResult) msg.obj;
        if (msg.what == R.id.get_clock_detail) {
            // Only a BhClockBean payload replaces the shown data; any other payload leaves the
            // screen unchanged.
            if (result.getData() instanceof BhClockBean) {
                bhClockBean = (BhClockBean) result.getData();
                // The current clockId is kept when the returned bean has no id.
                if (!TextUtils.isEmpty(bhClockBean.getId())) {
                    clockId = bhClockBean.getId();
                }
                showBean();
            }
        } else if (msg.what == R.id.deal_clock_sign) {
            AppUtil.toast(getActivity(), "确认成功");
            // getActivity can be null once the fragment is detached, and finishing is skipped in
            // that case.
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    @Override
    protected void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        if (msg.what == R.id.deal_clock_sign || msg.what == R.id.get_clock_detail) {
            // error is preferred; msg is shown only when error is empty.
            AppUtil.toast(getActivity(), TextUtils.isEmpty(result.getError()) ? result.getMsg() : result.getError());
        }
    }

    @Override
    public void setUserVisibleStatus(boolean isVisible) {
    }

    @Override
    protected void afterReloginAction(List<Integer> requestCodes) {
    }
}
