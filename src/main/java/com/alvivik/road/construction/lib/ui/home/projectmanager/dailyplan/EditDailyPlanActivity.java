/*
 * Holds the form for creating or editing one day's construction plan and submits it through
 * PlanProtectLogic. init wires the pickers, optionally pre-fills from an edited DailyPlanBean, and
 * then requests four reference lists: tenders, protect solutions, structural layers and lanes.
 * Each reply comes back in onSuccessResponse, keyed by msg.what. Values that can only be selected
 * once their list exists are parked in the pending fields, and the matching show*Default method
 * applies them either immediately or when the list arrives. Choosing a tender triggers the machine
 * and person requests. save validates the fields top-down and then calls add or edit.
 */
package com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DateUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.base.Constants;
import com.alvivik.road.construction.lib.helper.DialogHelper;
import com.alvivik.road.construction.lib.ui.home.bean.BidsBean;
import com.alvivik.road.construction.lib.ui.home.projectmanager.PlanProtectLogic;
import com.alvivik.road.construction.lib.ui.home.projectmanager.SimpleHandleEvent;
import com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.bean.AddDailyPlanParamBean;
import com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.bean.DailyPlanBean;
import com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.bean.FixedPopupItemBean;
import com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.bean.MachineInfoBean;
import com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.bean.PersonInChargeBean;
import com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.bean.ProductMaterialBean;
import com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.bean.ProtectSolutionBean;
import com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.bean.TrafficLaneBean;
import com.alvivik.road.construction.lib.ui.home.projectmanager.totallyplan.adapter.AddMaterialItemAdapter;
import com.alvivik.road.construction.lib.ui.home.projectmanager.totallyplan.bean.AddMaterialBean;
import com.alvivik.road.construction.lib.ui.home.projectmanager.totallyplan.bean.TotallyPlanBean;
import com.alvivik.road.construction.lib.ui.query.schedule.bean.StructuralLayerBean;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 每日计划维护：填写当天的施工计划（标段、养护方案、起止时间、摊铺总量、起止桩号与养护里程、上下行、结构层与生产材料、
 * 施工车道、钢轮/胶轮压路机与摊铺机、现场负责人、备注）并提交。
 * <p>
 * 首页"每日计划"（menu_bean）打开时为新增，右上角进统计；计划详情的"修改"打开时带tag_id、tag_pos和
 * tag_edit_bean（{@link DailyPlanBean}），为修改，保存后回到详情。"参照计划"打开{@link ReferencePlanActivity}，
 * 选中的总体计划方案（{@link SimpleHandleEvent}里的{@link TotallyPlanBean}）填进表单。
 */
public class EditDailyPlanActivity extends BaseRoadConstructionActivity implements FormActionLayout.EditTextWatchListener {

    /**
     * Intent extra keys read in initToolbar; they are passed by the plan detail screen when it
     * opens this form for editing.
     */
    public static final String TAG_ID = "tag_id";
    public static final String TAG_POS = "tag_pos";
    public static final String TAG_EDIT_BEAN = "tag_edit_bean";
    /**
     * 回显结构层时，第i行的生产材料以 BASE_LOAD_MATERIAL_CODE + i 为请求码取回
     */
    private static final int BASE_LOAD_MATERIAL_CODE = 2000000;

    ScrollView scrollView;
    FormActionLayout formChooseTender;
    FormActionLayout formChooseProtectSolution;
    FormActionLayout formChooseStartDate;
    FormActionLayout formChooseEndDate;
    FormActionLayout formProductTotal;
    FormActionLayout formStartPileNo;
    FormActionLayout formEndPileNo;
    FormActionLayout formProtectMileTotal;
    FormActionLayout formChooseUpOrDown;
    SuperRecyclerView recyclerView;
    FormActionLayout formChooseLane;
    FormActionLayout formSteelWheelNum;
    FormActionLayout formRubberWheelNum;
    FormActionLayout formPaverNum;
    FormActionLayout formChoosePersonInCharge;
    EditText etDesc;
    TextView tvSave;

    private PlanProtectLogic planProtectLogic;
    private DialogHelper dialogHelper;
    private MenuBean menuBean;

    /**
     * Id of the plan being edited, from TAG_ID; save falls back to toEditBean.getId() when it is
     * null.
     */
    private String planId;
    /**
     * List position from the detail screen, -1 if absent; it is only forwarded back to the detail
     * screen after an edit.
     */
    private int pos;
    /**
     * Non-null means edit mode. That hides the statistics icon and the reference button, and save
     * calls editDailyPlan instead of addDailyPlan.
     */
    private DailyPlanBean toEditBean;
    /**
     * Last overall plan picked on the reference screen; it is passed back to that screen so it can
     * show the previous choice, and clearData resets it.
     */
    private TotallyPlanBean referTotallyPlanBean;

