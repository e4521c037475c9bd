/*
 * Shows a paged list of warning records for one menu module, with filter popups above it. The menu
 * name (checkedText) decides which popups, lookup requests and query keys are used. initData lays
 * out the filters once, the saved-params reply runs setPopText to wire each popup, and warnInfo
 * turns the filter fields into one query map. Requests go out with an R.id, and onResponse
 * dispatches each reply on msg.what. The path runs saved params, then getWarnType, then the level
 * reply calling warnInfo, whose reply fills warningInfoBeans. Filter values live in shared string
 * fields that listeners write and warnInfo reads.
 */
package com.alvivik.road.construction.lib.ui.warning;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadLazyLoadFragment;
import com.alvivik.road.construction.lib.base.Constants;
import com.alvivik.road.construction.lib.ui.home.bean.BidsBean;
import com.alvivik.road.construction.lib.ui.home.bean.GysBean;
import com.alvivik.road.construction.lib.ui.home.logic.HomeLogic;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.alvivik.road.construction.lib.ui.util.SwipeItemLayout;
import com.alvivik.road.construction.lib.ui.util.TimeUtils;
import com.alvivik.road.construction.lib.ui.view.popup.PopupViewFilterLayout;
import com.alvivik.road.construction.lib.ui.warning.adapter.WarnInfoAdapter;
import com.alvivik.road.construction.lib.ui.warning.bean.DealWithBean;
import com.alvivik.road.construction.lib.ui.warning.bean.LqSwShebeiBean;
import com.alvivik.road.construction.lib.ui.warning.bean.PlateBean;
import com.alvivik.road.construction.lib.ui.warning.bean.WarnParamsBean;
import com.alvivik.road.construction.lib.ui.warning.bean.WarningInfoBean;
import com.alvivik.road.construction.lib.ui.warning.logic.WarningLogic;
import com.alvivik.road.construction.lib.view.dialoghelper.CustomMsgDialog;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * A lazy-load fragment that also acts as the list's refresh and load-more listener, so onRefresh
 * and onLoadMore drive paging through pageNo.
 */
public class EmptyFragment extends BaseRoadLazyLoadFragment implements SuperRecyclerView.LoadingListener {
    //标段
    private String tenderId = "";

    /**
     * Registered in initData. It supplies the current project id used as pid and projectid, and
     * loads tender sections and suppliers.
     */
    private HomeLogic homeLogic;
    /**
     * Registered in initData. It issues every warning-related request, each tagged with an R.id
     * that onResponse matches against msg.what.
     */
    private WarningLogic warningLogic;

    SuperRecyclerView superRecyclerView;
    /**
     * Built over the same warningInfoBeans instance, so the screen updates by changing that list
     * and then notifying the adapter.
     */
    private WarnInfoAdapter warnInfoAdapter;

    /**
     * Read from the MENUBEAN argument. Its name becomes checkedText, its id is sent as moduleType,
     * and its menu name is sent as module and warnmoudle. It is dereferenced after initData
     * without a null check, so the argument must be present.
     */
    private MenuBean menuBean;
    /**
     * Extra name under which skipDetail nests its Bundle in the Intent; the opened activity finds
     * the row and menu under this key.
     */
    private static final String BUNDLE_KEY = "bundle";

    /**
     * popTender, popDate, popMaterial and popMore are the four filter headers. initData adds them
     * to popLists in that order so that opsiteName[i] can label them by index.
     */
    PopupViewFilterLayout popMaterial;
    PopupViewFilterLayout popTender, popDate, popMore;

    //标段
    private String bid = "";
    //供应商
    private String supplierid = "";
    //预警时间
    private String alerttime = "";
    //结构层
    private String jiegouceng = "";
    //材料类型、混合料类型
    private String cailiaoleixing = "", hunheliaoleiixng = "";
    //预警类型
    private String alertType = "";
    //车牌
    private String plate = "";
    //预警状态
    private String Isprocessed = "";
    //设备
    private String shebeiid = "";
    // 0道路石油沥青  1改性沥青   2乳化沥青
    private String liqingType = "";
    //运输类型
    private String transportType = "";


    /**
     * Set true by any tender click. Lookup replies then clear every selection mark instead of
     * matching the saved params, which describe the earlier tender. Nothing in this class sets it
     * back to false.
     */
    private boolean isResetBid = false;
    /**
     * Written by skipDetail: true after opening the handling screen and false after opening the
     * plain detail screen.
     */
    private boolean isComeback = false;

    /**
     * One-based page sent by warnInfo. Refresh and the level toggles reset it to 1, onLoadMore
     * raises it, and a failed list request lowers it again.
     */
    private int pageNo = 1;
    /**
     * Rows per page. onLoadMore also compares the total row count against it to decide when paging
     * ends.
     */
    private int pageSize = 10;

    /**
     * A get_warn_params reply is applied only while this map has no key equal to checkedText.
     */
    private Map<String, Object> mapValue = new HashMap<>();

    //预警信息集合
    private List<WarningInfoBean> warningInfoBeans = new ArrayList<>();

    /**
     * Holds a single 预警状态 category, built in initRecycleData.
     */
    private List<DealWithBean> leftAllList = new ArrayList<>();
    /**
     * Status choices built in initRecycleData. The last entry is 全部 with state "", and refreshAll
     * relies on that position.
     */
    private List<DealWithBean> rightAllList = new ArrayList<>();
    /**
     * Three asphalt kinds with state codes "0", "1" and "2". They feed liqingType for the 沥青运输
     * module.
     */
    private List<DealWithBean> transPortList = new ArrayList<>();

    /**
     * Tender sections of the current project from the get_bids_by_pid reply. Tender clicks index
     * this list with the popup position.
     */
    private List<BidsBean> bidsBeans = new ArrayList<>();
    //供应商集合
    private List<GysBean> gysBeanList = new ArrayList<>();
    //预警类型集合
    private List<PlateBean> yujingBeans = new ArrayList<>();
    //车牌集合
    private List<PlateBean> platesList = new ArrayList<>();
    //拌合设备
    private List<LqSwShebeiBean> lqShebeiBeans = new ArrayList<>();
    /**
     * Mixing devices from the get_shuiwen_sbei reply. For 水稳拌和 this is the popMaterial list, and a
     * device click takes shebeiid from it.
     */
    private List<LqSwShebeiBean> swShebeiBeans = new ArrayList<>();
    /**
     * Material types from the get_lq_material reply. It is the popMaterial list for 混合料运输, 摊铺 and
     * 压实, and the third more-panel column for 混合料拌和.
     */
    private List<PlateBean> lqMaterialBeans = new ArrayList<>();
    /**
     * Material types from the get_shuiwen_material reply, used by the 水稳 modules either in
     * popMaterial or in the more panel.
     */
    private List<PlateBean> swMaterialBeans = new ArrayList<>();

    /**
     * Index into warningInfoBeans of the last tapped row, equal to the adapter position minus one.
     * The delete reply removes this index.
     */
    private int selectPos = -1;
    /**
     * Warning level sent as alertlevel: "1", "2", "3", or "" when no level is chosen. It is set by
     * initWarnType and by the level toggles in onClick.
     */
    private String warnType = "";
    /**
     * Levels available for the current filters, filled by the get_warn_type reply.
     * initWarnType("") picks its first entry.
     */
    private List<String> warnTypeList = new ArrayList<>();
    /**
     * Left-column categories of the more panel, built per module in initData. Each module's
     * onLeftClick and onRightClick positions assume exactly this order.
     */
    private List<DealWithBean> leftList = new ArrayList<>();
    /**
     * The four headers in label order: tender, date, material, more.
     */
    private List<PopupViewFilterLayout> popLists = new ArrayList<>();
    /**
     * The menu name that every switch in this class branches on. Switching on a null String throws
     * NullPointerException, and a name with no case gets no listeners or module-specific query
     * keys.
     */
    private String checkedText;
    /**
     * Becomes true at the end of initData. It guards the one-time setup, and it switches onRefresh
     * from loading saved params to reloading the list.
     */
    private boolean isLoaded = false;
    /**
     * Saved filter values from the get_warn_params reply. It stays null until that reply, so
     * several lookup replies check for null before matching against it.
     */
    private WarnParamsBean warnParamsBean;
    /**
     * Four header labels chosen per module and applied to popLists by index.
     */
    private String[] opsiteName;

    LinearLayout headLayout;

    TextView tvWarnSmall, tvWarnMid, tvWarnHigh;
    ImageView ivWarnSmall, ivWarnMid, ivWarnHigh;
    /**
     * Toggles for levels "1", "2" and "3". linWarnTotal wraps them and is hidden when the server
     * reports no levels.
     */
    LinearLayout linWarnSmall, linWarnMid, linWarnHigh, linWarnTotal;

