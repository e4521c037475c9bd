/*
 * A form fragment for entering or editing one plan entry: maintenance solution, work lanes, start
 * and end pile numbers, derived mileage, up or down direction, a list of structural layer and
 * material rows, and a total paving amount. Picker lists are fetched through PlanProtectLogic,
 * each with its own request id, and onResponse routes each reply by msg.what into shared lists
 * that the forms and the row adapter read. When a detail bean is passed in arguments, plain text
 * fields are filled in init, and picker choices are matched once their lists arrive. The host
 * calls validateAllFormIsSelect before getDetailListBean, and gets its container height from this
 * fragment.
 */
package com.alvivik.road.construction.lib.ui.home.projectmanager.totallyplan;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionFragment;
import com.alvivik.road.construction.lib.ui.home.projectmanager.PlanProtectLogic;
import com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.bean.FixedPopupItemBean;
import com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.bean.ProductMaterialBean;
import com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.bean.ProtectSolutionBean;
import com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.bean.TrafficLaneBean;
import com.alvivik.road.construction.lib.ui.home.projectmanager.totallyplan.adapter.AddMaterialItemAdapter;
import com.alvivik.road.construction.lib.ui.home.projectmanager.totallyplan.bean.AddMaterialBean;
import com.alvivik.road.construction.lib.ui.home.projectmanager.totallyplan.bean.AddTotallyPlanParamBean;
import com.alvivik.road.construction.lib.ui.home.projectmanager.totallyplan.bean.TotallyPlanBean;
import com.alvivik.road.construction.lib.ui.query.schedule.bean.StructuralLayerBean;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 计划单录入/修改
 */
public class ProgramInputFragment extends BaseRoadConstructionFragment implements FormActionLayout.EditTextWatchListener {
    public static final String TAG_IS_THE_FIRST = "tag_is_the_first";
    /**
     * Base request code for material lists fetched to refill rows in reload mode. Row i is
     * requested as this value plus i, so row 2 uses 1000002, and onResponse subtracts the base to
     * get the row index back.
     */
    private static int BASE_LOAD_MATERIAL_CODE = 1000000;
    private PlanProtectLogic planProtectLogic;
    FormActionLayout formChooseProtectSolution;//选择养护方案
    FormActionLayout formChooseLane;//施工车道
    FormActionLayout formStartPileNo;//起始桩号
    FormActionLayout formEndPileNo;//结束桩号
    FormActionLayout formProtectMileTotal;//养护里程
    FormActionLayout formChooseUpOrDown;//上下行
    SuperRecyclerView recyclerView;
    private List<ProtectSolutionBean> protectSolutionBeanList = new ArrayList<>();
    private ProtectSolutionBean selectProtectSolutionBean = null;//选中的养护方案
    private List<FixedPopupItemBean> upOrDownList = new ArrayList<>();//上下行数据源
    private FixedPopupItemBean selectUpOrDownBean = null;//上下行所选数据
    private AddMaterialItemAdapter addMaterialItemAdapter;
    private List<AddMaterialBean> addMaterialBeanList = new ArrayList<>();
    private List<StructuralLayerBean> structuralLayerBeanList = new ArrayList<>();
    FormActionLayout formProductTotal;//摊铺总量
    private List<TrafficLaneBean> trafficLaneBeanList = new ArrayList<>();
    /**
     * Measured height of the form without any material rows, taken once in init.
     */
    private int contentViewHeight;//父容器高度

    /**
     * Same formula as refreshParentHeight: base height plus one measured row height per material
     * row. With a base of 800 and rows of 120, three rows give 1160. Needs init to have run,
     * because addMaterialView is created there.
     */
    public int getContentViewHeight() {
        return contentViewHeight + addMaterialBeanList.size() * addMaterialView.getMeasuredHeight();
    }

    //重载模式下，所要填充的bean数据
    public static final String TAG_DETAIL_SOLUTION_BEAN = "tag_bean";
    /**
     * Set only in reload mode. While it is non-null, each list reply also pre-selects the saved
     * values.
     */
    private TotallyPlanBean.DetailSolutionBean detailSolutionBean = null;
    /**
     * Inflated only so its height can be measured; it is never added to the screen.
     */
    private View addMaterialView;

    @Override
    public int getContentView() {
        return R.layout.road_fragment_program_input;
    }

    /**
     * Rebuilt on every getDetailListBean call; nothing else reads it.
     */
    private AddTotallyPlanParamBean.DetailListBean detailListBean = null;