    /**
     * Picker data lists are final and refilled in place with clear/addAll, so the form widgets and
     * adapter keep pointing at the same objects.
     */
    private final List<BidsBean> tenderList = new ArrayList<>();
    private BidsBean selectTenderBean;
    private final List<ProtectSolutionBean> protectSolutionBeanList = new ArrayList<>();
    private ProtectSolutionBean selectProtectSolutionBean;
    private final List<FixedPopupItemBean> upOrDownList = new ArrayList<>();
    private FixedPopupItemBean selectUpOrDownBean;
    private final List<TrafficLaneBean> trafficLaneBeanList = new ArrayList<>();
    /**
     * This same list object is handed to every material row as structuralLayerBeanList, so
     * refilling it updates all rows without reassigning anything.
     */
    private final List<StructuralLayerBean> structuralLayerBeanList = new ArrayList<>();
    /**
     * One entry per material row. It is never left empty by the code here: init, clearData and
     * showLayersDefault each leave at least one row, and a lone row is marked confirmed.
     */
    private final List<AddMaterialBean> addMaterialBeanList = new ArrayList<>();
    private AddMaterialItemAdapter addMaterialItemAdapter;
    /**
     * Roller and paver lists belong to the selected tender; selectTender empties them and
     * re-requests them when the tender changes.
     */
    private final List<MachineInfoBean> ganglunList = new ArrayList<>();
    private final List<MachineInfoBean> jiaolunList = new ArrayList<>();
    private final List<MachineInfoBean> tanpujiList = new ArrayList<>();
    private final List<PersonInChargeBean> personList = new ArrayList<>();
    private PersonInChargeBean selectPersonBean;
    /**
     * Shared upper bound, 80 years after init, for both date pickers; clearData restores it as the
     * end of each range.
     */
    private Calendar endCalendar;
    /**
     * Row index of the last material request made by the adapter, -1 before any. A
     * get_product_material_list reply is stored in whichever row this names when the reply
     * arrives.
     */
    private int needLoadPos = -1;