    /**
     * Only inflates the layout; filters, list and requests are set up later in initData.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.road_activity_gx_his_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * One-time setup. It registers both logic objects, derives the module layout from the MENUBEAN
     * argument, prepares the list and requests alert types. Later calls do nothing because
     * isLoaded is set at the end.
     */
    @Override
    protected void initData() {
        if (!isLoaded) {
            homeLogic = (HomeLogic) registLogic(new HomeLogic(this, getActivity()));
            warningLogic = (WarningLogic) registLogic(new WarningLogic(this, getActivity()));

            // The level header is shown up front; the get_warn_type reply later decides whether
            // linWarnTotal stays visible.
            headLayout.setVisibility(View.VISIBLE);
            Bundle bundle = getArguments();
            if (bundle != null) {
                if (bundle.getSerializable("MENUBEAN") != null) {
                    menuBean = (MenuBean) bundle.getSerializable("MENUBEAN");
                    // checkedText holds the menu name, so every later switch depends on the menu
                    // carrying one of the names below.
                    checkedText = menuBean.getName();
                    // The insertion order matters: opsiteName[i] goes to popLists.get(i), so index
                    // 0 is tender, 1 is date, 2 is material and 3 is more.
                    popLists.add(popTender);
                    popLists.add(popDate);
                    popLists.add(popMaterial);
                    popLists.add(popMore);
                    // Each case picks four header labels. For modules with a more panel it also
                    // builds the left-column categories and marks the first one selected so the
                    // panel opens on it. The category order here must match the position checks in
                    // the same module's setPopText branch.
                    switch (checkedText) {
                        case "混合料拌和":
                            // For 混合料拌和 the left column is status, device, material, which match
                            // onLeftClick positions 0, 1 and 2 showing rightAllList, lqShebeiBeans
                            // and lqMaterialBeans.
                            opsiteName = new String[]{"标段", "日期", "预警类型", "更多"};
                            leftList.clear();
                            DealWithBean ysStatusBean = new DealWithBean("预警状态");
                            ysStatusBean.setSelect(true);
                            leftList.add(ysStatusBean);
                            DealWithBean ysPlateBean = new DealWithBean("拌和设备");
                            leftList.add(ysPlateBean);
                            DealWithBean ysTypeBean = new DealWithBean("材料类型");
                            leftList.add(ysTypeBean);
                            break;
                        case "混合料摊铺":
                        case "混合料压实":
                            // Paving and compaction show material in popMaterial, and only status
                            // and alert type in the left column, at positions 0 and 1.
                            opsiteName = new String[]{"标段", "日期", "材料类型", "更多"};
                            leftList.clear();
                            DealWithBean statusBean = new DealWithBean("预警状态");
                            statusBean.setSelect(true);
                            leftList.add(statusBean);
                            DealWithBean typeBean = new DealWithBean("预警类型");
                            leftList.add(typeBean);
                            break;
                        case "混合料运输":
                            // 混合料运输 keeps material in popMaterial. Its left positions 0, 1 and 2
                            // map to status, platesList and yujingBeans.
                            opsiteName = new String[]{"标段", "日期", "材料类型", "更多"};
                            leftList.clear();
                            DealWithBean typeStatusBean = new DealWithBean("预警状态");
                            typeStatusBean.setSelect(true);
                            leftList.add(typeStatusBean);
                            DealWithBean typePlateBean = new DealWithBean("车牌");
                            leftList.add(typePlateBean);
                            DealWithBean typeYjBean = new DealWithBean("预警类型");
                            leftList.add(typeYjBean);
                            break;
                        case "沥青运输":
                            // 沥青运输 is the module whose left column starts with plates rather than
                            // status. popMaterial lists statuses here, so its label starts as 全部.
                            opsiteName = new String[]{"标段", "日期", "全部", "更多"};
                            leftList.clear();
                            DealWithBean lqPlateBean = new DealWithBean("车牌");
                            lqPlateBean.setSelect(true);
                            leftList.add(lqPlateBean);
                            DealWithBean lqYjBean = new DealWithBean("预警类型");
                            leftList.add(lqYjBean);
                            DealWithBean lqMaterialBean = new DealWithBean("运输材料");
                            leftList.add(lqMaterialBean);
                            break;
                        case "水稳拌和":
                            // 水稳拌和 shows devices in popMaterial. Its left column is status,
                            // material, alert type.
                            opsiteName = new String[]{"标段", "日期", "拌和设备", "更多"};
                            leftList.clear();
                            DealWithBean swStatusBean = new DealWithBean("预警状态");
                            swStatusBean.setSelect(true);
                            leftList.add(swStatusBean);
                            DealWithBean swTypeBean = new DealWithBean("材料类型");
                            leftList.add(swTypeBean);
                            DealWithBean swYjBean = new DealWithBean("预警类型");
                            leftList.add(swYjBean);
                            break;
                        case "水稳运输":
                            // 水稳运输 shows plates in popMaterial. Its left column has the same order
                            // as 水稳拌和.
                            opsiteName = new String[]{"标段", "日期", "车牌", "更多"};
                            leftList.clear();
                            DealWithBean swysStatusBean = new DealWithBean("预警状态");
                            swysStatusBean.setSelect(true);
                            leftList.add(swysStatusBean);
                            DealWithBean swTypesBean = new DealWithBean("材料类型");
                            leftList.add(swTypesBean);
                            DealWithBean swYjsBean = new DealWithBean("预警类型");
                            leftList.add(swYjsBean);
                            break;
                        case "水稳摊铺":
                        case "水稳压实":
                            opsiteName = new String[]{"标段", "日期", "材料类型", "更多"};
                            leftList.clear();
                            DealWithBean swyjStatusBean = new DealWithBean("预警状态");
                            swyjStatusBean.setSelect(true);
                            leftList.add(swyjStatusBean);
                            DealWithBean swyjYjBean = new DealWithBean("预警类型");
                            leftList.add(swyjYjBean);
                            break;
                        case "改性沥青生产":
                            // These three modules set labels only and leave leftList empty. Of
                            // them, only 改性沥青生产 has a branch in setPopText and warnInfo; 试验检测 and
                            // 沥青砼运输 fall to the default branches and get neither listeners nor
                            // module keys.
                            opsiteName = new String[]{"供应商", "日期", "预警类型", "全部"};
                            break;
                        case "试验检测":
                            opsiteName = new String[]{"标段", "日期", "预警类型", "全部"};
                            break;
                        case "沥青砼运输":
                            opsiteName = new String[]{"标段", "日期", "预警类型", "全部"};
                            break;
                    }
                    // Skips labelling when no case matched and opsiteName is still null. Every
                    // case supplies exactly four labels, one per entry in popLists.
                    if (opsiteName != null && opsiteName.length > 0) {
                        for (int i = 0; i < opsiteName.length; i++) {
                            popLists.get(i).setShowText(opsiteName[i]);
                        }
                    }
                    // Picking a date stores its text in alerttime and reruns the query at once,
                    // keeping the current pageNo and all other filters.
                    popDate.setOnTimePickViewListener(new PopupViewFilterLayout.OnTimePickViewListener() {
                        @Override
                        public void onTimePickSelect(Date date, View v) {
                            String time = TimeUtils.getTime(date);
                            popDate.setShowText(time);
                            alerttime = time;
                            warnInfo(checkedText);
                        }
                    });
                }
            }

            //初始化RecyclerView
            initRecycleData();
            // Alert types are requested before the saved params arrive. Their reply skips
            // selection matching while warnParamsBean is still null.
            getAlertType(menuBean.getMenuName());
            // Until this line runs, onRefresh takes the getParams path.
            isLoaded = true;
        }
    }

    /**
     * After setup, re-fetches the delete permission for this module's menu name whenever
     * visibility changes. The reply overwrites the shared Constants flag that the delete button
     * reads.
     */
    @Override
    protected void initUserVisible() {
        if (isLoaded) {
            warningLogic.getWarnDeletePermission(menuBean.getMenuName(), R.id.get_warn_delete_permission);
        }
    }

    /**
     * Opens clazz for a tapped row, passing the row, the menu and the dealWith flag in a Bundle
     * nested under BUNDLE_KEY. position is one above the list index; for example, adapter position
     * 3 opens warningInfoBeans.get(2).
     */
    private void skipDetail(int position, boolean dealWith, Class clazz) {
        WarningInfoBean warningInfoBean = warningInfoBeans.get(position - 1);
        Intent intent = new Intent(getActivity(), clazz);
        Bundle bundle = new Bundle();
        bundle.putSerializable("WarnInfoBean", warningInfoBean);
        bundle.putSerializable("MenuBean", menuBean);
        bundle.putBoolean("dealwith", dealWith);
        intent.putExtra(BUNDLE_KEY, bundle);
        startActivity(intent);
        // isComeback simply mirrors dealWith.
        if (dealWith) {
            isComeback = true;
        } else {
            isComeback = false;
        }
    }

    /**
     * Sets up pull-to-refresh and load-more with this fragment as the listener, binds the adapter
     * to warningInfoBeans, and handles row child clicks. It also builds the fixed status and
     * asphalt-kind choice lists. It is reached only through the isLoaded-guarded branch of
     * initData, so these lists are filled once.
     */
    private void initRecycleData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        superRecyclerView.setLayoutManager(linearLayoutManager);
        superRecyclerView.setLoadingListener(this);
        superRecyclerView.setRefreshProgressStyle(13);
        superRecyclerView.setLoadingMoreProgressStyle(13);
        superRecyclerView.setRefreshEnabled(true);
        superRecyclerView.setLoadMoreEnabled(true);
        superRecyclerView.setRefreshing(true);
        // The cast assumes the list's parent is a LinearLayout; any other layout params would
        // throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) superRecyclerView.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        superRecyclerView.setLayoutParams(layoutParams);
        warnInfoAdapter = new WarnInfoAdapter(getActivity(), warningInfoBeans);
        // Replaced by checkedText on every get_warn_info reply, before the adapter refreshes.
        warnInfoAdapter.setCheckedType("改性沥青生产");

        // Lets rows respond to swipe gestures through SwipeItemLayout.
        superRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        superRecyclerView.setAdapter(warnInfoAdapter);

