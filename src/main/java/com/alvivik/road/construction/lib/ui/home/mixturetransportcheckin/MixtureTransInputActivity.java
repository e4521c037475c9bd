/*
 * Shows a form for completing one mixture transport check-in. A MixtureTransportReportBean passed
 * under TAG_MIXTURE_BEAN fills the read-only header and pre-fills the five fields, while lane
 * choices arrive later from a request. init wires the arrival-time picker, the temperature filter,
 * a fixed two-option up/down multi-select and the lane multi-select, then asks MixtureTransLogic
 * for lanes. On save, onClick checks the fields in order and sends a TransportCommitBean;
 * onSuccessResponse either fills the lane options or, after a save, shows a success dialog, clears
 * the form and posts a reload event, and dismissing that dialog closes the activity.
 */
package com.alvivik.road.construction.lib.ui.home.mixturetransportcheckin;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DateUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.helper.DialogHelper;
import com.alvivik.road.construction.lib.ui.home.mixturetransportcheckin.bean.MixtureTransportReportBean;
import com.alvivik.road.construction.lib.ui.home.mixturetransportcheckin.bean.TransportCommitBean;
import com.alvivik.road.construction.lib.ui.home.projectmanager.SimpleHandleEvent;
import com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.bean.FixedPopupItemBean;
import com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.bean.TrafficLaneBean;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 混合料运输打卡填写
 */
public class MixtureTransInputActivity extends BaseRoadConstructionActivity {

    /**
     * Intent extra key under which callers pass the report bean to be completed.
     */
    public static final String TAG_MIXTURE_BEAN = "bean";
    /**
     * Options for the up/down multi-select; onFinishSelect reads their selection flags back.
     */
    private List<FixedPopupItemBean> upOrDownList = new ArrayList<>();
    /**
     * Empty until the lane reply arrives; that reply clears and refills this same instance, which
     * is the one formChooseLane was given, instead of assigning a new list.
     */
    private List<TrafficLaneBean> trafficLaneBeanList = new ArrayList<>();

    /**
     * These views are assigned by MixtureTransInputActivity_ViewBinding.
     */
    ScrollView scrollView;
    TextView tvPlate;
    TextView tvStartTransportTime;
    TextView tvMaterialType;
    FormActionLayout formArriveTime;
    FormActionLayout formArriveTemp;
    FormActionLayout formChooseUpOrDown;
    FormActionLayout formChooseLane;
    FormActionLayout formPersonInCharge;

    private MixtureTransLogic mixtureTransLogic;
    private DialogHelper dialogHelper;