    // 回显（修改、参照）时等列表到了才能选中的值
    private String pendingTenderId;
    private String pendingPlanName;
    private String pendingLanes;
    /**
     * Saved [layer, material types] pairs by row. Unlike the other pending values,
     * showLayersDefault leaves it set, because the later per-row material replies read element [1]
     * by row index to re-select the saved materials.
     */
    private List<String[]> pendingLayers;
    private String pendingLeaderId;
    /**
     * Comma-separated machine ids to pre-select. They are set before fillPlan so that the machine
     * replies triggered by selectTender can still find them; each is cleared once its list has
     * been handled.
     */
    private String pendingGanglunIds;
    private String pendingJiaolunIds;
    private String pendingTanpujiIds;

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_add_daily_plan;
    }

    @Override
    protected void initToolbar() {
        // Extras are read here, not in init, because the title bar needs toEditBean to decide
        // whether to show the statistics icon.
        planId = getIntent().getStringExtra(TAG_ID);
        pos = getIntent().getIntExtra(TAG_POS, -1);
        Serializable serializable = getIntent().getSerializableExtra(TAG_EDIT_BEAN);
        if (serializable instanceof DailyPlanBean) {
            toEditBean = (DailyPlanBean) serializable;
        }
        Serializable menu = getIntent().getSerializableExtra("menu_bean");
        if (menu instanceof MenuBean) {
            menuBean = (MenuBean) menu;
        }
        new BaseActivity.TitleBuilder(mContext)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setTitle("每日计划维护")
                .setShowRightImgEnable(toEditBean == null)
                .setRightDrawableId(R.mipmap.icon_statistics)
                .setOnRightImgClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, DailyPlanStatisticsActivity.class);
                        intent.putExtra("menu_bean", statisticsMenuBean());
                        startActivity(intent);
                    }
                })
                .build();
    }

    /**
     * 统计页按菜单图标区分每日/总体计划，首页传来的菜单为准，没有时按每日计划
     */
    private MenuBean statisticsMenuBean() {
        // Returns the home menu bean as passed in. Otherwise it builds one carrying the daily-plan
        // name and icon, which the statistics page uses to tell the plan types apart.
        if (menuBean != null) {
            return menuBean;
        }
        MenuBean bean = new MenuBean();
        bean.setMenuName("每日计划");
        bean.setMenuIcon("icon_home_mrjh");
        return bean;
    }

    @Override
    public void init() {
        // The logic object is created first because every request below, and every picker callback
        // that loads data, goes through it.
        planProtectLogic = (PlanProtectLogic) registLogic(new PlanProtectLogic(mContext, mContext));
        dialogHelper = new DialogHelper(mContext);

        // 标段：选中后取该标段的机械和负责人
        formChooseTender.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public boolean isNeedShowDialog() {
                return true;
            }

            @Override
            public void onItemSelect(int options1, int option2, int options3, View v) {
                // Guards against a picker callback arriving while the tender list is still empty,
                // which would otherwise make get(options1) throw.
                if (!tenderList.isEmpty()) {
                    selectTender(tenderList.get(options1));
                }
            }
        });

        // 养护方案
        formChooseProtectSolution.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public boolean isNeedShowDialog() {
                return true;
            }

            @Override
            public void onItemSelect(int options1, int option2, int options3, View v) {
                if (!protectSolutionBeanList.isEmpty()) {
                    selectProtectSolutionBean = protectSolutionBeanList.get(options1);
                    formChooseProtectSolution.setShowText(selectProtectSolutionBean.getPlanName());
                }
            }
        });

        // 开始/结束时间：互为边界
        endCalendar = Calendar.getInstance();
        // With nothing chosen, both pickers accept any date up to endCalendar. Picking a start
        // then raises the end picker's lower bound, and picking an end lowers the start picker's
        // upper bound, so the end cannot be set before the start.
        endCalendar.add(Calendar.YEAR, 80);
        formChooseStartDate.setRangeDate(null, endCalendar);
        formChooseStartDate.setOnTimePickViewListener(new FormActionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                formChooseEndDate.setRangeDate(calendar, endCalendar);
                formChooseStartDate.setShowText(DateUtil.getDateStringGiven(date, DateUtil.DATE_FORMATE_HOUR_MINUTE));
            }
        });
        formChooseEndDate.setRangeDate(null, endCalendar);
        formChooseEndDate.setOnTimePickViewListener(new FormActionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                formChooseStartDate.setRangeDate(null, calendar);
                formChooseEndDate.setShowText(DateUtil.getDateStringGiven(date, DateUtil.DATE_FORMATE_HOUR_MINUTE));
            }
        });

        // 摊铺总量（吨，一位小数）
        formProductTotal.setShowText("");
        formProductTotal.setFilter(0, 1);

        // 起止桩号（公里，三位小数），养护里程由两者算出
        formStartPileNo.setShowText("");
        formStartPileNo.setFilter(0, 3);
        // Both pile-number fields report to this activity's onTextChanged, which recomputes the
        // mileage whenever either one changes.
        formStartPileNo.setEditTextWatchListener(this);
        formEndPileNo.setShowText("");
        formEndPileNo.setFilter(0, 3);
        formEndPileNo.setEditTextWatchListener(this);
        formProtectMileTotal.setShowText("");

        // 上下行
        FixedPopupItemBean upBean = new FixedPopupItemBean();
        // The two fixed items are added in picker order, so options1 indexes this list directly: 0
        // for up and 1 for down.
        upBean.setFixedName(FixedPopupItemBean.ITEM_NAME_UP);
        upOrDownList.add(upBean);
        FixedPopupItemBean downBean = new FixedPopupItemBean();
        downBean.setFixedName(FixedPopupItemBean.ITEM_NAME_DOWN);
        upOrDownList.add(downBean);
        formChooseUpOrDown.notifyDataSetChanged(upOrDownList);
        formChooseUpOrDown.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public boolean isNeedShowDialog() {
                return true;
            }

            @Override
            public void onItemSelect(int options1, int option2, int options3, View v) {
                selectUpOrDownBean = upOrDownList.get(options1);
                formChooseUpOrDown.setShowText(selectUpOrDownBean.getFixedName());
            }
        });

        initMaterialList();

        // 施工车道（多选）
        formChooseLane.setOnMultiSelectDialogListener(new FormActionLayout.OnMultiSelectDialogListener() {
            @Override
            public boolean isNeedShowDialog() {
                return true;
            }

            @Override
            public void onFinishSelect() {
                // Joins the labels of the selected lanes and removes the trailing comma; for
                // example, lanes A and C selected gives "A,C", and nothing selected gives an empty
                // text.
                StringBuilder builder = new StringBuilder();
                for (TrafficLaneBean bean : trafficLaneBeanList) {
                    if (bean.isSelected()) {
                        builder.append(bean.getLabel()).append(",");
                    }
                }
                if (builder.length() > 0) {
                    builder.deleteCharAt(builder.length() - 1);
                }
                formChooseLane.setShowText(builder.toString());
            }
        });

        // 机械（多选，先选标段）
        initMachineForm(formSteelWheelNum, ganglunList);
        initMachineForm(formRubberWheelNum, jiaolunList);
        initMachineForm(formPaverNum, tanpujiList);

        // 现场负责人（先选标段）
        formChoosePersonInCharge.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public boolean isNeedShowDialog() {
                // Returning false keeps the person dialog closed until a tender is set, because
                // the person list is loaded per tender.
                return validateIsSelect(formChooseTender);
            }

            @Override
            public void onItemSelect(int options1, int option2, int options3, View v) {
                if (!personList.isEmpty()) {
                    selectPersonBean = personList.get(options1);
                    formChoosePersonInCharge.setShowText(selectPersonBean.getName());
                }
            }
        });

        // The edit bean is applied before the lists are requested, so at this point every list is
        // empty and the tender, solution, lane and layer values stay pending until their replies
        // arrive.
        if (toEditBean != null) {
            // 修改已有计划：不再参照总体计划
            findViewById(R.id.tv_reference).setVisibility(View.GONE);
            fillEditBean(toEditBean);
        }

        planProtectLogic.getTenderList(R.id.get_tender_list);
        planProtectLogic.getProtectSolutionList(R.id.get_protect_solution_list);
        planProtectLogic.getStructuralLayerList(R.id.get_input_structural_layer_list);
        planProtectLogic.getTrafficLaneList(R.id.get_traffic_lane_list);
    }

    /**
     * Shared setup for the three machine forms. The listener keeps its own form and list, so each
     * form displays the names of its own list's selections.
     */
    private void initMachineForm(final FormActionLayout form, final List<MachineInfoBean> list) {
        form.setOnMultiSelectDialogListener(new FormActionLayout.OnMultiSelectDialogListener() {
            @Override
            public boolean isNeedShowDialog() {
                return validateIsSelect(formChooseTender);
            }

            @Override
            public void onFinishSelect() {
                form.setShowText(joinMachine(list, false));
            }
        });
    }

    /**
     * 选中的机械名称（或id），逗号分隔
     */
    private String joinMachine(List<MachineInfoBean> list, boolean ids) {
        // A separator is added before every entry except the first. For example, ids 7 and 9
        // selected with ids=true gives "7,9", the format save sends and showMachineDefault parses.
        StringBuilder builder = new StringBuilder();
        for (MachineInfoBean bean : list) {
            if (bean.isSelected()) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(ids ? bean.getId() : bean.getMachineName());
            }
        }
        return builder.toString();
    }

    private void initMaterialList() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Nested scrolling is off so the list scrolls with the outer ScrollView; paging and
        // refresh are not used for this fixed list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLayoutManager(manager);
        AddMaterialBean firstMaterialBean = new AddMaterialBean();
        // The first row starts confirmed, so a form with a single row does not need a confirm step
        // to pass validation.
        firstMaterialBean.isSureAdded = true;
        firstMaterialBean.structuralLayerBeanList = structuralLayerBeanList;
        addMaterialBeanList.add(firstMaterialBean);
        addMaterialItemAdapter = new AddMaterialItemAdapter(mContext, addMaterialBeanList);
        recyclerView.setAdapter(addMaterialItemAdapter);
        addMaterialItemAdapter.setOnAddMaterialActionListener(new AddMaterialItemAdapter.OnAddMaterialActionListener() {
            @Override
            public void onLoadingEvent(int index) {
                // The index is recorded even when no layer is chosen yet; the early return then
                // skips the request, since materials are fetched per layer code.
                needLoadPos = index;
                AddMaterialBean bean = addMaterialBeanList.get(index);
                if (bean.selectStructuralLayerBean == null) {
                    return;
                }
                showProgress();
                planProtectLogic.getProductMaterialList(bean.selectStructuralLayerBean.getJiegoucheng(), R.id.get_product_material_list);
            }

            @Override
            public void onSureAdd(int index) {
                AddMaterialBean current = addMaterialBeanList.get(index);
                for (int i = 0; i < addMaterialBeanList.size(); i++) {
                    AddMaterialBean other = addMaterialBeanList.get(i);
                    // A row is rejected as a duplicate only when another row has the same layer
                    // code and the same material text; the same layer with different materials is
                    // allowed.
                    if (i != index && other.selectStructuralLayerBean != null && current.selectStructuralLayerBean != null
                            && other.selectStructuralLayerBean.getJiegoucheng().equals(current.selectStructuralLayerBean.getJiegoucheng())
                            && other.selectMaterialString.toString().equals(current.selectMaterialString.toString())) {
                        AppUtil.toast(mContext, "请选择不同的生产材料");
                        return;
                    }
                }
                current.isSureAdded = true;
                addMaterialItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDeleteItem(int index) {
                addMaterialBeanList.remove(index);
                // Once only one row remains it is marked confirmed again, returning to the same
                // state as the initial single row.
                if (addMaterialBeanList.size() == 1) {
                    addMaterialBeanList.get(0).isSureAdded = true;
                }
                addMaterialItemAdapter.notifyDataSetChanged();
            }
        });
    }

    private void selectTender(BidsBean bidsBean) {
        // Picking the already selected tender again counts as no change, so its machine and person
        // selections are kept.
        boolean changed = selectTenderBean == null || !TextUtils.equals(selectTenderBean.getId(), bidsBean.getId());
        selectTenderBean = bidsBean;
        formChooseTender.setShowText(bidsBean.getProjectName());
        formChooseTender.setSelectedPosition(tenderList.indexOf(bidsBean));
        if (changed) {
            // 机械和负责人跟着标段走：换了标段就清空重取
            ganglunList.clear();
            jiaolunList.clear();
            tanpujiList.clear();
            personList.clear();
            formSteelWheelNum.setShowText("");
            formRubberWheelNum.setShowText("");
            formPaverNum.setShowText("");
            formChoosePersonInCharge.setShowText("");
            selectPersonBean = null;
            formSteelWheelNum.notifyMultiDataSetChanged(ganglunList);
            formRubberWheelNum.notifyMultiDataSetChanged(jiaolunList);
            formPaverNum.notifyMultiDataSetChanged(tanpujiList);
            formChoosePersonInCharge.notifyDataSetChanged(personList);
            // The four requests run independently; each reply fills its own list and applies any
            // pending ids for that list.
            planProtectLogic.getMachineInfoList(bidsBean.getId(), PlanProtectLogic.MACHINE_TYPE_GANGLUN, R.id.get_machine_ganglun_list);
            planProtectLogic.getMachineInfoList(bidsBean.getId(), PlanProtectLogic.MACHINE_TYPE_JIAOLUN, R.id.get_machine_jiaolun_list);
            planProtectLogic.getMachineInfoList(bidsBean.getId(), PlanProtectLogic.MACHINE_TYPE_TANPUJI, R.id.get_machine_tanpuji_list);
            planProtectLogic.getPersonInChargeList(bidsBean.getId(), R.id.get_person_in_charge_list);
        }
    }

    private void fillEditBean(DailyPlanBean bean) {
        formChooseStartDate.setShowText(StringUtil.convertStringIfNull(bean.getStartDate(), ""));
        formChooseEndDate.setShowText(StringUtil.convertStringIfNull(bean.getEndDate(), ""));
        etDesc.setText(StringUtil.convertStringIfNull(bean.getRemark(), ""));
        List<String[]> layers = new ArrayList<>();
        // The per-layer list is preferred. Older single-layer data in jiegoucheng/cailiaoleixing
        // is used only when that list is null or empty, and an empty result leaves the current
        // material rows alone.
        if (bean.getJiegouchengList() != null && !bean.getJiegouchengList().isEmpty()) {
            for (DailyPlanBean.DailyDetailStructuralLayerBean layer : bean.getJiegouchengList()) {
                layers.add(new String[]{layer.getJiegoucheng(), layer.getCailiaoleixing()});
            }
        } else if (!TextUtils.isEmpty(bean.getJiegoucheng())) {
            layers.add(new String[]{bean.getJiegoucheng(), bean.getCailiaoleixing()});
        }
        // These pending values must be set before fillPlan, because fillPlan may select the tender
        // straight away, and the machine and person replies read these fields.
        pendingLeaderId = bean.getLeaderId();
        pendingGanglunIds = bean.getGanglunIds();
        pendingJiaolunIds = bean.getJiaolunIds();
        pendingTanpujiIds = bean.getTanpujiIds();
        fillPlan(bean.getBiaoduanId(), bean.getPlanName(), bean.getWorkLane(), bean.getPlanStartZh(), bean.getPlanEndZh(),
                bean.getCuringMileage(), bean.getTotalDun(), bean.getUpDown(), layers);
    }

    /**
     * The reference source carries at most one layer, and it does not touch the machine or leader
     * pending values.
     */
    private void fillReferBean(TotallyPlanBean bean) {
        List<String[]> layers = new ArrayList<>();
        if (!TextUtils.isEmpty(bean.getJiegoucheng())) {
            layers.add(new String[]{bean.getJiegoucheng(), bean.getCailiaoleixing()});
        }
        fillPlan(bean.getBiaoduanId(), bean.getPlanName(), bean.getWorkLane(), bean.getPlanStartZh(), bean.getPlanEndZh(),
                bean.getCuringMileage(), bean.getTotalDun(), bean.getUpDown(), layers);
    }

    private void fillPlan(String tenderId, String planName, String lanes, String startZh, String endZh,
                          String mileage, String totalDun, String upDown, List<String[]> layers) {
        formStartPileNo.setShowText(StringUtil.convertStringIfNull(startZh, ""));
        formEndPileNo.setShowText(StringUtil.convertStringIfNull(endZh, ""));
        // An empty mileage leaves the field's current text as it is rather than clearing it.
        if (!TextUtils.isEmpty(mileage)) {
            formProtectMileTotal.setShowText(mileage);
        }
        formProductTotal.setShowText(StringUtil.convertStringIfNull(totalDun, ""));
        // The direction is cleared first, then set only if upDown equals a fixed item name; a null
        // or unknown value leaves it blank.
        selectUpOrDownBean = null;
        formChooseUpOrDown.setShowText("");
        for (FixedPopupItemBean bean : upOrDownList) {
            if (bean.getFixedName().equals(upDown)) {
                selectUpOrDownBean = bean;
                formChooseUpOrDown.setShowText(bean.getFixedName());
                formChooseUpOrDown.setSelectedPosition(upOrDownList.indexOf(bean));
            }
        }
        // Tender, solution, lanes and layers can only be matched against loaded lists, so they are
        // stored as pending and then tried at once; each show*Default method returns early if its
        // list has not arrived yet.
        pendingTenderId = tenderId;
        pendingPlanName = planName;
        pendingLanes = lanes;
        pendingLayers = layers.isEmpty() ? null : layers;
        showTenderDefault();
        showProtectSolutionDefault();
        showTrafficLaneDefault();
        showLayersDefault();
    }

    private void showTenderDefault() {
        // Does nothing until both a pending id and the list exist. Once the list exists, the
        // pending id is dropped even if no tender matches, so a missing id leaves the current
        // tender unchanged.
        if (pendingTenderId == null || tenderList.isEmpty()) {
            return;
        }
        for (BidsBean bidsBean : tenderList) {
            if (pendingTenderId.equals(bidsBean.getId())) {
                selectTender(bidsBean);
                break;
            }
        }
        pendingTenderId = null;
    }

    private void showProtectSolutionDefault() {
        // The solution is matched by plan name, not by id, because the plan beans store only the
        // name.
        if (pendingPlanName == null || protectSolutionBeanList.isEmpty()) {
            return;
        }
        for (ProtectSolutionBean bean : protectSolutionBeanList) {
            if (pendingPlanName.equals(bean.getPlanName())) {
                selectProtectSolutionBean = bean;
                formChooseProtectSolution.setShowText(bean.getPlanName());
                formChooseProtectSolution.setSelectedPosition(protectSolutionBeanList.indexOf(bean));
                break;
            }
        }
        pendingPlanName = null;
    }

    private void showTrafficLaneDefault() {
        if (pendingLanes == null || trafficLaneBeanList.isEmpty()) {
            return;
        }
        // Lanes match by exact label, with no trimming. Every other lane is deselected, and the
        // shown text follows the list's order rather than the saved order; for example, saved
        // "2,1" shows as "1,2" if lane 1 comes first in the list.
        String[] lanes = pendingLanes.split(",");
        StringBuilder builder = new StringBuilder();
        for (TrafficLaneBean bean : trafficLaneBeanList) {
            bean.setSelected(false);
            for (String lane : lanes) {
                if (lane.equals(bean.getLabel())) {
                    bean.setSelected(true);
                    if (builder.length() > 0) {
                        builder.append(",");
                    }
                    builder.append(bean.getLabel());
                    break;
                }
            }
        }
        formChooseLane.setShowText(builder.toString());
        formChooseLane.notifyMultiDataSetChanged(trafficLaneBeanList);
        pendingLanes = null;
    }

    private void showLayersDefault() {
        if (pendingLayers == null || structuralLayerBeanList.isEmpty()) {
            return;
        }
        // All existing rows are replaced. A saved layer code that is not in the loaded list gives
        // a row with no layer selected, and no material request is made for it.
        addMaterialBeanList.clear();
        for (int i = 0; i < pendingLayers.size(); i++) {
            AddMaterialBean bean = new AddMaterialBean();
            bean.structuralLayerBeanList = structuralLayerBeanList;
            bean.isSureAdded = true;
            for (StructuralLayerBean layer : structuralLayerBeanList) {
                if (layer.getJiegoucheng() != null && layer.getJiegoucheng().equals(pendingLayers.get(i)[0])) {
                    bean.selectStructuralLayerBean = layer;
                    break;
                }
            }
            addMaterialBeanList.add(bean);
            if (bean.selectStructuralLayerBean != null) {
                // Each pre-filled row gets its own request code, so replies arriving in any order
                // land in the right row; a single shared code plus needLoadPos could not tell them
                // apart.
                planProtectLogic.getProductMaterialList(bean.selectStructuralLayerBean.getJiegoucheng(), BASE_LOAD_MATERIAL_CODE + i);
            }
        }
        addMaterialItemAdapter.notifyDataSetChanged();
        // 材料回来时还要用（按行号）
    }

    private void showMachineDefault(List<MachineInfoBean> list, String ids, FormActionLayout form) {
        // With empty ids, the selection flags stay as the server delivered them, but the form is
        // still refreshed so its text matches the list.
        if (!TextUtils.isEmpty(ids)) {
            String[] idArr = ids.split(",");
            for (MachineInfoBean bean : list) {
                bean.setSelected(false);
                for (String id : idArr) {
                    // Saved ids are trimmed before comparing, so "7, 9" matches ids 7 and 9.
                    if (id.trim().equals(bean.getId())) {
                        bean.setSelected(true);
                        break;
                    }
                }
            }
        }
        form.notifyMultiDataSetChanged(list);
        form.setShowText(joinMachine(list, false));
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_reference) {
            Intent intent = new Intent(mContext, ReferencePlanActivity.class);
            // Passing the earlier choice lets the reference screen start from it; the selection
            // comes back through onReceiveReferPlan, not through an activity result.
            if (referTotallyPlanBean != null) {
                intent.putExtra(ReferencePlanActivity.TAG_REFER, referTotallyPlanBean);
            }
            startActivity(intent);
        } else if (id == R.id.tv_add_item) {
            // A new row can only be added when every existing row has a layer, has materials and
            // is confirmed. The first row that fails is flagged, and the loop stops there.
            for (AddMaterialBean bean : addMaterialBeanList) {
                if (bean.selectStructuralLayerBean == null) {
                    bean.isStructuralLayerShowRequired = true;
                    addMaterialItemAdapter.notifyDataSetChanged();
                    return;
                }
                if (bean.selectMaterialString.length() == 0) {
                    bean.isProductMaterialShowRequired = true;
                    addMaterialItemAdapter.notifyDataSetChanged();
                    return;
                }
                if (!bean.isSureAdded) {
                    AppUtil.toast(mContext, "请先确认新增");
                    return;
                }
            }
            // The new row is not confirmed, so it must be confirmed or deleted before another add
            // or a save.
            AddMaterialBean bean = new AddMaterialBean();
            bean.structuralLayerBeanList = structuralLayerBeanList;
            addMaterialBeanList.add(bean);
            addMaterialItemAdapter.notifyDataSetChanged();
        } else if (id == R.id.tv_reset) {
            // The reset dialog's dismiss listener does nothing; the form has already been cleared
            // before the dialog shows.
            clearData();
            new DialogHelper(mContext, new DialogHelper.OnDialogDismissListener() {
                @Override
                public void onDismiss() {
                }
            }).showPromptDialog(R.mipmap.icon_reset_success, "重置成功", R.color.color_FF9D42);
        } else if (id == R.id.tv_save) {
            save();
        }
    }

    private void save() {
        // The && chain stops at the first empty field, so only that field is scrolled to and
        // marked. Machine counts and the remark are not checked and may be empty.
        if (!(validateIsSelect(formChooseTender) && validateIsSelect(formChooseProtectSolution)
                && validateIsSelect(formChooseStartDate) && validateIsSelect(formChooseEndDate)
                && validateIsSelect(formProductTotal) && validateIsSelect(formStartPileNo)
                && validateIsSelect(formEndPileNo) && validateIsSelect(formChooseUpOrDown)
                && validateAddMaterial() && validateIsSelect(formChooseLane)
                && validateIsSelect(formChoosePersonInCharge))) {
            return;
        }

        AddDailyPlanParamBean paramBean = new AddDailyPlanParamBean();
        paramBean.biaoduanId = selectTenderBean.getId();
        // Uses the picked solution's name when there is one, otherwise the field's text, for
        // example when a reference fill found no matching solution.
        paramBean.planName = selectProtectSolutionBean != null ? selectProtectSolutionBean.getPlanName()
                : formChooseProtectSolution.getEditTextContent();
        paramBean.startDate = formChooseStartDate.getEditTextContent();
        paramBean.endDate = formChooseEndDate.getEditTextContent();
        paramBean.totalDun = formProductTotal.getEditTextContent();
        paramBean.planStartZh = formStartPileNo.getEditTextContent();
        paramBean.planEndZh = formEndPileNo.getEditTextContent();
        paramBean.curingMileage = formProtectMileTotal.getEditTextContent();
        paramBean.upDown = formChooseUpOrDown.getEditTextContent();
        paramBean.workLane = formChooseLane.getEditTextContent();
        paramBean.jiegouchengList = new ArrayList<>();
        for (AddMaterialBean bean : addMaterialBeanList) {
            AddDailyPlanParamBean.AddDailyPlanMaterialBean materialBean = new AddDailyPlanParamBean.AddDailyPlanMaterialBean();
            // selectStructuralLayerBean is non-null here because validateAddMaterial rejected any
            // row without one.
            materialBean.jiegoucheng = bean.selectStructuralLayerBean.getJiegoucheng();
            materialBean.cailiaoleixing = bean.showMaterialString;
            paramBean.jiegouchengList.add(materialBean);
        }
        paramBean.ganglunIds = joinMachine(ganglunList, true);
        paramBean.jiaolunIds = joinMachine(jiaolunList, true);
        paramBean.tanpujiIds = joinMachine(tanpujiList, true);
        // The person field is validated by its text, so selectPersonBean can still be null; in
        // that case leaderId is sent as null.
        paramBean.leaderId = selectPersonBean != null ? selectPersonBean.getId() : null;
        paramBean.remark = etDesc.getText().toString();

        showProgress();
        if (toEditBean != null) {
            paramBean.id = planId != null ? planId : toEditBean.getId();
            // Edits keep the plan's existing send state, while new plans are sent with "0".
            paramBean.isSend = toEditBean.getIsSend();
            // The success handler shows its prompt through this dialogHelper, so replacing it here
            // decides what happens when that prompt is dismissed: after an edit, a fresh detail
            // screen opens and this form finishes.
            dialogHelper = new DialogHelper(mContext, new DialogHelper.OnDialogDismissListener() {
                @Override
                public void onDismiss() {
                    // 修改后回到（新开的）详情页
                    Intent intent = new Intent(mContext, DailyPlanDetailActivity.class);
                    intent.putExtra(DailyPlanStatisticsActivity.TAG_DAILY_PLAN_ID, paramBean.id);
                    intent.putExtra(DailyPlanStatisticsActivity.TAG_PLAN_POS, pos);
                    intent.putExtra(DailyPlanStatisticsActivity.TAG_PLAN_UPDATE, "1");
                    startActivity(intent);
                    finish();
                }
            });
            planProtectLogic.editDailyPlan(paramBean, R.id.edit_daily_plan);
        } else {
            paramBean.isSend = "0";
            dialogHelper = new DialogHelper(mContext);
            planProtectLogic.addDailyPlan(paramBean, R.id.add_daily_plan);
        }
    }

    /**
     * 空着的表单行：滚过去并标红
     */
    private boolean validateIsSelect(FormActionLayout formActionLayout) {
        // Emptiness is judged only by the form's text. getTop is the row's offset inside the
        // scroll content, so the row is scrolled to the top of the view.
        if (AppUtil.isEmpty(formActionLayout.getEditTextContent())) {
            scrollView.scrollTo(0, formActionLayout.getTop());
            formActionLayout.showInputRequiredPrompt();
            return false;
        }
        return true;
    }

    /**
     * Applies the same three row checks as the add button, in the same order, and also scrolls to
     * the material list when a row is incomplete.
     */
    private boolean validateAddMaterial() {
        for (AddMaterialBean bean : addMaterialBeanList) {
            if (bean.selectStructuralLayerBean == null) {
                bean.isStructuralLayerShowRequired = true;
                addMaterialItemAdapter.notifyDataSetChanged();
                scrollView.scrollTo(0, recyclerView.getTop());
                return false;
            }
            if (bean.selectMaterialString.length() == 0) {
                bean.isProductMaterialShowRequired = true;
                addMaterialItemAdapter.notifyDataSetChanged();
                scrollView.scrollTo(0, recyclerView.getTop());
                return false;
            }
            if (!bean.isSureAdded) {
                AppUtil.toast(mContext, "请先确认新增");
                return false;
            }
        }
        return true;
    }

    private void clearData() {
        // Only the form state is cleared. The tender, solution, layer and lane lists stay loaded,
        // with lanes just deselected; the machine and person lists are emptied because no tender
        // is selected anymore.
        selectTenderBean = null;
        formChooseTender.setShowText("");
        selectProtectSolutionBean = null;
        formChooseProtectSolution.setShowText("");
        formChooseStartDate.setShowText("");
        formChooseEndDate.setShowText("");
        formChooseStartDate.setRangeDate(null, endCalendar);
        formChooseEndDate.setRangeDate(null, endCalendar);
        formProductTotal.setShowText("");
        formStartPileNo.setShowText("");
        formEndPileNo.setShowText("");
        formProtectMileTotal.setShowText("");
        selectUpOrDownBean = null;
        formChooseUpOrDown.setShowText("");
        for (TrafficLaneBean bean : trafficLaneBeanList) {
            bean.setSelected(false);
        }
        formChooseLane.notifyMultiDataSetChanged(trafficLaneBeanList);
        formChooseLane.setShowText("");
        ganglunList.clear();
        jiaolunList.clear();
        tanpujiList.clear();
        formSteelWheelNum.notifyMultiDataSetChanged(ganglunList);
        formRubberWheelNum.notifyMultiDataSetChanged(jiaolunList);
        formPaverNum.notifyMultiDataSetChanged(tanpujiList);
        formSteelWheelNum.setShowText("");
        formRubberWheelNum.setShowText("");
        formPaverNum.setShowText("");
        personList.clear();
        formChoosePersonInCharge.notifyDataSetChanged(personList);
        selectPersonBean = null;
        formChoosePersonInCharge.setShowText("");
        etDesc.setText("");
        // The material rows go back to one confirmed, empty row, the same state initMaterialList
        // creates.
        addMaterialBeanList.clear();
        AddMaterialBean bean = new AddMaterialBean();
        bean.isSureAdded = true;
        bean.structuralLayerBeanList = structuralLayerBeanList;
        addMaterialBeanList.add(bean);
        addMaterialItemAdapter.notifyDataSetChanged();
        referTotallyPlanBean = null;
    }

    /**
     * 起止桩号变化：养护里程 = |结束 - 开始|，三位小数；有一个为空时清空
     */
    @Override
    public void onTextChanged(CharSequence s) {
        // Both pile numbers are needed. For example, start 12.345 and end 10.000 give |10.000 −
        // 12.345| = 2.345, so the order in which the pile numbers are entered does not matter.
        if (AppUtil.isEmpty(formEndPileNo.getEditTextContent()) || AppUtil.isEmpty(formStartPileNo.getEditTextContent())) {
            formProtectMileTotal.setShowText("");
        } else {
            BigDecimal end = StringUtil.convertBigDecimal(formEndPileNo.getEditTextContent());
            BigDecimal start = StringUtil.convertBigDecimal(formStartPileNo.getEditTextContent());
            formProtectMileTotal.setShowText(StringUtil.saveThreePointDouble(end.subtract(start).abs()));
        }
    }

    /**
     * Runs on the main thread because it updates views. A selection from the reference screen
     * usually arrives after the lists have loaded, so its values are applied at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveReferPlan(SimpleHandleEvent event) {
        // 参照计划页选中的总体计划方案（未选时为null，表单不动）
        if (event == null || !(event.getObj() instanceof TotallyPlanBean)) {
            return;
        }
        referTotallyPlanBean = (TotallyPlanBean) event.getObj();
        fillReferBean(referTotallyPlanBean);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        // Every reply carries a BaseResult, and its data is cast to the list type expected for
        // that request code; null data leaves the list empty.
        BaseResult baseResult = (BaseResult) msg.obj;
        Object data = baseResult.getData();
        if (msg.what == R.id.get_tender_list) {
            tenderList.clear();
            if (data != null) {
                tenderList.addAll((List<BidsBean>) data);
            }
            formChooseTender.notifyDataSetChanged(tenderList);
            // After each list reply, the matching show*Default applies any value that fillPlan
            // parked before the list existed.
            showTenderDefault();
        } else if (msg.what == R.id.get_protect_solution_list) {
            protectSolutionBeanList.clear();
            if (data != null) {
                protectSolutionBeanList.addAll((List<ProtectSolutionBean>) data);
            }
            formChooseProtectSolution.notifyDataSetChanged(protectSolutionBeanList);
            showProtectSolutionDefault();
        } else if (msg.what == R.id.get_input_structural_layer_list) {
            structuralLayerBeanList.clear();
            if (data != null) {
                structuralLayerBeanList.addAll((List<StructuralLayerBean>) data);
            }
            // The adapter is refreshed because every row shares this list as its layer options.
            addMaterialItemAdapter.notifyDataSetChanged();
            showLayersDefault();
        } else if (msg.what == R.id.get_traffic_lane_list) {
            trafficLaneBeanList.clear();
            if (data != null) {
                trafficLaneBeanList.addAll((List<TrafficLaneBean>) data);
            }
            formChooseLane.notifyMultiDataSetChanged(trafficLaneBeanList);
            showTrafficLaneDefault();
        } else if (msg.what == R.id.get_product_material_list) {
            // Only the row named by needLoadPos is updated, and only if it still exists, since a
            // row may have been deleted while the request was running.
            if (needLoadPos >= 0 && needLoadPos < addMaterialBeanList.size() && data != null) {
                AddMaterialBean bean = addMaterialBeanList.get(needLoadPos);
                bean.productMaterialBeanList.clear();
                bean.productMaterialBeanList.addAll((List<ProductMaterialBean>) data);
                addMaterialItemAdapter.notifyDataSetChanged();
            }
        } else if (msg.what >= BASE_LOAD_MATERIAL_CODE && msg.what < BASE_LOAD_MATERIAL_CODE + 1000) {
            // 回显的结构层：按行号放材料，并选中保存过的材料
            int index = msg.what - BASE_LOAD_MATERIAL_CODE;
            if (index < addMaterialBeanList.size() && data != null) {
                AddMaterialBean bean = addMaterialBeanList.get(index);
                bean.productMaterialBeanList.clear();
                bean.productMaterialBeanList.addAll((List<ProductMaterialBean>) data);
                // Saved material types are split on commas and trimmed. Each material is then
                // selected exactly when its type appears in that list, so types no longer offered
                // are simply ignored.
                String saved = pendingLayers != null && index < pendingLayers.size() ? pendingLayers.get(index)[1] : null;
                if (saved != null) {
                    List<String> savedList = new ArrayList<>();
                    for (String s : saved.split(",")) {
                        savedList.add(s.trim());
                    }
                    for (ProductMaterialBean material : bean.productMaterialBeanList) {
                        material.setSelected(savedList.contains(material.getCailiaoleixing()));
                    }
                }
                addMaterialItemAdapter.notifyDataSetChanged();
            }
        } else if (msg.what == R.id.get_machine_ganglun_list) {
            ganglunList.clear();
            if (data != null) {
                ganglunList.addAll((List<MachineInfoBean>) data);
            }
            showMachineDefault(ganglunList, pendingGanglunIds, formSteelWheelNum);
            // Clearing the pending ids after the first reply means a later tender change loads its
            // machines without any preselection.
            pendingGanglunIds = null;
        } else if (msg.what == R.id.get_machine_jiaolun_list) {
            jiaolunList.clear();
            if (data != null) {
                jiaolunList.addAll((List<MachineInfoBean>) data);
            }
            showMachineDefault(jiaolunList, pendingJiaolunIds, formRubberWheelNum);
            pendingJiaolunIds = null;
        } else if (msg.what == R.id.get_machine_tanpuji_list) {
            tanpujiList.clear();
            if (data != null) {
                tanpujiList.addAll((List<MachineInfoBean>) data);
            }
            showMachineDefault(tanpujiList, pendingTanpujiIds, formPaverNum);
            pendingTanpujiIds = null;
        } else if (msg.what == R.id.get_person_in_charge_list) {
            personList.clear();
            if (data != null) {
                personList.addAll((List<PersonInChargeBean>) data);
            }
            formChoosePersonInCharge.notifyDataSetChanged(personList);
            // The leader is matched by id, and the pending id is dropped after this reply whether
            // or not a match is found.
            if (pendingLeaderId != null) {
                for (PersonInChargeBean bean : personList) {
                    if (pendingLeaderId.equals(bean.getId())) {
                        selectPersonBean = bean;
                        formChoosePersonInCharge.setShowText(bean.getName());
                        formChoosePersonInCharge.setSelectedPosition(personList.indexOf(bean));
                        break;
                    }
                }
                pendingLeaderId = null;
            }
        } else if (msg.what == R.id.add_daily_plan) {
            dialogHelper.showPromptDialog(R.mipmap.icon_save_success, "保存成功", R.color.color_4288FF);
            // Sets the shared refresh flag to "1" after a successful add; the form is then cleared
            // for the next plan.
            Constants.IS_REFRESH = "1";
            clearData();
        } else if (msg.what == R.id.edit_daily_plan) {
            // The dialog shown here was created in save with a dismiss listener, so dismissing it
            // opens the detail screen; the posted event asks other subscribers to reload their
            // data.
            dialogHelper.showPromptDialog(R.mipmap.icon_save_success, "修改成功", R.color.color_4288FF);
            EventBus.getDefault().post(new SimpleHandleEvent<String>("tag_need_reload_data"));
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        // Shows the error text when there is one, otherwise the server message.
        AppUtil.toast(mContext, TextUtils.isEmpty(baseResult.getError()) ? baseResult.getMsg() : baseResult.getError());
    }

    @Override
    protected void afterReloginAction(List<Integer> requestCodes) {
    }
}