        warnInfoAdapter.setOnItemChildClickListener(new SuperBaseAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(SuperBaseAdapter adapter, View childView, int position) {
                // Adapter positions sit one above list indices; selectPos keeps the list index for
                // the delete reply.
                selectPos = position - 1;
                int id = childView.getId();
                if (id == R.id.text_pending) {
                    //待处理
                    skipDetail(position, true, WarnStateActivity.class);
                } else if (id == R.id.lin_layout) {
                    //整行
                    skipDetail(position, false, WarningDetailActivity.class);
                } else if (id == R.id.iv_delete) {
                    // The flag comes from get_warn_delete_permission replies. Without permission
                    // the tap only shows a toast.
                    if (!Constants.isWarnDeletePermisson) {
                        AppUtil.toast(getActivity(), "您没有删除权限");
                        return;
                    }
                    // Deletion waits for confirmation in the dialog; the negative button does
                    // nothing.
                    new CustomMsgDialog(getActivity())
                            .setMessage("确认删除所有预警信息?")
                            .setOnClickBottomListener(new CustomMsgDialog.OnClickBottomListener() {
                                @Override
                                public void onPositiveClick() {
                                    showProgress();
                                    // Sends the id of the row at selectPos. The local list changes
                                    // only when the delete_warn_info reply arrives, and that reply
                                    // removes selectPos.
                                    warningLogic.deleteWarnInfoById(warningInfoBeans.get(selectPos).getSysAlertId(), R.id.delete_warn_info);
                                }

                                @Override
                                public void onNegativeClick() {
                                }
                            }).show();
                }
            }
        });
        // leftAllList gets a single status category.
        leftAllList.clear();
        DealWithBean statusBean = new DealWithBean("预警状态");
        leftAllList.add(statusBean);

        rightAllList.clear();

        // State codes "0" to "3" are sent as isprocessed. Order matters because refreshAll treats
        // the last entry as the default.
        DealWithBean state01Bean = new DealWithBean("未处理");
        state01Bean.setState("0");
        rightAllList.add(state01Bean);
        DealWithBean state02Bean = new DealWithBean("已处理");
        state02Bean.setState("1");
        rightAllList.add(state02Bean);
        DealWithBean state03Bean = new DealWithBean("待审核");
        state03Bean.setState("2");
        rightAllList.add(state03Bean);
        DealWithBean state04Bean = new DealWithBean("重新提交");
        state04Bean.setState("3");
        rightAllList.add(state04Bean);
        // 全部 carries an empty state and starts selected, so Isprocessed starts out as "" as well.
        DealWithBean stateAllBean = new DealWithBean("全部");
        stateAllBean.setState("");
        stateAllBean.setSelect(true);
        rightAllList.add(stateAllBean);

        // Asphalt kinds for 沥青运输, with codes "0", "1" and "2". The first starts selected, which
        // matches the reset that a tender click performs.
        DealWithBean yunshu01Bean = new DealWithBean("道路石油沥青");
        yunshu01Bean.setState("0");
        yunshu01Bean.setSelect(true);
        transPortList.add(yunshu01Bean);
        DealWithBean yunshu02Bean = new DealWithBean("改性沥青");
        yunshu02Bean.setState("1");
        transPortList.add(yunshu02Bean);
        DealWithBean yunshu03Bean = new DealWithBean("乳化沥青");
        yunshu03Bean.setState("2");
        transPortList.add(yunshu03Bean);
    }

    /**
     * Requests the saved filter values for this module and project. Its get_warn_params reply
     * seeds the filters and starts the chain that ends in warnInfo.
     */
    private void getParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("moduleType", menuBean.getId());
        // This pid comes from warningLogic's project, while warnInfo and getWarnType take it from
        // homeLogic.getSProject().
        map.put("pid", warningLogic.getProject().getId());
        if (checkedText.equals("混合料运输")) {
            // The transport modules also send transportType as an int: 0 for 混合料运输 and 1 for 水稳运输.
            map.put("transportType", 0);
        } else if (checkedText.equals("水稳运输")) {
            map.put("transportType", 1);
        }
        warningLogic.getParams(map, R.id.get_warn_params);
    }

    /**
     * Plates for one tender, used by 沥青运输. The get_plate reply matches them against the saved
     * plate.
     */
    private void getPlates(String bid) {
        Map<String, Object> map = new HashMap<>();
        map.put("bid", bid);
        warningLogic.getPlates(map, R.id.get_plate);
    }

    /**
     * Alert types for a module name. The reply fills yujingBeans and pushes it to popMaterial when
     * it is non-empty.
     */
    private void getAlertType(String module) {
        Map<String, Object> map = new HashMap<>();
        map.put("module", module);
        warningLogic.getAlertType(map, R.id.get_alert_type);
    }

    /**
     * Tender sections of the current project. The reply marks the section whose name equals
     * popTender's label.
     */
    private void getBidData() {
        Map<String, String> map = new HashMap<>();
        map.put("projectid", homeLogic.getSProject().getId());
        homeLogic.getBidByProjectId(map, R.id.get_bids_by_pid);
    }

    /**
     * Plates filtered by tender and transport type. The get_ys_plate reply matches them against
     * popMaterial's label rather than the saved params.
     */
    private void getYunshuPlates(String bid, String transportType) {
        Map<String, Object> map = new HashMap<>();
        map.put("bid", bid);
        map.put("transportType", transportType);
        warningLogic.getYunshuPlates(map, R.id.get_ys_plate);
    }

    /**
     * The reply comes back under get_day_analyse, which onResponse treats as the device list for
     * 混合料拌和.
     */
    private void getLqShebei(String bid) {
        Map<String, Object> map = new HashMap<>();
        map.put("bid", bid);
        warningLogic.getLqShebei(map, R.id.get_day_analyse);
    }

    /**
     * The reply comes under get_shuiwen_sbei; only 水稳拌和 pushes it into popMaterial.
     */
    private void getSwShebei(String bid) {
        Map<String, Object> map = new HashMap<>();
        map.put("bid", bid);
        warningLogic.getSwShebei(map, R.id.get_shuiwen_sbei);
    }

    /**
     * The reply under get_lq_material fills lqMaterialBeans.
     */
    private void getLqMaterial(String bid) {
        Map<String, Object> map = new HashMap<>();
        map.put("bid", bid);
        warningLogic.getLqCailiaoleixing(map, R.id.get_lq_material);
    }

    /**
     * The reply under get_shuiwen_material fills swMaterialBeans.
     */
    private void getSwMaterial(String bid) {
        Map<String, Object> map = new HashMap<>();
        map.put("bid", bid);
        warningLogic.getSwCailiaoleixing(map, R.id.get_shuiwen_material);
    }

    /**
     * Asks which warning levels exist for the current tender, project and module, and refreshes
     * the delete permission in the same step. The level reply then calls warnInfo. As a result,
     * tender and supplier changes that come through here end in a fresh query without calling
     * warnInfo themselves.
     */
    private void getWarnType() {
        Map<String, Object> map = new HashMap<>();
        map.put("bid", bid);
        map.put("pid", homeLogic.getSProject().getId());
        map.put("warnmoudle", menuBean.getMenuName());
        warningLogic.getWarnType(map, R.id.get_warn_type);
        warningLogic.getWarnDeletePermission(menuBean.getMenuName(), R.id.get_warn_delete_permission);
    }

    /**
     * Selects only the last rightAllList entry, 全部, so the status column shows the reset that
     * tender clicks make when they clear Isprocessed. With five entries, index 4 is selected and
     * indices 0 to 3 are cleared.
     */
    private void refreshAll() {
        for (int i = 0; i < rightAllList.size(); i++) {
            if (i == rightAllList.size() - 1) {
                rightAllList.get(i).setSelect(true);
            } else {
                rightAllList.get(i).setSelect(false);
            }
        }
    }

    /**
     * Called from each get_warn_params reply that is applied. It copies the module's saved values
     * into the filter fields, requests the lookup lists its popups need, sets the first labels and
     * installs the popup listeners. Each listener indexes a shared list at click time, so that
     * list must still hold the rows the popup shows.
     */
    private void setPopText(String checkedText) {
        switch (checkedText) {
            case "混合料拌和":
                // Empty or null saved values become "", so warnInfo always sends a string.
                cailiaoleixing = TextUtils.isEmpty(warnParamsBean.getCailiaoleixing()) ? "" : warnParamsBean.getCailiaoleixing();
                shebeiid = TextUtils.isEmpty(warnParamsBean.getShebeiid()) ? "" : warnParamsBean.getShebeiid();
                // The lookups use bid, which the get_warn_params reply has already seeded from the
                // saved params.
                getBidData();
                getLqShebei(bid);
                getLqMaterial(bid);
                // Falls back to the header word when nothing was saved.
                popTender.setShowText(TextUtils.isEmpty(warnParamsBean.getTenderName()) ? "标段" : warnParamsBean.getTenderName());
                popMaterial.setShowText(TextUtils.isEmpty(warnParamsBean.getType()) ? "预警类型" : warnParamsBean.getType());
                // yujingBeans may still be empty here; the get_alert_type reply pushes it again
                // once filled.
                popMaterial.singleAdapterNotifyData(yujingBeans);
                popMore.moreLeftAdapterNotifyDataSetChanged(leftList, rightAllList);
                // Changing tender clears the dependent filters, reloads their lists for the new
                // bid and resets the status column. The query itself follows from the getWarnType
                // reply.
                popTender.setOnPopupViewItemClickListener(new PopupViewFilterLayout.OnPopupViewItemClickListener() {
                    @Override
                    public void onItemClick(View v, int postions) {
                        // Makes the lookup replies that follow clear their selection marks,
                        // because the saved values belong to the previous tender.
                        isResetBid = true;
                        popTender.setShowText(bidsBeans.get(postions).getProjectName());
                        bid = bidsBeans.get(postions).getId();
                        cailiaoleixing = "";
                        shebeiid = "";
                        Isprocessed = "";
                        getWarnType();
                        getLqMaterial(bid);
                        getLqShebei(bid);
                        refreshAll();
                    }
                });
                popMaterial.setOnPopupViewItemClickListener(new PopupViewFilterLayout.OnPopupViewItemClickListener() {
                    @Override
                    public void onItemClick(View v, int postions) {
                        // Picking an alert type sets alertType and reruns the query straight away.
                        popMaterial.setShowText(yujingBeans.get(postions).getName());
                        alertType = yujingBeans.get(postions).getName();
                        warnInfo(checkedText);
                    }
                });
                // Opening the more panel always reselects the first category and shows the status
                // list, matching leftList[0] from initData.
                popMore.setOnMoreClickListner(new PopupViewFilterLayout.OnMoreClickListener() {
                    @Override
                    public void onMoreClick(View v) {
                        for (int i = 0; i < leftList.size(); i++) {
                            if (i == 0) {
                                leftList.get(i).setSelect(true);
                            } else {
                                leftList.get(i).setSelect(false);
                            }
                        }
                        popMore.moreLeftAdapterNotifyDataSetChanged(leftList, rightAllList);
                    }
                });

                popMore.setOnMoreFilterActionListener(new PopupViewFilterLayout.OnMoreFilterActionListener() {
                    @Override
                    public void onLeftClick(View v, int position) {
                        // Positions follow leftList for this module: 0 is status, 1 is device, 2
                        // is material.
                        if (position == 0) {
                            popMore.moreRightAdapterNotifyDataSetChanged(rightAllList);
                        } else if (position == 1) {
                            popMore.moreRightAdapterNotifyDataSetChanged(lqShebeiBeans);
                        } else if (position == 2) {
                            popMore.moreRightAdapterNotifyDataSetChanged(lqMaterialBeans);
                        }
                    }

                    @Override
                    public void onRightClick(View v, int lpostion, int rPostion) {
                        if (lpostion == 0) {
                            // rPostion indexes whichever list onLeftClick last showed for that
                            // position.
                            Isprocessed = rightAllList.get(rPostion).getState();
                        } else if (lpostion == 1) {
                            if (lqShebeiBeans.size() > 0) {
                                // A device pick sends its id; an empty device list leaves shebeiid
                                // unchanged.
                                shebeiid = lqShebeiBeans.get(rPostion).getShebeiid();
                            }
                        } else if (lpostion == 2) {
                            if (lqMaterialBeans.size() > 0) {
                                cailiaoleixing = lqMaterialBeans.get(rPostion).getName();
                            }
                        }
                        // Every right-column pick reruns the query with all current filters.
                        warnInfo(checkedText);
                    }
                });
                break;
            // transportType "1" selects the 水稳 transport plates; warnInfo sets the same code
            // again.
            case "水稳运输":
                cailiaoleixing = TextUtils.isEmpty(warnParamsBean.getCailiaoleixing()) ? "" : warnParamsBean.getCailiaoleixing();
                transportType = "1";
                plate = TextUtils.isEmpty(warnParamsBean.getPlate()) ? "" : warnParamsBean.getPlate();
                getBidData();
                getYunshuPlates(bid, transportType);
                getSwMaterial(bid);
                popTender.setShowText(TextUtils.isEmpty(warnParamsBean.getTenderName()) ? "标段" : warnParamsBean.getTenderName());
                // popMaterial holds plates in this module, so its label starts with the saved
                // plate.
                popMaterial.setShowText(TextUtils.isEmpty(warnParamsBean.getPlate()) ? "车牌" : warnParamsBean.getPlate());
                popMaterial.singleAdapterNotifyData(platesList);
                popMore.moreLeftAdapterNotifyDataSetChanged(leftList, rightAllList);
                popTender.setOnPopupViewItemClickListener(new PopupViewFilterLayout.OnPopupViewItemClickListener() {
                    @Override
                    public void onItemClick(View v, int postions) {
                        isResetBid = true;
                        popTender.setShowText(bidsBeans.get(postions).getProjectName());
                        bid = bidsBeans.get(postions).getId();
                        cailiaoleixing = "";
                        plate = "";
                        Isprocessed = "";
                        getWarnType();
                        // Passes "1", the same transport code this module uses everywhere.
                        getYunshuPlates(bid, "1");
                        getSwMaterial(bid);
                        refreshAll();
                        // Restores the header word, since the chosen plate is cleared.
                        popMaterial.setShowText("车牌");
                    }
                });

                popMaterial.setOnPopupViewItemClickListener(new PopupViewFilterLayout.OnPopupViewItemClickListener() {
                    @Override
                    public void onItemClick(View v, int postions) {
                        popMaterial.setShowText(platesList.get(postions).getName());
                        // A plate pick sets plate and reruns the query.
                        plate = platesList.get(postions).getName();
                        warnInfo(checkedText);
                    }
                });
                popMore.setOnMoreClickListner(new PopupViewFilterLayout.OnMoreClickListener() {
                    @Override
                    public void onMoreClick(View v) {
                        for (int i = 0; i < leftList.size(); i++) {
                            if (i == 0) {
                                leftList.get(i).setSelect(true);
                            } else {
                                leftList.get(i).setSelect(false);
                            }
                        }
                        popMore.moreLeftAdapterNotifyDataSetChanged(leftList, rightAllList);
                    }
                });

                popMore.setOnMoreFilterActionListener(new PopupViewFilterLayout.OnMoreFilterActionListener() {
                    @Override
                    public void onLeftClick(View v, int position) {
                        // Left positions: 0 is status, 1 is swMaterialBeans, 2 is alert types.
                        if (position == 0) {
                            popMore.moreRightAdapterNotifyDataSetChanged(rightAllList);
                        } else if (position == 1) {
                            popMore.moreRightAdapterNotifyDataSetChanged(swMaterialBeans);
                        } else if (position == 2) {
                            popMore.moreRightAdapterNotifyDataSetChanged(yujingBeans);
                        }
                    }

                    @Override
                    public void onRightClick(View v, int lpostion, int rPostion) {
                        if (lpostion == 0) {
                            Isprocessed = rightAllList.get(rPostion).getState();
                        } else if (lpostion == 1) {
                            if (swMaterialBeans.size() > 0) {
                                cailiaoleixing = swMaterialBeans.get(rPostion).getName();
                            }
                        } else if (lpostion == 2) {
                            if (yujingBeans.size() > 0) {
                                alertType = yujingBeans.get(rPostion).getName();
                            }
                        }
                        warnInfo(checkedText);
                    }
                });
                break;
            // Material is in popMaterial, while plates and alert types are in the more panel;
            // transportType is "0".
            case "混合料运输":
                cailiaoleixing = TextUtils.isEmpty(warnParamsBean.getCailiaoleixing()) ? "" : warnParamsBean.getCailiaoleixing();
                transportType = "0";
                plate = TextUtils.isEmpty(warnParamsBean.getPlate()) ? "" : warnParamsBean.getPlate();
                getBidData();
                // Materials come from the 沥青 lookup, and plates from the transport lookup with
                // type "0".
                getLqMaterial(bid);
                getYunshuPlates(bid, transportType);
                popTender.setShowText(TextUtils.isEmpty(warnParamsBean.getTenderName()) ? "标段" : warnParamsBean.getTenderName());
                popMaterial.setShowText(TextUtils.isEmpty(warnParamsBean.getCailiaoleixing()) ? "材料类型" : warnParamsBean.getCailiaoleixing());
                popMaterial.singleAdapterNotifyData(lqMaterialBeans);
                popMore.moreLeftAdapterNotifyDataSetChanged(leftList, rightAllList);
                popTender.setOnPopupViewItemClickListener(new PopupViewFilterLayout.OnPopupViewItemClickListener() {
                    @Override
                    public void onItemClick(View v, int postions) {
                        isResetBid = true;
                        popTender.setShowText(bidsBeans.get(postions).getProjectName());
                        bid = bidsBeans.get(postions).getId();
                        plate = "";
                        cailiaoleixing = "";
                        Isprocessed = "";
                        getWarnType();
                        // Passes "0", this module's transport code.
                        getYunshuPlates(bid, "0");
                        getLqMaterial(bid);
                        popMaterial.setShowText("材料类型");
                        refreshAll();
                    }
                });

                popMaterial.setOnPopupViewItemClickListener(new PopupViewFilterLayout.OnPopupViewItemClickListener() {
                    @Override
                    public void onItemClick(View v, int postions) {
                        popMaterial.setShowText(lqMaterialBeans.get(postions).getName());
                        // A material pick sets cailiaoleixing and reruns the query.
                        cailiaoleixing = lqMaterialBeans.get(postions).getName();
                        warnInfo(checkedText);
                    }
                });
                popMore.setOnMoreClickListner(new PopupViewFilterLayout.OnMoreClickListener() {
                    @Override
                    public void onMoreClick(View v) {
                        for (int i = 0; i < leftList.size(); i++) {
                            if (i == 0) {
                                leftList.get(i).setSelect(true);
                            } else {
                                leftList.get(i).setSelect(false);
                            }
                        }
                        popMore.moreLeftAdapterNotifyDataSetChanged(leftList, rightAllList);
                    }
                });

                popMore.setOnMoreFilterActionListener(new PopupViewFilterLayout.OnMoreFilterActionListener() {
                    @Override
                    public void onLeftClick(View v, int position) {
                        // Left positions: 0 is status, 1 is platesList, 2 is alert types.
                        if (position == 0) {
                            popMore.moreRightAdapterNotifyDataSetChanged(rightAllList);
                        } else if (position == 1) {
                            popMore.moreRightAdapterNotifyDataSetChanged(platesList);
                        } else if (position == 2) {
                            popMore.moreRightAdapterNotifyDataSetChanged(yujingBeans);
                        }
                    }

                    @Override
                    public void onRightClick(View v, int lpostion, int rPostion) {
                        if (lpostion == 0) {
                            Isprocessed = rightAllList.get(rPostion).getState();
                        } else if (lpostion == 1) {
                            if (platesList.size() > 0) {
                                // A plate chosen in the more panel fills the same plate field that
                                // warnInfo sends.
                                plate = platesList.get(rPostion).getName();
                            }
                        } else if (lpostion == 2) {
                            if (yujingBeans.size() > 0) {
                                alertType = yujingBeans.get(rPostion).getName();
                            }
                        }
                        warnInfo(checkedText);
                    }
                });
                break;
            // Devices sit in popMaterial. A device click sends the id but shows the name, and the
            // get_shuiwen_sbei reply later marks devices by that shown name.
            case "水稳拌和":
                cailiaoleixing = TextUtils.isEmpty(warnParamsBean.getCailiaoleixing()) ? "" : warnParamsBean.getCailiaoleixing();
                shebeiid = TextUtils.isEmpty(warnParamsBean.getShebeiid()) ? "" : warnParamsBean.getShebeiid();
                getBidData();
                getSwShebei(bid);
                getSwMaterial(bid);
                popTender.setShowText(TextUtils.isEmpty(warnParamsBean.getTenderName()) ? "标段" : warnParamsBean.getTenderName());
                // The header shows the saved device name rather than its id.
                popMaterial.setShowText(TextUtils.isEmpty(warnParamsBean.getShebeiname()) ? "拌和设备" : warnParamsBean.getShebeiname());
                popMaterial.singleAdapterNotifyData(swShebeiBeans);
                popMore.moreLeftAdapterNotifyDataSetChanged(leftList, rightAllList);
                popTender.setOnPopupViewItemClickListener(new PopupViewFilterLayout.OnPopupViewItemClickListener() {
                    @Override
                    public void onItemClick(View v, int postions) {
                        isResetBid = true;
                        popTender.setShowText(bidsBeans.get(postions).getProjectName());
                        bid = bidsBeans.get(postions).getId();
                        shebeiid = "";
                        cailiaoleixing = "";
                        Isprocessed = "";
                        getWarnType();
                        getSwShebei(bid);
                        getSwMaterial(bid);
                        refreshAll();
                        popMaterial.setShowText("拌和设备");
                    }
                });

                popMaterial.setOnPopupViewItemClickListener(new PopupViewFilterLayout.OnPopupViewItemClickListener() {
                    @Override
                    public void onItemClick(View v, int postions) {
                        popMaterial.setShowText(swShebeiBeans.get(postions).getShebeiname());
                        // shebeiid takes the id while the header keeps the name.
                        shebeiid = swShebeiBeans.get(postions).getShebeiid();
                        warnInfo(checkedText);
                    }
                });
                popMore.setOnMoreClickListner(new PopupViewFilterLayout.OnMoreClickListener() {
                    @Override
                    public void onMoreClick(View v) {
                        for (int i = 0; i < leftList.size(); i++) {
                            if (i == 0) {
                                leftList.get(i).setSelect(true);
                            } else {
                                leftList.get(i).setSelect(false);
                            }
                        }
                        popMore.moreLeftAdapterNotifyDataSetChanged(leftList, rightAllList);
                    }
                });

                popMore.setOnMoreFilterActionListener(new PopupViewFilterLayout.OnMoreFilterActionListener() {
                    @Override
                    public void onLeftClick(View v, int position) {
                        if (position == 0) {
                            popMore.moreRightAdapterNotifyDataSetChanged(rightAllList);
                        } else if (position == 1) {
                            // Left positions: 0 is status, 1 is swMaterialBeans, 2 is alert types.
                            popMore.moreRightAdapterNotifyDataSetChanged(swMaterialBeans);
                        } else if (position == 2) {
                            popMore.moreRightAdapterNotifyDataSetChanged(yujingBeans);
                        }
                    }

                    @Override
                    public void onRightClick(View v, int lpostion, int rPostion) {
                        if (lpostion == 0) {
                            Isprocessed = rightAllList.get(rPostion).getState();
                        } else if (lpostion == 1) {
                            if (swMaterialBeans.size() > 0) {
                                cailiaoleixing = swMaterialBeans.get(rPostion).getName();
                            }
                        } else if (lpostion == 2) {
                            if (yujingBeans.size() > 0) {
                                alertType = yujingBeans.get(rPostion).getName();
                            }
                        }
                        warnInfo(checkedText);
                    }
                });
                break;
            // Paving and compaction share one branch: material in popMaterial, two left
            // categories, and no device or plate.
            case "混合料摊铺":
            case "混合料压实":
                cailiaoleixing = TextUtils.isEmpty(warnParamsBean.getCailiaoleixing()) ? "" : warnParamsBean.getCailiaoleixing();
                getBidData();
                getLqMaterial(bid);
                popTender.setShowText(TextUtils.isEmpty(warnParamsBean.getTenderName()) ? "标段" : warnParamsBean.getTenderName());
                popMaterial.setShowText(TextUtils.isEmpty(warnParamsBean.getCailiaoleixing()) ? "材料类型" : warnParamsBean.getCailiaoleixing());
                popMaterial.singleAdapterNotifyData(lqMaterialBeans);
                popMore.moreLeftAdapterNotifyDataSetChanged(leftList, rightAllList);
                popTender.setOnPopupViewItemClickListener(new PopupViewFilterLayout.OnPopupViewItemClickListener() {
                    @Override
                    public void onItemClick(View v, int postions) {
                        isResetBid = true;
                        popTender.setShowText(bidsBeans.get(postions).getProjectName());
                        bid = bidsBeans.get(postions).getId();
                        cailiaoleixing = "";
                        Isprocessed = "";
                        getWarnType();
                        getLqMaterial(bid);
                        refreshAll();
                        popMaterial.setShowText("材料类型");
                    }
                });

                popMaterial.setOnPopupViewItemClickListener(new PopupViewFilterLayout.OnPopupViewItemClickListener() {
                    @Override
                    public void onItemClick(View v, int postions) {
                        popMaterial.setShowText(lqMaterialBeans.get(postions).getName());
                        cailiaoleixing = lqMaterialBeans.get(postions).getName();
                        warnInfo(checkedText);
                    }
                });
                popMore.setOnMoreClickListner(new PopupViewFilterLayout.OnMoreClickListener() {
                    @Override
                    public void onMoreClick(View v) {
                        for (int i = 0; i < leftList.size(); i++) {
                            if (i == 0) {
                                leftList.get(i).setSelect(true);
                            } else {
                                leftList.get(i).setSelect(false);
                            }
                        }
                        popMore.moreLeftAdapterNotifyDataSetChanged(leftList, rightAllList);
                    }
                });

                popMore.setOnMoreFilterActionListener(new PopupViewFilterLayout.OnMoreFilterActionListener() {
                    @Override
                    public void onLeftClick(View v, int position) {
                        // Only two categories exist here, so only positions 0 and 1 are handled.
                        if (position == 0) {
                            popMore.moreRightAdapterNotifyDataSetChanged(rightAllList);
                        } else if (position == 1) {
                            popMore.moreRightAdapterNotifyDataSetChanged(yujingBeans);
                        }
                    }

                    @Override
                    public void onRightClick(View v, int lpostion, int rPostion) {
                        if (lpostion == 0) {
                            Isprocessed = rightAllList.get(rPostion).getState();
                        } else if (lpostion == 1) {
                            if (yujingBeans.size() > 0) {
                                alertType = yujingBeans.get(rPostion).getName();
                            }
                        }

                        warnInfo(checkedText);
                    }
                });
                break;
            // Same layout as 混合料 paving, but drawing on the 水稳 material list.
            case "水稳摊铺":
            case "水稳压实":
                cailiaoleixing = TextUtils.isEmpty(warnParamsBean.getCailiaoleixing()) ? "" : warnParamsBean.getCailiaoleixing();
                getBidData();
                getSwMaterial(bid);
                popTender.setShowText(TextUtils.isEmpty(warnParamsBean.getTenderName()) ? "标段" : warnParamsBean.getTenderName());
                popMaterial.setShowText(TextUtils.isEmpty(warnParamsBean.getCailiaoleixing()) ? "材料类型" : warnParamsBean.getCailiaoleixing());
                // The get_shuiwen_material reply pushes swMaterialBeans again for these two
                // modules.
                popMaterial.singleAdapterNotifyData(swMaterialBeans);
                popMore.moreLeftAdapterNotifyDataSetChanged(leftList, rightAllList);
                popTender.setOnPopupViewItemClickListener(new PopupViewFilterLayout.OnPopupViewItemClickListener() {
                    @Override
                    public void onItemClick(View v, int postions) {
                        isResetBid = true;
                        popTender.setShowText(bidsBeans.get(postions).getProjectName());
                        bid = bidsBeans.get(postions).getId();
                        cailiaoleixing = "";
                        Isprocessed = "";
                        getWarnType();
                        getSwMaterial(bid);
                        refreshAll();
                        popMaterial.setShowText("材料类型");
                    }
                });

                popMaterial.setOnPopupViewItemClickListener(new PopupViewFilterLayout.OnPopupViewItemClickListener() {
                    @Override
                    public void onItemClick(View v, int postions) {
                        popMaterial.setShowText(swMaterialBeans.get(postions).getName());
                        // A material pick sets cailiaoleixing and reruns the query.
                        cailiaoleixing = swMaterialBeans.get(postions).getName();
                        warnInfo(checkedText);
                    }
                });
                popMore.setOnMoreClickListner(new PopupViewFilterLayout.OnMoreClickListener() {
                    @Override
                    public void onMoreClick(View v) {
                        for (int i = 0; i < leftList.size(); i++) {
                            if (i == 0) {
                                leftList.get(i).setSelect(true);
                            } else {
                                leftList.get(i).setSelect(false);
                            }
                        }
                        popMore.moreLeftAdapterNotifyDataSetChanged(leftList, rightAllList);
                    }
                });

                popMore.setOnMoreFilterActionListener(new PopupViewFilterLayout.OnMoreFilterActionListener() {
                    @Override
                    public void onLeftClick(View v, int position) {
                        if (position == 0) {
                            popMore.moreRightAdapterNotifyDataSetChanged(rightAllList);
                        } else if (position == 1) {
                            popMore.moreRightAdapterNotifyDataSetChanged(yujingBeans);
                        }
                    }

                    @Override
                    public void onRightClick(View v, int lpostion, int rPostion) {
                        if (lpostion == 0) {
                            Isprocessed = rightAllList.get(rPostion).getState();
                        } else if (lpostion == 1) {
                            if (yujingBeans.size() > 0) {
                                alertType = yujingBeans.get(rPostion).getName();
                            }
                        }

                        warnInfo(checkedText);
                    }
                });
                break;
            // Supplier module. popTender lists suppliers from get_gys instead of tenders, popMore
            // is a plain status list, and bid is never set or reset.
            case "改性沥青生产":
                if (TextUtils.isEmpty(warnParamsBean.getSupplierId())) {
                    supplierid = "";
                } else {
                    supplierid = warnParamsBean.getSupplierId();
                }
                // The get_gys reply marks the supplier whose name equals popTender's label.
                homeLogic.selectGYSByProjectId(R.id.get_gys);

                popTender.setShowText(TextUtils.isEmpty(warnParamsBean.getSuppliername()) ? "供应商" : warnParamsBean.getSuppliername());
                popMaterial.setShowText(TextUtils.isEmpty(warnParamsBean.getType()) ? "预警类型" : warnParamsBean.getType());
                popMaterial.singleAdapterNotifyData(yujingBeans);
                // popMore is a single list here, not a two-column panel.
                popMore.singleAdapterNotifyData(rightAllList);
                popTender.setOnPopupViewItemClickListener(new PopupViewFilterLayout.OnPopupViewItemClickListener() {
                    @Override
                    public void onItemClick(View v, int postions) {
                        // A supplier pick runs getWarnType, whose reply reruns the query with the
                        // new supplierid.
                        supplierid = gysBeanList.get(postions).getId();
                        popTender.setShowText(gysBeanList.get(postions).getName());
                        getWarnType();
                    }
                });
                popMore.setOnPopupViewItemClickListener(new PopupViewFilterLayout.OnPopupViewItemClickListener() {
                    @Override
                    public void onItemClick(View v, int postions) {
                        // The status is taken straight from rightAllList, and the header shows its
                        // name.
                        Isprocessed = rightAllList.get(postions).getState();
                        popMore.setShowText(rightAllList.get(postions).getItemName());
                        warnInfo(checkedText);
                    }
                });
                popMaterial.setOnPopupViewItemClickListener(new PopupViewFilterLayout.OnPopupViewItemClickListener() {
                    @Override
                    public void onItemClick(View v, int postions) {
                        // alertType doubles as the header label.
                        alertType = yujingBeans.get(postions).getName();
                        popMaterial.setShowText(alertType);
                        warnInfo(checkedText);
                    }
                });

                break;
            // Asphalt transport. popMaterial is the status list, the more panel holds plates,
            // alert types and asphalt kinds, and liqingType carries the kind code.
            case "沥青运输":
                plate = TextUtils.isEmpty(warnParamsBean.getPlate()) ? "" : warnParamsBean.getPlate();
                liqingType = TextUtils.isEmpty(warnParamsBean.getLiqingType()) ? "" : warnParamsBean.getLiqingType();
                getBidData();
                getPlates(bid);
                popTender.setShowText(TextUtils.isEmpty(warnParamsBean.getTenderName()) ? "标段" : warnParamsBean.getTenderName());
                // popMaterial gets rightAllList, so a pick here sets Isprocessed rather than a
                // material.
                popMaterial.singleAdapterNotifyData(rightAllList);
                // The right column opens on plates, matching leftList[0] for this module.
                popMore.moreLeftAdapterNotifyDataSetChanged(leftList, platesList);
                popTender.setOnPopupViewItemClickListener(new PopupViewFilterLayout.OnPopupViewItemClickListener() {
                    @Override
                    public void onItemClick(View v, int postions) {
                        isResetBid = true;
                        popTender.setShowText(bidsBeans.get(postions).getProjectName());
                        bid = bidsBeans.get(postions).getId();
                        // Resets to the first asphalt kind, code "0", and the loop below reselects
                        // it in transPortList to match.
                        liqingType = "0";
                        Isprocessed = "";
                        plate = "";
                        getWarnType();
                        getPlates(bid);
                        for (int i = 0; i < transPortList.size(); i++) {
                            if (i == 0) {
                                transPortList.get(i).setSelect(true);
                            } else {
                                transPortList.get(i).setSelect(false);
                            }
                        }
                        refreshAll();
                        // Restores the status header to 全部, in line with refreshAll.
                        popMaterial.setShowText("全部");
                    }
                });
                popMaterial.setOnPopupViewItemClickListener(new PopupViewFilterLayout.OnPopupViewItemClickListener() {
                    @Override
                    public void onItemClick(View v, int postions) {
                        // The status header shows the chosen name while Isprocessed takes its
                        // code.
                        popMaterial.setShowText(rightAllList.get(postions).getItemName());
                        Isprocessed = rightAllList.get(postions).getState();
                        warnInfo(checkedText);
                    }
                });

                popMore.setOnMoreClickListner(new PopupViewFilterLayout.OnMoreClickListener() {
                    @Override
                    public void onMoreClick(View v) {
                        for (int i = 0; i < leftList.size(); i++) {
                            if (i == 0) {
                                leftList.get(i).setSelect(true);
                            } else {
                                leftList.get(i).setSelect(false);
                            }
                        }
                        // Reopening shows plates on the right, because plates are the first
                        // category here.
                        popMore.moreLeftAdapterNotifyDataSetChanged(leftList, platesList);
                    }
                });
                popMore.setOnMoreFilterActionListener(new PopupViewFilterLayout.OnMoreFilterActionListener() {
                    @Override
                    public void onLeftClick(View v, int position) {
                        if (position == 0) {
                            // Left positions: 0 is platesList, 1 is alert types, 2 is
                            // transPortList.
                            popMore.moreRightAdapterNotifyDataSetChanged(platesList);
                        } else if (position == 1) {
                            popMore.moreRightAdapterNotifyDataSetChanged(yujingBeans);
                        } else if (position == 2) {
                            popMore.moreRightAdapterNotifyDataSetChanged(transPortList);
                        }
                    }

                    @Override
                    public void onRightClick(View v, int lpostion, int rPostion) {
                        if (lpostion == 0) {
                            if (platesList.size() > 0) {
                                plate = platesList.get(rPostion).getName();
                            }
                        } else if (lpostion == 1) {
                            if (yujingBeans.size() > 0) {
                                alertType = yujingBeans.get(rPostion).getName();
                            }
                        } else if (lpostion == 2) {
                            if (transPortList.size() > 0) {
                                // The kind code is "0", "1" or "2", following transPortList's
                                // order.
                                liqingType = String.valueOf(transPortList.get(rPostion).getState());
                            }
                        }
                        warnInfo(checkedText);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Builds the list query from the current filter fields: keys shared by every module, then keys
     * chosen by checkedText, then paging. The map is posted on the default EventBus as an
     * OnReceiveWarnEvent before the request goes out, and the reply arrives as get_warn_info.
     * Modules with no case send only the shared keys and paging.
     */
    private void warnInfo(String checkedText) {
        Map<String, Object> map = new HashMap<>();
        // A null or empty id becomes "", so the map never carries null for pid, moduleType or
        // warnmoudle.
        map.put("pid", TextUtils.isEmpty(homeLogic.getSProject().getId()) ? "" : homeLogic.getSProject().getId());
        map.put("moduleType", TextUtils.isEmpty(menuBean.getId()) ? "" : menuBean.getId());
        map.put("isprocessed", Isprocessed);
        map.put("alertType", alertType);
        map.put("alerttime", alerttime);
        map.put("warnmoudle", TextUtils.isEmpty(menuBean.getMenuName()) ? "" : menuBean.getMenuName());
        // alertlevel carries warnType, so the selected level toggle narrows every query.
        map.put("alertlevel", warnType);

        switch (checkedText) {
            case "混合料拌和":
                map.put("bid", bid);
                map.put("cailiaoleixing", cailiaoleixing);
                map.put("shebeiid", shebeiid);
                break;
            case "水稳运输":
                // The transport modules set transportType again here, so the value sent always
                // matches the module: "1" for 水稳运输 and "0" for 混合料运输.
                transportType = "1";
                map.put("bid", bid);
                map.put("cailiaoleixing", cailiaoleixing);
                map.put("plate", plate);
                map.put("transportType", transportType);
                break;
            case "混合料运输":
                transportType = "0";
                map.put("bid", bid);
                map.put("cailiaoleixing", cailiaoleixing);
                map.put("plate", plate);
                map.put("transportType", transportType);
                break;
            case "水稳拌和":
                map.put("bid", bid);
                map.put("cailiaoleixing", cailiaoleixing);
                map.put("shebeiid", shebeiid);
                break;
            case "混合料摊铺":
            case "混合料压实":
            case "水稳摊铺":
            case "水稳压实":
                map.put("bid", bid);
                map.put("cailiaoleixing", cailiaoleixing);
                break;
            // The supplier module sends supplierid and no bid.
            case "改性沥青生产":
                map.put("supplierid", supplierid);
                break;
            case "沥青运输":
                map.put("bid", bid);
                map.put("plate", plate);
                map.put("liqingType", liqingType);
                break;
        }
        // Paging keys come last. For example, after two load-mores pageNo is 3 and pageSize is 10.
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        // OnReceiveWarnEvent subscribers get this map, page included, before the request is
        // issued.
        EventBus.getDefault().post(new OnReceiveWarnEvent(map));
        warningLogic.warnInfo(map, R.id.get_warn_info);
    }

    /**
     * When the page is visible, returning to it sets the list to refreshing, for example on coming
     * back from a screen opened by skipDetail.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            superRecyclerView.setRefreshing(true);
        }
    }

    /**
     * Dispatches replies by msg.what. A reply whose success field is not the string "true" is
     * skipped entirely. Each data cast assumes the type that the matching request returns.
     */
    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        if ("true".equals(result.getSuccess())) {
            // Supplier list. Only the supplier module marks it and shows it, selecting the entry
            // whose name equals popTender's label.
            if (msg.what == R.id.get_gys) {
                gysBeanList.clear();
                if (result.getData() != null) {
                    gysBeanList.addAll((List<GysBean>) result.getData());
                    if (checkedText.equals("改性沥青生产")) {
                        if (gysBeanList.size() > 0) {
                            for (int i = 0; i < gysBeanList.size(); i++) {
                                if (gysBeanList.get(i).getName().equals(popTender.getShowText())) {
                                    gysBeanList.get(i).setSelect(true);
                                } else {
                                    gysBeanList.get(i).setSelect(false);
                                }
                            }
                        }
                        popTender.singleAdapterNotifyData(gysBeanList);
                    }
                }
            } else if (msg.what == R.id.get_warn_info) {
                // Stops both indicators, whichever action started the request.
                superRecyclerView.completeRefresh();
                superRecyclerView.completeLoadMore();

                List<WarningInfoBean> tempList = (List<WarningInfoBean>) result.getData();
                // Page 1 replaces the list and re-enables load-more. A later page with no rows
                // ends paging.
                if (pageNo == 1) {
                    superRecyclerView.setLoadMoreEnabled(true);
                    warningInfoBeans.clear();
                } else {
                    if (tempList == null || tempList.size() == 0) {
                        superRecyclerView.setNoMore(true);
                    }
                }
                if (tempList != null && tempList.size() > 0) {
                    warningInfoBeans.addAll(tempList);
                    // Notifies from the first new index. With 10 rows and a page of 4, the size
                    // becomes 14 and the insert starts at 10.
                    warnInfoAdapter.notifyItemInserted(warningInfoBeans.size() - tempList.size());
                }

                // Passes the module name to the adapter before the full refresh.
                warnInfoAdapter.setCheckedType(checkedText);
                warnInfoAdapter.notifyDataSetChangedRefresh();
            } else if (msg.what == R.id.get_alert_type) {
                yujingBeans.clear();
                yujingBeans.addAll((List<PlateBean>) result.getData());
                if (yujingBeans.size() > 0) {
                    for (int i = 0; i < yujingBeans.size(); i++) {
                        // Matching is skipped while warnParamsBean or its type is null, which
                        // leaves the flags as received.
                        if (warnParamsBean == null || warnParamsBean.getType() == null) {
                            continue;
                        }
                        if (warnParamsBean.getType().equals(yujingBeans.get(i).getName())) {
                            yujingBeans.get(i).setSelect(true);
                        } else {
                            yujingBeans.get(i).setSelect(false);
                        }
                    }
                    popMaterial.singleAdapterNotifyData(yujingBeans);
                }
            } else if (msg.what == R.id.get_day_analyse) {
                // Device list for 混合料拌和, requested by getLqShebei. It feeds only the more panel,
                // so no popup is notified here.
                lqShebeiBeans.clear();
                lqShebeiBeans.addAll((List<LqSwShebeiBean>) result.getData());
                if (lqShebeiBeans.size() > 0) {
                    for (int i = 0; i < lqShebeiBeans.size(); i++) {
                        // After a tender change every mark is cleared; otherwise the device
                        // matching the saved shebeiname is marked.
                        if (isResetBid) {
                            lqShebeiBeans.get(i).setSelect(false);
                        } else {
                            if (warnParamsBean == null || warnParamsBean.getShebeiname() == null) {
                                continue;
                            }

                            if (lqShebeiBeans.get(i).getShebeiname().equals(warnParamsBean.getShebeiname())) {
                                lqShebeiBeans.get(i).setSelect(true);
                            } else {
                                lqShebeiBeans.get(i).setSelect(false);
                            }
                        }
                    }
                }
            } else if (msg.what == R.id.get_shuiwen_sbei) {
                swShebeiBeans.clear();
                swShebeiBeans.addAll((List<LqSwShebeiBean>) result.getData());
                // Only 水稳拌和 uses these devices in popMaterial. Marks follow popMaterial's label,
                // which shows the saved or picked device name.
                if (checkedText.equals("水稳拌和")) {
                    for (int i = 0; i < swShebeiBeans.size(); i++) {
                        if (isResetBid) {
                            swShebeiBeans.get(i).setSelect(false);
                        } else {
                            if (swShebeiBeans.get(i).getShebeiname().equals(popMaterial.getShowText())) {
                                swShebeiBeans.get(i).setSelect(true);
                            } else {
                                swShebeiBeans.get(i).setSelect(false);
                            }
                        }
                    }
                    popMaterial.singleAdapterNotifyData(swShebeiBeans);
                }
            } else if (msg.what == R.id.get_lq_material) {
                // Marks the saved material unless the tender has changed.
                lqMaterialBeans.clear();
                lqMaterialBeans.addAll((List<PlateBean>) result.getData());
                if (lqMaterialBeans.size() > 0) {
                    for (int i = 0; i < lqMaterialBeans.size(); i++) {
                        if (isResetBid) {
                            lqMaterialBeans.get(i).setSelect(false);
                        } else {
                            if (warnParamsBean == null || warnParamsBean.getCailiaoleixing() == null) {
                                continue;
                            }
                            if (lqMaterialBeans.get(i).getName().equals(warnParamsBean.getCailiaoleixing())) {
                                lqMaterialBeans.get(i).setSelect(true);
                            } else {
                                lqMaterialBeans.get(i).setSelect(false);
                            }
                        }
                    }
                    // Pushed to popMaterial only for modules that show materials there; 混合料拌和
                    // reads it from the more panel.
                    if (checkedText.equals("混合料运输")
                            || checkedText.equals("混合料摊铺")
                            || checkedText.equals("混合料压实")) {
                        popMaterial.singleAdapterNotifyData(lqMaterialBeans);
                    }
                }
            } else if (msg.what == R.id.get_shuiwen_material) {
                // Unlike the 沥青 list, a missing saved material clears each mark instead of
                // skipping it.
                swMaterialBeans.clear();
                swMaterialBeans.addAll((List<PlateBean>) result.getData());
                if (swMaterialBeans.size() > 0) {
                    for (int i = 0; i < swMaterialBeans.size(); i++) {
                        if (isResetBid) {
                            swMaterialBeans.get(i).setSelect(false);
                        } else {
                            if (warnParamsBean == null || warnParamsBean.getCailiaoleixing() == null) {
                                swMaterialBeans.get(i).setSelect(false);
                                continue;
                            }

                            if (swMaterialBeans.get(i).getName().equals(warnParamsBean.getCailiaoleixing())) {
                                swMaterialBeans.get(i).setSelect(true);
                            } else {
                                swMaterialBeans.get(i).setSelect(false);
                            }
                        }
                    }
                }
                // Pushed to popMaterial only for 水稳摊铺 and 水稳压实; the other 水稳 modules read it from
                // the more panel.
                if (checkedText.equals("水稳摊铺")
                        || checkedText.equals("水稳压实")) {
                    popMaterial.singleAdapterNotifyData(swMaterialBeans);
                }
            } else if (msg.what == R.id.get_ys_plate) {
                // Transport plates are matched against popMaterial's label. Only 水稳运输 shows them
                // in popMaterial; 混合料运输 reads them from the more panel.
                platesList.clear();
                platesList.addAll((List<PlateBean>) result.getData());
                if (platesList.size() > 0) {
                    for (int index = 0; index < platesList.size(); index++) {
                        if (isResetBid) {
                            platesList.get(index).setSelect(false);
                        } else {
                            if (platesList.get(index).getName().equals(popMaterial.getShowText())) {
                                platesList.get(index).setSelect(true);
                            } else {
                                platesList.get(index).setSelect(false);
                            }
                        }
                    }
                }
                if (checkedText.equals("水稳运输")) {
                    popMaterial.singleAdapterNotifyData(platesList);
                }
            } else if (msg.what == R.id.get_bids_by_pid) {
                bidsBeans.clear();
                if (result.getData() != null) {
                    bidsBeans.addAll((List<BidsBean>) result.getData());
                }
                // Tenders are shown for every module except the supplier one, marking the entry
                // whose name equals popTender's label.
                if (!checkedText.equals("改性沥青生产")) {
                    if (bidsBeans.size() > 0) {
                        for (int i = 0; i < bidsBeans.size(); i++) {
                            if (popTender.getShowText().equals(bidsBeans.get(i).getProjectName())) {
                                bidsBeans.get(i).setSelect(true);
                            } else {
                                bidsBeans.get(i).setSelect(false);
                            }
                        }
                    }
                    popTender.singleAdapterNotifyData(bidsBeans);
                }
            } else if (msg.what == R.id.get_plate) {
                // Plates for 沥青运输, matched against the saved plate. They feed the more panel's
                // first column.
                platesList.clear();
                platesList.addAll((List<PlateBean>) result.getData());
                if (platesList.size() > 0) {
                    for (int index = 0; index < platesList.size(); index++) {
                        if (isResetBid) {
                            platesList.get(index).setSelect(false);
                        } else {
                            if (warnParamsBean == null || warnParamsBean.getPlate() == null) {
                                continue;
                            }
                            if (platesList.get(index).getName().equals(warnParamsBean.getPlate())) {
                                platesList.get(index).setSelect(true);
                            } else {
                                platesList.get(index).setSelect(false);
                            }
                        }
                    }
                }
            } else if (msg.what == R.id.get_warn_params) {
                // Seeds the filter state for the module. setPopText then installs the listeners,
                // and getWarnType starts the path to the first query.
                if (!mapValue.containsKey(checkedText)) {
                    warnParamsBean = (WarnParamsBean) result.getData();
                    // With no saved time the date header shows today. alerttime stays "" below,
                    // though, so the first query carries no date.
                    if (TextUtils.isEmpty(warnParamsBean.getAlerttime())) {
                        String time = TimeUtils.getTime(new Date());
                        popDate.setShowText(time);
                        popDate.setDefaultDate(TimeUtils.convertCalToDate(time));
                    } else {
                        popDate.setShowText(warnParamsBean.getAlerttime());
                        popDate.setDefaultDate(TimeUtils.convertCalToDate(warnParamsBean.getAlerttime()));
                    }

                    // Shared filters come from the saved params here; module-specific ones are
                    // copied in setPopText.
                    bid = TextUtils.isEmpty(warnParamsBean.getBid()) ? "" : warnParamsBean.getBid();
                    alertType = TextUtils.isEmpty(warnParamsBean.getType()) ? "" : warnParamsBean.getType();
                    alerttime = TextUtils.isEmpty(warnParamsBean.getAlerttime()) ? "" : warnParamsBean.getAlerttime();
                    setPopText(checkedText);
                    getWarnType();
                }
            } else if (msg.what == R.id.get_warn_type) {
                // A non-empty level list shows the toggles for the levels present and selects the
                // first through initWarnType, which queries. An empty list clears the level and
                // queries directly. Example: ["2","3"] shows mid and high and selects "2".
                List<String> tList = (List<String>) result.getData();
                if (tList != null && tList.size() > 0) {
                    warnTypeList.clear();
                    warnTypeList.addAll(tList);
                    linWarnTotal.setVisibility(View.VISIBLE);
                    linWarnSmall.setVisibility(View.GONE);
                    linWarnMid.setVisibility(View.GONE);
                    linWarnHigh.setVisibility(View.GONE);
                    // A level other than "1", "2" or "3" shows no toggle.
                    for (String s : tList) {
                        if (s.equals("1")) {
                            linWarnSmall.setVisibility(View.VISIBLE);
                        } else if (s.equals("2")) {
                            linWarnMid.setVisibility(View.VISIBLE);
                        } else if (s.equals("3")) {
                            linWarnHigh.setVisibility(View.VISIBLE);
                        }
                    }
                    initWarnType("");
                } else {
                    // With no levels, alertlevel is sent as "".
                    warnType = "";
                    linWarnTotal.setVisibility(View.GONE);
                    warnInfo(checkedText);
                }
            } else if (msg.what == R.id.get_warn_delete_permission) {
                // Any non-empty reply grants deletion. The flag is a shared static that the delete
                // button reads.
                List<String> deleteList = (List<String>) result.getData();
                if (deleteList != null && deleteList.size() > 0) {
                    Constants.isWarnDeletePermisson = true;
                } else {
                    Constants.isWarnDeletePermisson = false;
                }
            } else if (msg.what == R.id.delete_warn_info) {
                // Removes the row at selectPos, the one confirmed in the dialog, then redraws the
                // whole list.
                warningInfoBeans.remove(selectPos);
                warnInfoAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Before setup finishes, a refresh loads the saved params, and their reply chain ends in a
     * query. After setup it reloads page 1 with the current filters.
     */
    @Override
    public void onRefresh() {
        if (!isLoaded) {
            getParams();
        } else {
            pageNo = 1;
            warnInfo(checkedText);
        }
    }

    /**
     * Ends paging when the list holds fewer rows than one page in total; otherwise asks for the
     * next page. Example: 7 rows with pageSize 10 ends paging, while 20 rows moves pageNo from 2
     * to 3.
     */
    @Override
    public void onLoadMore() {
        if (warningInfoBeans.size() < pageSize) {
            superRecyclerView.setNoMore(true);
        } else {
            pageNo++;
            warnInfo(checkedText);
        }
    }

    /**
     * For a failed list request, stops both indicators and steps back one page, so the next
     * load-more asks for the same page again. For example, a failed page 3 leaves pageNo at 2.
     * Errors from any request are shown as a toast.
     */
    @Override
    protected void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        if (msg.what == R.id.get_warn_info) {
            superRecyclerView.completeRefresh();
            superRecyclerView.completeLoadMore();
            if (pageNo > 1) {
                pageNo--;
            }
        }
        BaseResult result = (BaseResult) msg.obj;
        //返回错误提示
        AppUtil.toast(getActivity(), result.getError());
    }


    @Override
    protected void afterReloginAction(List<Integer> failedActionList) {

    }

    /**
     * Toggles the level filters. Tapping the selected level clears warnType, greys its toggle and
     * starts a refresh. Tapping another level selects it through initWarnType, which queries.
     * pageNo is reset first, so either path starts at page 1.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.lin_warn_small) {
            pageNo = 1;
            // Tapping the level that is already chosen turns the level filter off.
            if (warnType.equals("1")) {
                warnType = "";
                ivWarnSmall.setImageResource(R.mipmap.icon_warn_ckbox_1);
                tvWarnSmall.setTextColor(getResources().getColor(R.color.color_999999));
                superRecyclerView.setRefreshing(true);
            } else {
                initWarnType("1");
            }
        } else if (id == R.id.lin_warn_mid) {
            pageNo = 1;
            if (warnType.equals("2")) {
                warnType = "";
                ivWarnMid.setImageResource(R.mipmap.icon_warn_ckbox_1);
                tvWarnMid.setTextColor(getResources().getColor(R.color.color_999999));
                superRecyclerView.setRefreshing(true);
            } else {
                initWarnType("2");
            }
        } else if (id == R.id.lin_warn_high) {
            pageNo = 1;
            if (warnType.equals("3")) {
                warnType = "";
                ivWarnHigh.setImageResource(R.mipmap.icon_warn_ckbox_1);
                tvWarnHigh.setTextColor(getResources().getColor(R.color.color_999999));
                superRecyclerView.setRefreshing(true);
            } else {
                initWarnType("3");
            }
        }
    }

    /**
     * Greys all three toggles, then highlights the chosen level and stores it in warnType before
     * querying. An empty type picks the first entry of warnTypeList, so that list must be
     * non-empty; the get_warn_type reply makes this call only after filling it.
     */
    public void initWarnType(String type) {
        ivWarnSmall.setImageResource(R.mipmap.icon_warn_ckbox_1);
        ivWarnMid.setImageResource(R.mipmap.icon_warn_ckbox_1);
        ivWarnHigh.setImageResource(R.mipmap.icon_warn_ckbox_1);
        tvWarnSmall.setTextColor(getResources().getColor(R.color.color_999999));
        tvWarnMid.setTextColor(getResources().getColor(R.color.color_999999));
        tvWarnHigh.setTextColor(getResources().getColor(R.color.color_999999));
        if (type.equals("")) {
            warnType = "";
            // If the first level is not "1", "2" or "3", warnType stays "" and nothing is
            // highlighted.
            if (warnTypeList.get(0).equals("1")) {
                warnType = "1";
                ivWarnSmall.setImageResource(R.mipmap.icon_warn_ckbox_2);
                tvWarnSmall.setTextColor(getResources().getColor(R.color.text_blue));
            } else if (warnTypeList.get(0).equals("2")) {
                warnType = "2";
                ivWarnMid.setImageResource(R.mipmap.icon_warn_ckbox_2);
                tvWarnMid.setTextColor(getResources().getColor(R.color.text_blue));
            } else if (warnTypeList.get(0).equals("3")) {
                warnType = "3";
                ivWarnHigh.setImageResource(R.mipmap.icon_warn_ckbox_2);
                tvWarnHigh.setTextColor(getResources().getColor(R.color.text_blue));
            }
        } else if (type.equals("1")) {
            warnType = "1";
            ivWarnSmall.setImageResource(R.mipmap.icon_warn_ckbox_2);
            tvWarnSmall.setTextColor(getResources().getColor(R.color.text_blue));
        } else if (type.equals("2")) {
            warnType = "2";
            ivWarnMid.setImageResource(R.mipmap.icon_warn_ckbox_2);
            tvWarnMid.setTextColor(getResources().getColor(R.color.text_blue));
        } else if (type.equals("3")) {
            warnType = "3";
            ivWarnHigh.setImageResource(R.mipmap.icon_warn_ckbox_2);
            tvWarnHigh.setTextColor(getResources().getColor(R.color.text_blue));
        }
        // Every call ends in a query, so choosing a level always reloads the list.
        warnInfo(checkedText);
    }
}
