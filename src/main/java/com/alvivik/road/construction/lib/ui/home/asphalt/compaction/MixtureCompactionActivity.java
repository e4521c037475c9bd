/*
 * Runs the asphalt compaction screen. It has two pages in a DispatchViewPager, one for current
 * construction and one for history, plus a right-side drawer of filter forms. init sets up the
 * pages and the cascading pickers, then requests the bid list. onSuccessResponse fills each picker
 * as its request returns, picks a bid, posts a first filter event and requests that bid's
 * structural layers. Choices cascade from bid to structural layer to material type, and choosing
 * or clearing a higher level clears the levels below it. The confirm button turns the current
 * choices into a FilterBean and posts it on EventBus as an OnFilterEvent.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.compaction;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.home.FragmentAdapter;
import com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment.CompactionHistoryAnalyseFragment;
import com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment.CurrentListFragment;
import com.alvivik.road.construction.lib.ui.home.asphalt.compaction.fragment.bean.RollingTypeBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.MixtureMixingLogic;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.FilterBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.MaterialTypeBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.event.OnFilterEvent;
import com.alvivik.road.construction.lib.ui.home.bean.BidsBean;
import com.alvivik.road.construction.lib.ui.query.schedule.bean.StructuralLayerBean;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.road.construction.lib.ui.util.TimeUtils;
import com.alvivik.road.construction.lib.ui.view.DispatchViewPager;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 沥青混合料压实
 */

public class MixtureCompactionActivity extends BaseRoadConstructionActivity {

    /**
     * Bundle key under which moduleName is passed to both fragments.
     */
    public static final String MODULE_NAME = "module_name";
    /**
     * The view fields are package-private because MixtureCompactionActivity_ViewBinding assigns
     * them directly.
     */
    DrawerLayout drawerLayout;
    View layoutRightFilter;
    LinearLayout layoutCurrent;
    TextView textListtab;
    LinearLayout layoutHistory;

    DispatchViewPager dispatchViewPager;
    FormActionLayout formDate;
    FormActionLayout formStart;
    FormActionLayout formEnd;
    FormActionLayout formChooseTender;
    FormActionLayout formChooseStructuralLayer;
    FormActionLayout formChooseMaterialType;
    FormActionLayout formChooseRollingType;
    private FragmentAdapter fragmentAdapter;
    /**
     * Page order matters: index 0 is the current list and index 1 is the history. onPageSelected,
     * onClick and sendEventFilterData all branch on these two indexes.
     */
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    private CurrentListFragment currentDayAnalyseFragment;
    private CompactionHistoryAnalyseFragment compactionHistoryAnalyseFragment;

    /**
     * Each picker keeps its loaded list and its chosen item. A null choice goes into the
     * FilterBean as an empty string, except the rolling type, which init always presets.
     */
    private List<BidsBean> tenderList = new ArrayList<BidsBean>();
    private BidsBean selectTenderBean = null;
    private List<StructuralLayerBean> structuralLayerBeanList = new ArrayList<StructuralLayerBean>();
    private StructuralLayerBean selectStructuralLayerBean = null;
    private List<MaterialTypeBean> materialTypeBeanList = new ArrayList<MaterialTypeBean>();
    private MaterialTypeBean selectMaterialTypeBean = null;
    private List<RollingTypeBean> rollingTypeBeanList = new ArrayList<RollingTypeBean>();
    private RollingTypeBean selectRollingTypeBean = null;