    @Override
    protected void afterReloginAction(List<Integer> successIdList) {

    }

    @Override
    public void init() {
        // Registers the logic that sends every request here; replies come back through onResponse.
        planProtectLogic = (PlanProtectLogic) registLogic(new PlanProtectLogic(this, getActivity()));

        //测量contentView的高
        contentView.measure(0, 0);
        // A measure spec of 0 is UNSPECIFIED, so the view reports its natural height, independent
        // of any parent limit.
        contentViewHeight = contentView.getMeasuredHeight();

        //测量addMaterialView的高
        addMaterialView = getLayoutInflater().inflate(R.layout.road_item_add_material, null, false);
        addMaterialView.measure(0, 0);

        //选择养护方案，初始化
        formChooseProtectSolution.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public void onItemSelect(int s, int s1, int s2, View view) {
                // The picker can fire before the solution list has arrived; an empty list would
                // make get(s) throw.
                if (protectSolutionBeanList.isEmpty()) {
                    return;
                }
                selectProtectSolutionBean = protectSolutionBeanList.get(s);
                formChooseProtectSolution.setShowText(selectProtectSolutionBean.getPlanName());
            }

            @Override
            public boolean isNeedShowDialog() {
                return true;
            }
        });

        //选择施工车道（多选）
        formChooseLane.setOnMultiSelectDialogListener(new FormActionLayout.OnMultiSelectDialogListener() {
            @Override
            public void onFinishSelect() {
                if (trafficLaneBeanList.isEmpty()) {
                    return;
                }
                // Joins the labels of the checked lanes with commas. For lanes A and C checked,
                // this builds "A,C," and the trailing comma is then removed to give "A,C". With
                // none checked, the text stays empty.
                StringBuilder selectLaneStringBuilder = new StringBuilder();
                for (TrafficLaneBean trafficLaneBean : trafficLaneBeanList) {
                    if (trafficLaneBean.isSelected()) {
                        selectLaneStringBuilder.append(trafficLaneBean.getLabel() + ",");
                    }
                }
                if (!AppUtil.isEmpty(selectLaneStringBuilder.toString())) {
                    selectLaneStringBuilder.deleteCharAt(selectLaneStringBuilder.length() - 1);
                }
                formChooseLane.setShowText(selectLaneStringBuilder.toString());
            }

            @Override
            public boolean isNeedShowDialog() {
                return true;
            }
        });

        //起始桩号
        formStartPileNo.setShowText("");
        formStartPileNo.setFilter(0, 3);
        // Both pile number fields report to this fragment's onTextChanged, so editing either one
        // recomputes the mileage.
        formStartPileNo.setEditTextWatchListener(this);

        //结束桩号
        formEndPileNo.setShowText("");
        formEndPileNo.setFilter(0, 3);
        formEndPileNo.setEditTextWatchListener(this);

        //养护里程
        formProtectMileTotal.setShowText("");

        //选择上下行
        formChooseUpOrDown.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public void onItemSelect(int s, int s1, int s2, View view) {
                // The index s maps straight into the two-entry list built just below.
                selectUpOrDownBean = upOrDownList.get(s);
                formChooseUpOrDown.setShowText(selectUpOrDownBean.getFixedName());
            }

            @Override
            public boolean isNeedShowDialog() {
                return true;
            }
        });
        //初始化上下行选择数据源
        FixedPopupItemBean upBean = new FixedPopupItemBean();
        // These fixed names are what showUpOrDownDefault matches against and what
        // getDetailListBean sends as upDown. They must be added before the reload branch below
        // calls showUpOrDownDefault.
        upBean.setFixedName("上行");
        upOrDownList.add(upBean);
        FixedPopupItemBean downBean = new FixedPopupItemBean();
        downBean.setFixedName("下行");
        upOrDownList.add(downBean);
        formChooseUpOrDown.notifyDataSetChanged(upOrDownList);

        //材料添加列表
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        // Refresh, load-more and nested scrolling are turned off, because the list only grows
        // through the add button and is sized by refreshParentHeight.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLayoutManager(manager);
        //默认添加一项
        AddMaterialBean firstMaterialBean = new AddMaterialBean();
        // The first row starts confirmed, so it needs no confirm step. addMaterialItem and
        // onDeleteItem keep the same rule for a lone row.
        firstMaterialBean.isSureAdded = true;
        addMaterialBeanList.add(firstMaterialBean);

        addMaterialItemAdapter = new AddMaterialItemAdapter(getActivity(), addMaterialBeanList);
        recyclerView.setAdapter(addMaterialItemAdapter);
        addMaterialItemAdapter.setOnAddMaterialActionListener(new AddMaterialItemAdapter.OnAddMaterialActionListener() {
            @Override
            public void onLoadingEvent(int pos) {
                // The adapter asks for a material list once a row has a structural layer. The row
                // index becomes needLoadPos, so the reply can find its row.
                loadProductMaterialList(pos, R.id.get_product_material_list_fragment);
            }

            @Override
            public void onSureAdd(int pos) {
                // onClick appends a row only when every row is confirmed, so the row being
                // confirmed is normally the last one. The loop checks it against each earlier row,
                // and a matching layer key plus material text is refused with a toast. The row
                // then stays unconfirmed.
                AddMaterialBean currentAddMaterialBean = addMaterialBeanList.get(pos);
                for (int i = 0; i < addMaterialBeanList.size() - 1; i++) {

                    if (currentAddMaterialBean.selectStructuralLayerBean.getJiegoucheng()
                            .equals(addMaterialBeanList.get(i).selectStructuralLayerBean.getJiegoucheng())
                            &&
                            currentAddMaterialBean.selectMaterialString.toString()
                                    .equals(addMaterialBeanList.get(i).selectMaterialString.toString())) {
                        AppUtil.toast(getActivity(), "请选择不同的生产材料");
                        return;
                    }
                }

                currentAddMaterialBean.isSureAdded = true;
                // Adapter positions here are one above list indexes, as in every notify call in
                // this fragment.
                addMaterialItemAdapter.notifyItemChanged(pos + 1);
            }

            @Override
            public void onDeleteItem(int pos) {
                addMaterialBeanList.remove(pos);
                // Keeps a pending material reply aimed at the right row. If needLoadPos is 3 and
                // row 1 is deleted, it becomes 2. If the pending row itself is deleted, the value
                // becomes -1, and onResponse then drops the reply.
                if (pos == needLoadPos) {
                    needLoadPos = -1;
                } else if (pos < needLoadPos) {
                    needLoadPos--;
                }
                // A single remaining row must count as confirmed, the same as the default first
                // row.
                if (addMaterialBeanList.size() == 1) {
                    addMaterialBeanList.get(0).isSureAdded = true;
                }
                addMaterialItemAdapter.notifyItemRemoved(pos + 1);
                // Rows after the removed one have shifted down by one, so they are rebound to pick
                // up their new positions.
                addMaterialItemAdapter.notifyItemRangeChanged(pos + 1, addMaterialBeanList.size() - pos);

                refreshParentHeight();
            }
        });

        //摊铺总量
        formProductTotal.setShowText("");
        formProductTotal.setFilter(0, 1);

        // With TAG_IS_THE_FIRST, loading starts at once. Otherwise it waits for
        // setUserVisibleStatus(true).
        if (getArguments() != null) {
            if (getArguments().getBoolean(TAG_IS_THE_FIRST)) {
                loadData();
            }
            //重载模式
            if (getArguments().getSerializable(TAG_DETAIL_SOLUTION_BEAN) instanceof TotallyPlanBean.DetailSolutionBean) {
                // Reload mode: text fields are filled here. Solution, layers, materials and lanes
                // are selected later, in onResponse, once their lists arrive.
                detailSolutionBean = (TotallyPlanBean.DetailSolutionBean) getArguments()
                        .getSerializable(TAG_DETAIL_SOLUTION_BEAN);
                formStartPileNo.setShowText(detailSolutionBean.getPlanStartZh());
                formEndPileNo.setShowText(detailSolutionBean.getPlanEndZh());
                formProtectMileTotal.setShowText(detailSolutionBean.getCuringMileage());
                showUpOrDownDefault(detailSolutionBean.getUpDown());
                formProductTotal.setShowText(detailSolutionBean.getTotalDun());
            }
        }
    }


    private int needLoadPos = -1;

    /**
     * needLoadPos is recorded before the checks, so a row with no layer still becomes the target,
     * but no request is sent for it.
     */
    private void loadProductMaterialList(int pos, int workCode) {
        //当前需要加载的材料列表position
        this.needLoadPos = pos;
        AddMaterialBean currentAddMaterialBean = addMaterialBeanList.get(pos);
        if (currentAddMaterialBean == null || currentAddMaterialBean.selectStructuralLayerBean == null) {
            return;
        }

        showProgress();

        planProtectLogic.getProductMaterialList(currentAddMaterialBean.selectStructuralLayerBean.getJiegoucheng(), workCode);
    }


    /**
     * Builds a new submit bean from the current selections. selectProtectSolutionBean and
     * selectUpOrDownBean are set only by a picker choice or a reload match, so this is meant to
     * run after validateAllFormIsSelect returns true. workLane is the comma-joined text shown in
     * the lane form.
     */
    public AddTotallyPlanParamBean.DetailListBean getDetailListBean() {
        detailListBean = new AddTotallyPlanParamBean.DetailListBean();
        detailListBean.planName = selectProtectSolutionBean.getPlanName();//方案名称
        detailListBean.workLane = formChooseLane.getEditTextContent();//workLane
        detailListBean.planStartZh = formStartPileNo.getEditTextContent();//起始桩号
        detailListBean.planEndZh = formEndPileNo.getEditTextContent();//结束桩号
        detailListBean.upDown = selectUpOrDownBean.getFixedName();//上下行
        //结构层
        detailListBean.jiegouchengList = new ArrayList<>();
        for (AddMaterialBean addMaterialBean : addMaterialBeanList) {
            AddTotallyPlanParamBean.CommitMaterialBean commitMaterialBean = new AddTotallyPlanParamBean.CommitMaterialBean();
            // Each row gives one entry: the structural layer key plus the row's shown material
            // text, kept in row order.
            commitMaterialBean.jiegoucheng = addMaterialBean.selectStructuralLayerBean.getJiegoucheng();//结构层KEY
            commitMaterialBean.cailiaoleixing = addMaterialBean.showMaterialString;//cailiaoleixing
            detailListBean.jiegouchengList.add(commitMaterialBean);
        }

        detailListBean.totalDun = formProductTotal.getEditTextContent();//摊铺总量
        return detailListBean;
    }

    /**
     * 验证所有表单是否被填写
     */
    public boolean validateAllFormIsSelect() {
        // The && chain stops at the first empty form, so only that form shows its required prompt.
        // Mileage and total paving are not checked.
        return validateIsSelect(formChooseLane) &&
                validateIsSelect(formChooseProtectSolution) &&
                validateIsSelect(formStartPileNo) &&
                validateIsSelect(formEndPileNo) &&
                validateIsSelect(formChooseUpOrDown) &&
                validateAddMaterial();
    }

    private boolean validateIsSelect(FormActionLayout formActionLayout) {
        if (AppUtil.isEmpty(formActionLayout.getEditTextContent())) {
            formActionLayout.showInputRequiredPrompt();
            return false;
        }
        return true;
    }

    private boolean validateAddMaterial() {
        for (AddMaterialBean addMaterialBean : addMaterialBeanList) {
            // Stops at the first incomplete row. The flag makes the adapter mark the field as
            // required, which is why the whole list is rebound.
            if (addMaterialBean.selectStructuralLayerBean == null) {
                addMaterialBean.isStructuralLayerShowRequired = true;
                addMaterialItemAdapter.notifyDataSetChanged();
                return false;
            }

            if (addMaterialBean.selectMaterialString.length() == 0) {
                addMaterialBean.isProductMaterialShowRequired = true;
                addMaterialItemAdapter.notifyDataSetChanged();
                return false;
            }

            // Every row must be confirmed before the plan can be submitted.
            if (!addMaterialBean.isSureAdded) {
                AppUtil.toast(getActivity(), "请先确认新增");
                return false;
            }
        }
        return true;
    }


    /**
     * 清除所有数据
     */
    public void clearData() {
        // Resets every form and rebuilds the material list with a single fresh row.
        selectProtectSolutionBean = null;
        formChooseProtectSolution.setShowText("");
        formProductTotal.setShowText("");
        formStartPileNo.setShowText("");
        formEndPileNo.setShowText("");

        selectUpOrDownBean = null;
        formChooseUpOrDown.setShowText("");

        addMaterialBeanList.clear();
        addMaterialItemAdapter.notifyDataSetChanged();
        // The list is empty at this point, so the new row is marked confirmed inside
        // addMaterialItem.
        addMaterialItem();

        formChooseLane.setShowText("");
    }

    private boolean isVisible = false;
    private boolean isLoaded = false;

    @Override
    public void setUserVisibleStatus(boolean userVisibleStatus) {
        // Visibility is recorded before the early returns, because onResponse reads it to drop
        // replies that arrive while the page is hidden.
        this.isVisible = userVisibleStatus;
        if (!userVisibleStatus) {
            return;
        }

        // isLoaded keeps repeated visibility changes from fetching again. onResponse clears it
        // when a reply is dropped.
        if (isLoaded) {
            return;
        }

        // Visibility can be reported before init has registered the logic.
        if (planProtectLogic == null) {
            planProtectLogic = (PlanProtectLogic) registLogic(new PlanProtectLogic(this, getActivity()));
        }

        loadData();
    }


    /**
     * 加载数据
     */
    private void loadData() {
        // The three requests run independently, and their replies may arrive in any order;
        // onResponse handles each by its id.
        planProtectLogic.getProtectSolutionList(R.id.get_protect_solution_list);//获取养护方案列表
        planProtectLogic.getStructuralLayerList(R.id.get_input_structural_layer_list);//获取结构层列表
        planProtectLogic.getTrafficLaneList(R.id.get_traffic_lane_list);//获取车道列表

        // Set as soon as the requests are sent, not when the replies arrive.
        isLoaded = true;
    }

    public void onClick(View view) {
        if (view.getId() == R.id.tv_add_item) {
            // 如果没有确认新增 提示确认新增,结构层或者生产材料为空提示必填
            if (!addMaterialBeanList.isEmpty()) {
                // Only the first row is checked for an empty layer or empty material. Later rows
                // are checked only for confirmation, in the loop below.
                if (addMaterialBeanList.get(0).selectStructuralLayerBean == null) {
                    addMaterialBeanList.get(0).isStructuralLayerShowRequired = true;
                    addMaterialItemAdapter.notifyDataSetChanged();

                    return;
                }
                if (addMaterialBeanList.get(0).selectMaterialString.length() == 0) {
                    addMaterialBeanList.get(0).isProductMaterialShowRequired = true;
                    addMaterialItemAdapter.notifyDataSetChanged();

                    return;
                }
            }
            // A new row can be added only when every existing row is confirmed.
            for (AddMaterialBean addMaterialBean : addMaterialBeanList) {
                if (!addMaterialBean.isSureAdded) {
                    AppUtil.toast(getActivity(), "请先确认新增");
                    return;
                }
            }
            addMaterialItem();
        }
    }


    private void addMaterialItem() {
        AddMaterialBean addMaterialBean = new AddMaterialBean();
        //默认第一个不需要显示确认新增按钮
        if (addMaterialBeanList.isEmpty()) {
            // The first row has no confirm button, so it starts confirmed.
            addMaterialBean.isSureAdded = true;
        }
        // Every row shares the one fetched layer list. A later clear and addAll in onResponse
        // therefore updates all rows, but not a row created before this assignment, which is why
        // onResponse assigns row 0 explicitly.
        addMaterialBean.structuralLayerBeanList = structuralLayerBeanList;
        addMaterialBeanList.add(addMaterialBean);
        // After the add, the list size equals the new row's index plus one, which is its adapter
        // position.
        addMaterialItemAdapter.notifyItemInserted(addMaterialBeanList.size());

        refreshParentHeight();
    }

    /**
     * Pushes the new total height to the host activity, computed as in getContentViewHeight. It
     * casts, so the host must be EditTotallyPlanActivity.
     */
    private void refreshParentHeight() {
        ((EditTotallyPlanActivity) getActivity()).resetHeight(contentViewHeight +
                addMaterialBeanList.size() * addMaterialView.getMeasuredHeight());
    }


    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        // Replies that arrive while the page is hidden are dropped. For a list that loadData
        // asked for, isLoaded is reset so it is asked again when the page becomes visible; a
        // material list is asked again by picking the layer.
        if (!isVisible) {
            if (msg.what != R.id.get_product_material_list_fragment) {
                isLoaded = false;
            }
            return;
        }
        // Each branch below handles one request id. In reload mode, a branch also selects the
        // saved value once its list is present.
        if (msg.what == R.id.get_protect_solution_list) {
            List<ProtectSolutionBean> li = (List<ProtectSolutionBean>) baseResult.getData();
            protectSolutionBeanList.clear();
            protectSolutionBeanList.addAll(li);
            formChooseProtectSolution.notifyDataSetChanged(protectSolutionBeanList);

            //重载模式默认填充养护方案
            if (detailSolutionBean != null) {
                showProtectSolutionDefault(detailSolutionBean.getPlanName());
            }
        } else if (msg.what == R.id.get_input_structural_layer_list) {
            List<StructuralLayerBean> li = (List<StructuralLayerBean>) baseResult.getData();
            structuralLayerBeanList.clear();
            structuralLayerBeanList.addAll(li);
            // The default row from init was created before this list existed, so it receives the
            // shared list here.
            if (!addMaterialBeanList.isEmpty()) {
                addMaterialBeanList.get(0).structuralLayerBeanList = structuralLayerBeanList;
                addMaterialItemAdapter.notifyDataSetChanged();
            }
            //重载模式下填充结构层
            if (detailSolutionBean != null) {
                // This local name hides the field, so the shared layer list is reached through
                // this. in the loop below.
                List<TotallyPlanBean.StructuralLayerBean> structuralLayerBeanList = detailSolutionBean.getJiegouchengList();
                if (structuralLayerBeanList == null) {
                    return;
                }
                // In reload mode, rows are rebuilt from the saved layers. Each one is confirmed,
                // matched to a fetched layer by key, and given its own material request, coded
                // with its index.
                addMaterialBeanList.clear();
                for (int i = 0; i < structuralLayerBeanList.size(); i++) {
                    TotallyPlanBean.StructuralLayerBean structuralLayer = structuralLayerBeanList.get(i);
                    AddMaterialBean addMaterialBean = new AddMaterialBean();
                    addMaterialBean.structuralLayerBeanList = this.structuralLayerBeanList;
                    addMaterialBean.isSureAdded = true;
                    showStructuralLayerDefault(addMaterialBean, structuralLayer.getJiegoucheng());
                    addMaterialBeanList.add(addMaterialBean);
                    planProtectLogic.getProductMaterialList(structuralLayer.getJiegoucheng(), BASE_LOAD_MATERIAL_CODE + i);
                }
                addMaterialItemAdapter.notifyDataSetChanged();
                refreshParentHeight();
            }
        } else if (msg.what == R.id.get_product_material_list_fragment) {//加载生产材料列表
            List<ProductMaterialBean> productMaterialBeanList = (List<ProductMaterialBean>) baseResult.getData();
            // The reply is applied to needLoadPos, which is the row most recently requested. If
            // two rows request before either reply arrives, both replies land on the later row.
            // The list is replaced, so a repeated load does not add duplicates.
            if (needLoadPos < 0 || needLoadPos >= addMaterialBeanList.size()) {
                return;
            }
            addMaterialBeanList.get(needLoadPos).productMaterialBeanList.clear();
            addMaterialBeanList.get(needLoadPos).productMaterialBeanList.addAll(productMaterialBeanList);

            addMaterialItemAdapter.notifyDataSetChanged();
            refreshParentHeight();
        } else if ((msg.what & BASE_LOAD_MATERIAL_CODE) == BASE_LOAD_MATERIAL_CODE) {//需要回显的材料列表
            // Refill reply. The row index is carried in the request code, not in needLoadPos, so
            // several rows can load at the same time.
            List<ProductMaterialBean> productMaterialBeanList = (List<ProductMaterialBean>) baseResult.getData();

            int addMaterialItemIndex = msg.what - BASE_LOAD_MATERIAL_CODE;

            // The row's material list is replaced with the reply list rather than refilled.
            addMaterialBeanList.get(addMaterialItemIndex).productMaterialBeanList = productMaterialBeanList;

            List<TotallyPlanBean.StructuralLayerBean> structuralLayerBeanList = detailSolutionBean.getJiegouchengList();
            if (structuralLayerBeanList == null) {
                return;
            }
            // Selects the saved materials for this row, in the same order the rows were built from
            // the saved layers.
            showProduceMaterialDefault(addMaterialBeanList.get(addMaterialItemIndex), structuralLayerBeanList.get(addMaterialItemIndex).getCailiaoleixing());
        } else if (msg.what == R.id.get_traffic_lane_list) {
            List<TrafficLaneBean> li = (List<TrafficLaneBean>) baseResult.getData();
            trafficLaneBeanList.clear();
            trafficLaneBeanList.addAll(li);
            formChooseLane.notifyMultiDataSetChanged(trafficLaneBeanList);

            // The lane text and the lane checks are restored only after the lane list exists.
            if (detailSolutionBean != null) {
                showTrafficLaneDefault(detailSolutionBean.getWorkLane());
            }
        }
    }

    /**
     * 回显 养护方案
     *
     * @param planName
     */
    private void showProtectSolutionDefault(String planName) {
        // Takes the first solution whose name matches, and moves the picker to its position. If
        // none match, nothing is selected.
        for (ProtectSolutionBean protectSolutionBean : protectSolutionBeanList) {
            if (protectSolutionBean.getPlanName().equals(planName)) {
                selectProtectSolutionBean = protectSolutionBean;
                formChooseProtectSolution.setShowText(selectProtectSolutionBean.getPlanName());
                formChooseProtectSolution.setSelectedPosition(protectSolutionBeanList.indexOf(protectSolutionBean));
                break;
            }
        }
    }

    /**
     * 回显 结构层
     */
    private void showStructuralLayerDefault(AddMaterialBean addMaterialBean, String jiegoucheng) {
        // Matches by layer key. If no layer matches, the row stays without a layer.
        for (StructuralLayerBean structuralLayerBean : this.structuralLayerBeanList) {
            if (structuralLayerBean.getJiegoucheng().equals(jiegoucheng)) {
                addMaterialBean.selectStructuralLayerBean = structuralLayerBean;
                break;
            }
        }
    }

    /**
     * 回显 生产材料
     */
    private void showProduceMaterialDefault(AddMaterialBean addMaterialBean, String caililiaoleixing) {
        // Uses a substring test against the saved text. For saved "X,Y", the materials named X and
        // Y are selected and all others cleared.
        for (ProductMaterialBean productMaterialBean : addMaterialBean.productMaterialBeanList) {
            productMaterialBean.setSelected(false);
            if (caililiaoleixing.contains(productMaterialBean.getCailiaoleixing())) {
                productMaterialBean.setSelected(true);
            }
        }
        addMaterialItemAdapter.notifyDataSetChanged();
    }

    /**
     * 回显 上下行
     */
    private void showUpOrDownDefault(String upOrDown) {
        for (FixedPopupItemBean fixedPopupItemBean : upOrDownList) {
            if (fixedPopupItemBean.getFixedName().equals(upOrDown)) {
                selectUpOrDownBean = fixedPopupItemBean;
                formChooseUpOrDown.setShowText(selectUpOrDownBean.getFixedName());
                formChooseUpOrDown.setSelectedPosition(upOrDownList.indexOf(fixedPopupItemBean));
                break;
            }
        }
    }

    /**
     * 回显 施工车道
     */
    private void showTrafficLaneDefault(String defaultData) {
        // The saved text is split on commas, so "1,3" marks the lanes labelled 1 and 3. Each lane
        // is first reset with setSelect(false).
        String[] defaultArr = defaultData.split(",");
        for (TrafficLaneBean trafficLaneBean : trafficLaneBeanList) {
            trafficLaneBean.setSelect(false);
            for (String s : defaultArr) {
                if (trafficLaneBean.getLabel().equals(s)) {
                    trafficLaneBean.setSelected(true);
                    // The whole saved string is shown once any label matches. If none match, the
                    // shown text is left unchanged.
                    formChooseLane.setShowText(defaultData);
                    formChooseLane.notifyMultiDataSetChanged(trafficLaneBeanList);
                    break;
                }
            }
        }
    }

    /**
     * 开始桩号 结束桩号 养护里程
     *
     * @param s
     */
    @Override
    public void onTextChanged(CharSequence s) {
        // Mileage is left blank until both pile numbers are filled.
        if (AppUtil.isEmpty(formEndPileNo.getEditTextContent()) || AppUtil.isEmpty(formStartPileNo.getEditTextContent())) {
            formProtectMileTotal.setShowText("");
        } else {

            BigDecimal decimal = StringUtil.convertBigDecimal(formEndPileNo.getEditTextContent());
            BigDecimal decimal1 = StringUtil.convertBigDecimal(formStartPileNo.getEditTextContent());
            BigDecimal subtract = decimal.subtract(decimal1);

            // The absolute difference makes the order of the two fields irrelevant. Start 15 and
            // end 12 give 3, the same as start 12 and end 15. The result is formatted by
            // StringUtil.saveThreePointDouble.
            BigDecimal abs = subtract.abs();
            formProtectMileTotal.setShowText(StringUtil.saveThreePointDouble(abs));
        }
    }

}