    /**
     * Stays null when the extra is missing or of another type.
     */
    private MixtureTransportReportBean mixtureTransportReportBean = null;//详情bean类
    private Date selectDate;   //选中的 date

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_mixture_trans_input;
    }

    @Override
    public void init() {
        // The cast is needed because registLogic's result is not typed as MixtureTransLogic;
        // mContext serves as both the activity and the context argument.
        mixtureTransLogic = (MixtureTransLogic) registLogic(new MixtureTransLogic(mContext, mContext));
        // Replaced on each save or reset by a helper that carries a dismiss listener.
        dialogHelper = new DialogHelper(mContext);

        Serializable serializable = getIntent().getSerializableExtra(TAG_MIXTURE_BEAN);
        // instanceof also fails on null, so without a bean the header and fields are left as
        // inflated.
        if (serializable instanceof MixtureTransportReportBean) {
            mixtureTransportReportBean = (MixtureTransportReportBean) serializable;
            tvPlate.setText("车牌号：" + StringUtil.convertStringIfNull(mixtureTransportReportBean.getEquipPlate()));
            tvStartTransportTime.setText("开始运输时间：" + StringUtil.convertStringIfNull(mixtureTransportReportBean.getStartTime()));
            tvMaterialType.setText("材料类型：" + StringUtil.convertStringIfNull(mixtureTransportReportBean.getCailiaoleixing()));

            //填写信息
            formArriveTime.setShowText(TextUtils.isEmpty(mixtureTransportReportBean.getConfirmArriveTime()) ? "" : mixtureTransportReportBean.getConfirmArriveTime());
            // Each field shows the stored value, or an empty string when that value is null or
            // empty.
            formArriveTemp.setShowText(TextUtils.isEmpty(mixtureTransportReportBean.getMaterialTemp3()) ? "" : mixtureTransportReportBean.getMaterialTemp3());
            formChooseUpOrDown.setShowText(TextUtils.isEmpty(mixtureTransportReportBean.getZuoyoufu()) ? "" : mixtureTransportReportBean.getZuoyoufu());
            formChooseLane.setShowText(TextUtils.isEmpty(mixtureTransportReportBean.getWorkLane()) ? "" : mixtureTransportReportBean.getWorkLane());
            formPersonInCharge.setShowText(TextUtils.isEmpty(mixtureTransportReportBean.getLeader()) ? "" : mixtureTransportReportBean.getLeader());
        }

        //到达时间-年月日时分
        Calendar localCalendar = Calendar.getInstance();
        // The picker's upper bound is eighty years from now; its lower bound is passed as null.
        localCalendar.add(Calendar.YEAR, 80);
        formArriveTime.setRangeDate(null, localCalendar);
        formArriveTime.setOnTimePickViewListener(new FormActionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View view) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // selectDate is set only by the picker. Text restored from the bean does not set
                // it; saving then sends the shown text as it is.
                selectDate = date;
                formArriveTime.setShowText(DateUtil.getDateStringGiven(date, "yyyy-MM-dd HH:mm"));
            }
        });

        //到达温度，数字范围50到200
        formArriveTemp.setFilter(0, 1, 200);

        // Two fixed options, 上行 then 下行, are added on each init; the list object itself is what
        // the form layout receives.
        FixedPopupItemBean itemBean = new FixedPopupItemBean();
        itemBean.setFixedName("上行");
        upOrDownList.add(itemBean);
        FixedPopupItemBean itemBean2 = new FixedPopupItemBean();
        itemBean2.setFixedName("下行");
        upOrDownList.add(itemBean2);

        //上行下行
        formChooseUpOrDown.notifyMultiDataSetChanged((List) upOrDownList);
        formChooseUpOrDown.setOnMultiSelectDialogListener(new FormActionLayout.OnMultiSelectDialogListener() {
            @Override
            public boolean isNeedShowDialog() {
                return true;
            }

            @Override
            public void onFinishSelect() {
                // Joins the selected names with commas: selecting both gives 上行,下行, and selecting
                // none gives an empty string, which clears the field.
                if (!upOrDownList.isEmpty()) {
                    StringBuilder builder = new StringBuilder();
                    for (FixedPopupItemBean bean : upOrDownList) {
                        if (bean.isSelected()) {
                            builder.append(bean.getFixedName() + ",");
                        }
                    }
                    // The trailing comma is removed only when something was appended, so an empty
                    // builder is never trimmed.
                    if (!AppUtil.isEmpty(builder.toString())) {
                        builder.deleteCharAt(builder.length() - 1);
                    }
                    formChooseUpOrDown.setShowText(builder.toString());
                }
            }
        });

        //车道多选，数据由请求获取
        formChooseLane.setOnMultiSelectDialogListener(new FormActionLayout.OnMultiSelectDialogListener() {
            @Override
            public boolean isNeedShowDialog() {
                return true;
            }

            @Override
            public void onFinishSelect() {
                // Before the lane reply the list is empty, so finishing a selection then leaves
                // the field unchanged.
                if (!trafficLaneBeanList.isEmpty()) {
                    StringBuilder builder = new StringBuilder();
                    for (TrafficLaneBean bean : trafficLaneBeanList) {
                        if (bean.isSelected()) {
                            // Same comma join as for up/down, using each lane's label.
                            builder.append(bean.getLabel() + ",");
                        }
                    }
                    if (!AppUtil.isEmpty(builder.toString())) {
                        builder.deleteCharAt(builder.length() - 1);
                    }
                    formChooseLane.setShowText(builder.toString());
                }
            }
        });

        // The lane options come back in onSuccessResponse under this request id.
        mixtureTransLogic.getTrafficLaneList(R.id.get_traffic_lane_list);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.tv_save) {
            boolean isAllContentInput = true;
            View focusView = null;
            FormActionLayout focusLayout = null;

            // Fields are checked in on-screen order and only the first empty one is reported.
            if (!validateIsSelect(formArriveTime)) {
                isAllContentInput = false;
                focusLayout = formArriveTime;
                focusView = scrollView;
            } else if (!validateIsSelect(formArriveTemp)) {
                isAllContentInput = false;
                focusLayout = formArriveTemp;
                focusView = scrollView;
            } else if (!validateIsSelect(formChooseUpOrDown)) {
                isAllContentInput = false;
                focusLayout = formChooseUpOrDown;
                focusView = scrollView;
            } else if (!validateIsSelect(formChooseLane)) {
                isAllContentInput = false;
                focusLayout = formChooseLane;
                focusView = scrollView;
            } else if (!validateIsSelect(formPersonInCharge)) {
                isAllContentInput = false;
                focusLayout = formPersonInCharge;
                focusView = scrollView;
            }

            // Every failing branch sets focusView and focusLayout together, so both the scroll to
            // the field's top and its required prompt run before returning without a request.
            if (!isAllContentInput) {
                if (focusView != null) {
                    scrollView.scrollTo(0, focusLayout.getTop());
                }
                if (focusLayout != null) {
                    focusLayout.showInputRequiredPrompt();
                }
                return;
            }

            // This check runs only after every field has text: 45 stops here with a toast, 120
            // goes on to the commit.
            double materialTemp3 = StringUtil.convertToDouble(formArriveTemp.getEditTextContent());
            if (materialTemp3 < 50) {
                AppUtil.toast(mContext, "请输入 50 ~ 200之间的任意数字 ！");
                return;
            }

            //完成发起请求
            dialogHelper = new DialogHelper(
                    mContext, new DialogHelper.OnDialogDismissListener() {
                @Override
                public void onDismiss() {
                    // Dismissing the success dialog shown after a save ends the activity.
                    finish();
                }
            });

            // The id comes from the intent's bean; the other values are the fields' current text.
            TransportCommitBean transportCommitBean = new TransportCommitBean();
            transportCommitBean.setId(mixtureTransportReportBean.getId());
            // A picked time is sent with seconds, while the shown text has only minutes.
            transportCommitBean.setConfirmArriveTime(selectDate != null
                    ? DateUtil.getDateStringGiven(selectDate, "yyyy-MM-dd HH:mm:ss")
                    : formArriveTime.getEditTextContent());
            transportCommitBean.setMaterialTemp3(formArriveTemp.getEditTextContent());
            transportCommitBean.setZuoyoufu(formChooseUpOrDown.getEditTextContent());
            transportCommitBean.setWorkLane(formChooseLane.getEditTextContent());
            transportCommitBean.setLeader(formPersonInCharge.getEditTextContent());

            // Progress shows before the request; commit_transport_check_in is the id
            // onSuccessResponse matches for the reply.
            showProgress();
            mixtureTransLogic.commitTransportCheckIn(transportCommitBean, R.id.commit_transport_check_in);

        } else if (view.getId() == R.id.tv_reset) {
            // This helper does nothing on dismiss, so the activity stays open after a reset.
            dialogHelper = new DialogHelper(mContext, new DialogHelper.OnDialogDismissListener() {
                @Override
                public void onDismiss() {
                }
            });

            clearData();
            dialogHelper.showPromptDialog(
                    R.mipmap.icon_reset_success,
                    "重置成功",
                    R.color.color_FF9D42);
        }

    }

    /**
     * A field counts as filled when AppUtil.isEmpty rejects its text.
     */
    private boolean validateIsSelect(FormActionLayout layout) {
        boolean isContentInput = true;
        if (AppUtil.isEmpty(layout.getEditTextContent())) {
            isContentInput = false;
        }
        return isContentInput;
    }


    /**
     * Sets all five fields' shown text to empty; used on reset and after a successful save.
     */
    private void clearData() {
        formArriveTime.setShowText("");
        formArriveTemp.setShowText("");
        formChooseUpOrDown.setShowText("");
        formChooseLane.setShowText("");
        formPersonInCharge.setShowText("");
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setTitle("混合料运输打卡").build();
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);

        // Both handled replies carry a BaseResult in msg.obj.
        BaseResult baseResult = (BaseResult) msg.obj;

        if (msg.what == R.id.get_traffic_lane_list) {
            // The data is cast unchecked to a lane list; its items replace the old options in
            // place, then the layout is told the data changed.
            List<TrafficLaneBean> trafficLaneBeanInfo = (List<TrafficLaneBean>) baseResult.getData();
            trafficLaneBeanList.clear();
            trafficLaneBeanList.addAll(trafficLaneBeanInfo);
            formChooseLane.notifyMultiDataSetChanged((List) trafficLaneBeanList);

        } else if (msg.what == R.id.commit_transport_check_in) {
            // Uses the helper built on save, so dismissing this dialog finishes the activity.
            dialogHelper.showPromptDialog(R.mipmap.icon_save_success, "保存成功", R.color.color_4288FF);
            clearData();
            //通知刷新数据
            EventBus.getDefault().post(new SimpleHandleEvent<>("tag_need_reload_data"));
        }
    }

    @Override
    protected void afterReloginAction(List<Integer> requestIdList) {

    }
}