    BaseActivity.TitleBuilder titleBuilder;
    private MenuBean menuBean = null;
    private MixtureMixingLogic mixtureMixingLogic;
    /**
     * Set from the menu's name in initToolbar when the intent carries a MenuBean; otherwise it
     * stays empty.
     */
    private String moduleName = "";

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_compaction;
    }

    @Override
    public void init() {
        // The drawer shows the start and end range, layer, material and rolling type forms, and
        // hides the single-date form.
        textListtab.setText("当前施工");
        formDate.setVisibility(View.GONE);
        formStart.setVisibility(View.VISIBLE);
        formEnd.setVisibility(View.VISIBLE);
        formChooseStructuralLayer.setVisibility(View.VISIBLE);
        formChooseMaterialType.setVisibility(View.VISIBLE);
        formChooseRollingType.setVisibility(View.VISIBLE);

        // The value "day" opens the current page. Any other value, including a missing extra,
        // opens history.
        String itemTab = getIntent().getStringExtra("itemTab");

        // moduleName is read here, so the logic and both fragments get whatever initToolbar has
        // stored in it by this point.
        mixtureMixingLogic = (MixtureMixingLogic) registLogic(new MixtureMixingLogic(this, mContext, moduleName));

        Bundle dayBundle = new Bundle();
        dayBundle.putString(MODULE_NAME, moduleName);
        currentDayAnalyseFragment = new CurrentListFragment();
        currentDayAnalyseFragment.setArguments(dayBundle);

        compactionHistoryAnalyseFragment = new CompactionHistoryAnalyseFragment();
        // Both fragments share one Bundle, so they receive the same module name.
        compactionHistoryAnalyseFragment.setArguments(dayBundle);
        fragmentList.add(currentDayAnalyseFragment);
        fragmentList.add(compactionHistoryAnalyseFragment);
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        dispatchViewPager.setAdapter(fragmentAdapter);
        // onFocusTab rebuilds the toolbar through titleBuilder, so initToolbar must have created
        // it before init reaches this point.
        if ("day".equals(itemTab)) {
            dispatchViewPager.setCurrentItem(0);
            onFocusTab(layoutCurrent);
        } else {
            dispatchViewPager.setCurrentItem(1);
            onFocusTab(layoutHistory);
        }

        dispatchViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Both tabs are cleared first, so exactly one tab is highlighted after a swipe.
                resetTabState();
                switch (position) {
                    case 0:
                        onFocusTab(layoutCurrent);
                        break;
                    case 1:
                        onFocusTab(layoutHistory);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        formStart.setOnTimePickViewListener(new FormActionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {
                formStart.setShowText(TimeUtils.getTime(date));
            }
        });

        formEnd.setOnTimePickViewListener(new FormActionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {
                formEnd.setShowText(TimeUtils.getTime(date));
            }
        });

        formChooseTender.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public void onItemSelect(int position, int options2, int options3, View v) {
                // The size check keeps get(position) from running on an empty list, for example
                // when no bids have been returned.
                if (tenderList.size() > 0) {
                    selectTenderBean = tenderList.get(position);
                    formChooseTender.setShowText(selectTenderBean.getPickerViewText());
                    // A new bid invalidates the lower levels, so their selections and shown text
                    // are cleared and the layer list is reloaded for this bid.
                    formChooseStructuralLayer.setShowText("");
                    selectStructuralLayerBean = null;
                    formChooseMaterialType.setShowText("");
                    selectMaterialTypeBean = null;
                    loadStructuralLayerData();
                }
            }

            @Override
            public boolean isNeedShowDialog() {
                return true;
            }
        });
        // The right image clears the bid. Both lower lists were loaded for that bid, so they are
        // emptied too, and their pickers are refreshed so stale items can't be chosen.
        formChooseTender.setOnClickRightImgListener(new FormActionLayout.OnClickRightImgListener() {
            @Override
            public void onClickRightImg() {
                //清空当前的标段、结构层、材料类型数据
                selectTenderBean = null;

                structuralLayerBeanList.clear();
                formChooseStructuralLayer.notifyDataSetChanged(structuralLayerBeanList);
                formChooseStructuralLayer.setShowText("");
                selectStructuralLayerBean = null;

                materialTypeBeanList.clear();
                formChooseMaterialType.notifyDataSetChanged(materialTypeBeanList);
                formChooseMaterialType.setShowText("");
                selectMaterialTypeBean = null;
            }
        });
        formChooseStructuralLayer.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public void onItemSelect(int position, int options2, int options3, View v) {
                // With no layers loaded, a selection triggers a reload instead. That reload only
                // shows a toast when no bid is chosen.
                if (structuralLayerBeanList.size() > 0) {
                    selectStructuralLayerBean = structuralLayerBeanList.get(position);
                    formChooseStructuralLayer.setShowText(selectStructuralLayerBean.getPickerViewText());
                    formChooseMaterialType.setShowText("");
                    selectMaterialTypeBean = null;

                    // Material types depend on both bid and layer, so they are requested only
                    // after a layer is picked.
                    loadMaterialTypeData();
                } else {
                    loadStructuralLayerData();
                }
            }

            @Override
            public boolean isNeedShowDialog() {
                return true;
            }
        });
        formChooseStructuralLayer.setOnClickRightImgListener(new FormActionLayout.OnClickRightImgListener() {
            @Override
            public void onClickRightImg() {
                // Clearing the layer empties the material list, because that list was loaded for
                // the cleared layer.
                selectStructuralLayerBean = null;

                materialTypeBeanList.clear();
                formChooseMaterialType.notifyDataSetChanged(materialTypeBeanList);
                formChooseMaterialType.setShowText("");
                selectMaterialTypeBean = null;
            }
        });
        formChooseMaterialType.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public void onItemSelect(int position, int options2, int options3, View v) {
                if (materialTypeBeanList.size() > 0) {
                    selectMaterialTypeBean = materialTypeBeanList.get(position);
                    formChooseMaterialType.setShowText(selectMaterialTypeBean.getPickerViewText());
                }
            }

            @Override
            public boolean isNeedShowDialog() {
                return true;
            }
        });
        formChooseMaterialType.setOnClickRightImgListener(new FormActionLayout.OnClickRightImgListener() {
            @Override
            public void onClickRightImg() {
                // Only the selection is dropped here, so the next filter event sends an empty
                // material type.
                selectMaterialTypeBean = null;
            }
        });

        // The two rolling types are built locally rather than fetched. Their type keys are what
        // FilterBean.setTypeKey receives.
        RollingTypeBean rollingTypeBean = new RollingTypeBean();
        rollingTypeBean.setTypeName("钢轮压路机");
        rollingTypeBean.setTypeKey("ganglun");
        rollingTypeBeanList.add(rollingTypeBean);
        RollingTypeBean rollingTypeBean1 = new RollingTypeBean();
        rollingTypeBean1.setTypeName("胶轮压路机");
        rollingTypeBean1.setTypeKey("jiaolun");
        rollingTypeBeanList.add(rollingTypeBean1);
        formChooseRollingType.notifyDataSetChanged(rollingTypeBeanList);

        formChooseRollingType.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public void onItemSelect(int position, int options2, int options3, View v) {
                if (rollingTypeBeanList.size() > 0) {
                    selectRollingTypeBean = rollingTypeBeanList.get(position);
                    formChooseRollingType.setShowText(selectRollingTypeBean.getPickerViewText());
                }
            }

            @Override
            public boolean isNeedShowDialog() {
                return true;
            }
        });
        // Presetting the first type makes selectRollingTypeBean non-null before any filter event.
        // sendEventFilterData relies on this, since it reads getTypeKey without a null check.
        selectRollingTypeBean = rollingTypeBeanList.get(0);
        formChooseRollingType.setShowText(selectRollingTypeBean.getPickerViewText());

        // Starts the chain: the bid response in onSuccessResponse selects a bid and then requests
        // its layers.
        loadTenderList();
    }

    private void loadTenderList() {
        // The request id passed here comes back as msg.what in onSuccessResponse, which uses it to
        // pick the list to fill.
        mixtureMixingLogic.getTenderListByProjectId(R.id.get_bids_by_pid);
    }

    private void loadStructuralLayerData() {
        // With no bid chosen, this only shows a toast. Otherwise the reply is matched by
        // R.id.get_structural_layer_data.
        if (null != selectTenderBean) {
            mixtureMixingLogic.getStructuralLayerCompactionData(selectTenderBean.getId(), "", R.id.get_structural_layer_data);
        } else {
            AppUtil.toast(mContext, "请选择标段");
            return;
        }
    }

    private void loadMaterialTypeData() {
        // The checks go bid first, then layer, so the toast names the highest missing level.
        if (null == selectTenderBean) {
            AppUtil.toast(mContext, "请选择标段");
            return;
        } else if (null == selectStructuralLayerBean) {
            AppUtil.toast(mContext, "请选择结构层");
            return;
        } else {
            mixtureMixingLogic.getMaterialTypeCompactionData(selectTenderBean.getId(), "", selectStructuralLayerBean.getJiegoucheng(), R.id.get_material_type_data);
        }
    }

    @Override
    protected void initToolbar() {
        // Only a MenuBean extra is used. Anything else leaves menuBean null, and the title falls
        // back to moduleName.
        Serializable menuSerializable = getIntent().getSerializableExtra("home_menu_data");
        if (menuSerializable instanceof MenuBean) {
            menuBean = (MenuBean) menuSerializable;
            moduleName = menuBean.getName();
        }
        titleBuilder = new BaseActivity.TitleBuilder(mContext);
        titleBuilder.setShowToolbar(true).setShowBackEnable().setTitle((null == menuBean ? moduleName : menuBean.getMenuName())).setShowRightAction(true).setRightActionTxt(R.string.right_action_filter).setOnRightActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter action opens the right drawer if it is closed, and closes it if it is
                // open.
                if (drawerLayout.isDrawerOpen(layoutRightFilter)) {
                    drawerLayout.closeDrawer(layoutRightFilter);
                } else {
                    drawerLayout.openDrawer(layoutRightFilter);
                }
            }
        }).build();
    }

    private void onFocusTab(LinearLayout linearLayout) {
        setTabState(linearLayout, getResources().getColor(R.color.layout_back_gray));
        // The filter action is hidden on the current page and shown on the history page.
        if (linearLayout.getId() == R.id.lin_layout_current) {
            //当前施工界面，隐藏筛选入口
            titleBuilder.setShowRightAction(false).build();
        } else {
            titleBuilder.setShowRightAction(true).build();
        }
    }

    private void setTabState(LinearLayout linearLayout, int color) {
        linearLayout.setBackgroundColor(color);
    }

    private void resetTabState() {
        setTabState(layoutCurrent, getResources().getColor(R.color.white));
        setTabState(layoutHistory, getResources().getColor(R.color.white));
    }


    /**
     * MixtureCompactionActivity_ViewBinding attaches this to the two tab layouts and the confirm
     * button.
     */
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.lin_layout_current) {
            resetTabState();
            onFocusTab(layoutCurrent);
            dispatchViewPager.setCurrentItem(0);
        } else if (viewId == R.id.lin_layout_histroy) {
            resetTabState();
            onFocusTab(layoutHistory);
            dispatchViewPager.setCurrentItem(1);
        } else if (viewId == R.id.choose_btn_sure) {
            //历史界面
            if (dispatchViewPager.getCurrentItem() == 1) {
                // The date range check runs only on the history page and only when both dates are
                // filled. If either date is empty, the filter is sent as it is.
                if (!TextUtils.isEmpty(formStart.getEditTextContent()) && !TextUtils.isEmpty(formEnd.getEditTextContent())) {
                    if (TimeUtils.greAfterDate(formStart.getEditTextContent(), formEnd.getEditTextContent(), "yyyy-MM-dd")) {
                        //结束日期早于开始日期
                        formEnd.setShowText("");
                        AppUtil.toast(mContext, "结束日期不能小于开始日期");
                        // Returning here leaves the drawer unchanged and posts no filter event.
                        return;
                    }
                }
            }
            if (drawerLayout.isDrawerOpen(layoutRightFilter)) {
                drawerLayout.closeDrawer(layoutRightFilter);
            } else {
                drawerLayout.openDrawer(layoutRightFilter);
            }
            sendEventFilterData();
        }
    }

    /**
     * Builds the FilterBean from the page being shown. Page 0 sends the single date with type
     * "current", and page 1 sends the start and end dates with type "history". Bid, rolling type,
     * layer and material are added for either page.
     */
    private void sendEventFilterData() {
        FilterBean filterBean = new FilterBean();
        if (dispatchViewPager.getCurrentItem() == 0) {
            filterBean.setCurrentDateString(formDate.getEditTextContent());
            filterBean.setType("current");//当前施工
        } else if (dispatchViewPager.getCurrentItem() == 1) {
            filterBean.setStartDateString(formStart.getEditTextContent());
            filterBean.setEndDateString(formEnd.getEditTextContent());
            filterBean.setType("history");//历史施工
        }
        filterBean.setTenderId(null == selectTenderBean ? "" : selectTenderBean.getId());
        filterBean.setTypeKey(selectRollingTypeBean.getTypeKey());
        filterBean.setStructrualLayer(null == selectStructuralLayerBean ? "" : selectStructuralLayerBean.getJiegoucheng());
        filterBean.setMaterialType(null == selectMaterialTypeBean ? "" : selectMaterialTypeBean.getHunheliaoleixing());

        // Shows progress, then posts the OnFilterEvent on the default EventBus for its
        // subscribers.
        showProgress();
        EventBus.getDefault().post(new OnFilterEvent(filterBean));
    }

    @Override
    protected void afterReloginAction(List<Integer> queueAction) {

    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        // msg.what holds the request id given to mixtureMixingLogic, and it decides which list the
        // result fills.
        BaseResult baseResult = (BaseResult) msg.obj;
        if (msg.what == R.id.get_bids_by_pid) {
            // The list is cleared first, so a repeated response replaces the old items instead of
            // adding to them. A null result leaves the list empty.
            tenderList.clear();
            if (baseResult.getData() != null) {
                tenderList.addAll((List<BidsBean>) baseResult.getData());
            }
            formChooseTender.notifyDataSetChanged(tenderList);
            if (tenderList.size() > 0) {

                // Restores the bid saved under "option_bid". For example, with bids whose ids are
                // A, B and C and a saved id of B, selectIndex becomes 1. With no match it stays 0,
                // and the first bid is chosen.
                String selectBidId = SharedPrefsUtil.getValue(mContext, "option_bid", "");
                int selectIndex = 0;
                for (BidsBean bidsBean : tenderList) {
                    if (bidsBean.getId().equals(selectBidId)) {
                        selectIndex = tenderList.indexOf(bidsBean);
                        break;
                    }
                }
                selectTenderBean = tenderList.get(selectIndex);
                formChooseTender.setShowText(selectTenderBean.getProjectName());
                formChooseTender.setSelectedPosition(selectIndex);

                // The first filter event is posted as soon as a bid is known, and then that bid's
                // layers are requested.
                sendEventFilterData();
                loadStructuralLayerData();
            }
        } else if (msg.what == R.id.get_structural_layer_data) {
            // Layer and material results replace their lists and refresh their pickers, but
            // nothing is selected.
            structuralLayerBeanList.clear();
            structuralLayerBeanList.addAll((List<StructuralLayerBean>) baseResult.getData());
            formChooseStructuralLayer.notifyDataSetChanged(structuralLayerBeanList);
        } else if (msg.what == R.id.get_material_type_data) {
            materialTypeBeanList.clear();
            materialTypeBeanList.addAll((List<MaterialTypeBean>) baseResult.getData());
            formChooseMaterialType.notifyDataSetChanged(materialTypeBeanList);
        }
    }
}
