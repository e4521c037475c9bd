/*
 * Abstract activity with two ViewPager pages, index 0 for current data and index 1 for history,
 * plus a right drawer that holds one filter panel per page. init reads the tab extra, then
 * initView builds the subclass fragments and filter setup and finally calls the subclass hook
 * loadLastProduceInfo. Responses come back in onSuccessResponse keyed by request id. A
 * last-produce record fills the date fields and requests the tender list. The tender list fills
 * both tender pickers and preselects the tenders matching the stored records before handing off to
 * onFinishLoadTender. The confirm button validates the history dates, closes the drawer and posts
 * an OnFilterEvent tagged with the visible page.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing;

import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.home.FragmentAdapter;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.FilterBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.LastProduceStationBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.event.FinishLoadLastProduceInfoEvent;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.event.OnFilterEvent;
import com.alvivik.road.construction.lib.ui.home.bean.BidsBean;
import com.alvivik.road.construction.lib.ui.util.TimeUtils;
import com.alvivik.road.construction.lib.ui.view.DispatchViewPager;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 混合料拌合基类（当前数据 / 历史数据）
 */
public abstract class AMixtureMixingActivity extends BaseRoadConstructionActivity {
    /**
     * Assigned from registLogic in initView and used to request the tender list; its results
     * arrive through onSuccessResponse under the request id passed in.
     */
    protected MixtureMixingLogic mixtureMixingLogic;
    /**
     * Tab headers, bound by the view binding class and recoloured by onFocusTab and resetTabState.
     */
    LinearLayout layoutCurrent;
    LinearLayout layoutHistory;
    protected DrawerLayout drawerLayout;
    //右侧筛选框
    protected View layoutRightFilter;
    //当前数据右侧抽屉布局
    protected LinearLayout layoutFilterCurrent;
    //历史数据右侧抽屉布局
    protected LinearLayout layoutFilterHistory;
    //标段
    protected FormActionLayout formChooseTender;
    /**
     * Fields ending in Other belong to the history filter panel; the unsuffixed ones serve the
     * current page.
     */
    protected FormActionLayout formChooseTenderOther;
    //搅拌站
    protected FormActionLayout formChooseMixtureStation;
    protected FormActionLayout formChooseMixtureStationOther;
    //结构层
    protected FormActionLayout formChooseStructuralLayer;
    protected FormActionLayout formChooseStructuralLayerOther;
    //材料类型
    protected FormActionLayout formChooseMaterialType;
    protected FormActionLayout formChooseMaterialTypeOther;
    //拌制日期
    FormActionLayout formDate;
    /**
     * Start and end of the history date range, checked in onClick against the yyyy-MM-dd pattern.
     */
    FormActionLayout formStart;
    FormActionLayout formEnd;
    //fragment容器
    protected DispatchViewPager dispatchViewPager;
    //fragment分页
    private FragmentAdapter fragmentAdapter;
    /**
     * Filled once in initView; the list order is the page order, and index 0 is treated as the
     * current page everywhere.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Shared by both tender pickers and refilled whenever a tender list response arrives.
     */
    protected List<BidsBean> tenderList = new ArrayList<>();
    /**
     * Set only when a tender id equals the biaoduanid of the matching last-produce record, so each
     * stays null when nothing matches.
     */
    protected BidsBean selectCurrentTenderBean = null;
    protected BidsBean selectHistoryTenderBean = null;

    /**
     * Only "current" opens page 0; any other value, null included, opens page 1.
     */
    protected String itemTab = null;//intent跳转下级tab
    //最近一次日期背景实体记录
    protected LastProduceStationBean lastProduceStationBean = new LastProduceStationBean();
    protected LastProduceStationBean lastHistoryProduceStationBean = new LastProduceStationBean();

    /**
     * Rebuilt on every confirm in sendEventFilterData.
     */
    protected FilterBean filterBean = null;

    //加载基础的标题栏
    @Override
    protected void initToolbar() {
        // The right toolbar action toggles the filter drawer through setDrawerLayout.
        BaseActivity.TitleBuilder builder = new BaseActivity.TitleBuilder(mContext)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setTitle(getTitleString())
                .setShowRightAction(true)
                .setRightActionTxt(R.string.right_action_filter)
                .setOnRightActionClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setDrawerLayout();
                    }
                });
        builder.build();
    }

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_mixture_mixing;
    }

    @Override
    public void init() {
        // The extra key is tab_item_tag.
        itemTab = getIntent().getStringExtra("tab_item_tag");
        initView();
    }

    public LastProduceStationBean getLastProduceStationBean() {
        return lastProduceStationBean;
    }

    public LastProduceStationBean getLastHistoryProduceStationBean() {
        return lastHistoryProduceStationBean;
    }

    private void initView() {
        mixtureMixingLogic = (MixtureMixingLogic) registLogic(new MixtureMixingLogic(this, mContext));
        initRightFilter();
        // The fragment list must be filled before the adapter is created from it.
        fragmentList.addAll(initFragmentList());
        //加载分页适配器
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        dispatchViewPager.setAdapter(fragmentAdapter);
        //tab显示
        if ("current".equals(itemTab)) {
            dispatchViewPager.setCurrentItem(0);
            // setCurrentItem runs first because onFocusTab picks the filter panel from the pager's
            // current item.
            onFocusTab(layoutCurrent);
        } else {
            dispatchViewPager.setCurrentItem(1);
            onFocusTab(layoutHistory);
        }
        //ViewPager页面变化
        dispatchViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Both tabs are reset to white before one is highlighted; a position other than 0
                // or 1 leaves both white.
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
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Keeps the visible filter panel in step with the page when the drawer opens
                // without going through setDrawerLayout, for example by a swipe.
                if (dispatchViewPager.getCurrentItem() == 0) {
                    layoutFilterCurrent.setVisibility(View.VISIBLE);
                    layoutFilterHistory.setVisibility(View.GONE);
                } else {
                    layoutFilterCurrent.setVisibility(View.GONE);
                    layoutFilterHistory.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        //筛选item事件
        formDate.setOnTimePickViewListener(new FormActionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {
                // Each picker writes formatted text into its field, and the filter code later
                // reads it back through getEditTextContent.
                formDate.setShowText(TimeUtils.getTime(date));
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
        //最近一次日期
        loadLastProduceInfo();
    }

    private void loadTender() {
        // Both pages share this request id, so one tender response serves both pickers.
        mixtureMixingLogic.getTenderListByProjectId(R.id.get_current_tender_list);
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        // Each branch stores its record before it requests tenders, so the preselection loop below
        // can compare against that record.
        if (msg.what == R.id.get_last_produce_station_info) {//默认显示最近一次当前数据产量登记上报的数据
            // When the data is null, the date field keeps its text and no current tender is
            // preselected.
            lastProduceStationBean = (LastProduceStationBean) baseResult.getData();
            if (lastProduceStationBean != null) {
                formDate.setShowText(lastProduceStationBean.getEqualsDate());
            }
            //加载标段列表
            loadTender();
            // Posted once the tender request has been issued, which can be before the tender list
            // arrives.
            EventBus.getDefault().post(new FinishLoadLastProduceInfoEvent());
        } else if (msg.what == R.id.get_last_produce_station_info_history) {//历史的最近一次时间区间
            lastHistoryProduceStationBean = (LastProduceStationBean) baseResult.getData();
            if (lastHistoryProduceStationBean != null) {
                formStart.setShowText(lastHistoryProduceStationBean.getStartDate());
                formEnd.setShowText(lastHistoryProduceStationBean.getEndDate());

            }
            //加载标段列表
            loadTender();
            EventBus.getDefault().post(new FinishLoadLastProduceInfoEvent());
        } else if (msg.what == R.id.get_current_tender_list) {
            tenderList.clear();
            // The list is replaced wholesale with the response data, cast to a list of BidsBean.
            tenderList.addAll((List<BidsBean>) baseResult.getData());
            //设置标段数据
            formChooseTender.notifyDataSetChanged(tenderList);
            formChooseTenderOther.notifyDataSetChanged(tenderList);
            if (!tenderList.isEmpty()) {
                //默认选中的条目
                int posCur = 0, posHis = 0;
                boolean canLoadCur = false, canLoadHis = false;
                // Example: with tender ids A, B, C, a current biaoduanid B and a history
                // biaoduanid C, posCur becomes 1 and posHis becomes 2. If ids repeat, the last
                // match wins.
                for (int i = 0; i < tenderList.size(); i++) {
                    BidsBean tmp = tenderList.get(i);
                    if (lastProduceStationBean != null
                            && tmp.getId().equals(lastProduceStationBean.getBiaoduanid())) {
                        selectCurrentTenderBean = tmp;
                        posCur = i;
                        canLoadCur = true;
                    }
                    if (lastHistoryProduceStationBean != null
                            && tmp.getId().equals(lastHistoryProduceStationBean.getBiaoduanid())) {
                        selectHistoryTenderBean = tmp;
                        posHis = i;
                        canLoadHis = true;
                    }
                }
                // onFinishLoadTender runs once for each page that matched, so up to twice per
                // response and not at all when neither matched.
                if (canLoadCur) {
                    formChooseTender.setSelectedPosition(posCur);
                    formChooseTender.setShowText(selectCurrentTenderBean.getPickerViewText());
                    //加载其他下拉
                    onFinishLoadTender();
                }
                if (canLoadHis) {
                    formChooseTenderOther.setSelectedPosition(posHis);
                    formChooseTenderOther.setShowText(selectHistoryTenderBean.getPickerViewText());
                    //加载其他下拉
                    onFinishLoadTender();
                }
            }
        }
    }

    @Override
    protected void afterReloginAction(List<Integer> msgList) {

    }

    /****************************
     * tab导航栏逻辑
     *************************/
    private void onFocusTab(LinearLayout ll) {
        // Highlights the given tab and shows the filter panel for the pager's current item, not
        // for the tab passed in.
        setTabState(ll, getResources().getColor(R.color.layout_back_gray));
        if (dispatchViewPager.getCurrentItem() == 0) {
            layoutFilterCurrent.setVisibility(View.VISIBLE);
            layoutFilterHistory.setVisibility(View.GONE);
        } else {
            layoutFilterCurrent.setVisibility(View.GONE);
            layoutFilterHistory.setVisibility(View.VISIBLE);
        }
    }

    private void setTabState(LinearLayout ll, int color) {
        ll.setBackgroundColor(color);
    }

    private void resetTabState() {
        setTabState(layoutCurrent, getResources().getColor(R.color.white));
        setTabState(layoutHistory, getResources().getColor(R.color.white));
    }

    /***********
     * 筛选逻辑
     ********************************************************************************/
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.lin_layout_current) {
            resetTabState();
            onFocusTab(layoutCurrent);
            dispatchViewPager.setCurrentItem(0);
        } else if (id == R.id.lin_layout_histroy) {
            resetTabState();
            onFocusTab(layoutHistory);
            dispatchViewPager.setCurrentItem(1);
        } else if (id == R.id.choose_btn_sure) {
            // Only the history page is validated; the current page sends its date text as it is.
            if (dispatchViewPager.getCurrentItem() == 1) {
                //过滤时间
                if (TextUtils.isEmpty(formStart.getEditTextContent())) {
                    AppUtil.toast(mContext, "请选择开始日期");
                    return;
                } else if (TextUtils.isEmpty(formEnd.getEditTextContent())) {
                    AppUtil.toast(mContext, "请选择结束日期");
                    return;
                } else if (TimeUtils.greAfterDate(formStart.getEditTextContent(), formEnd.getEditTextContent(), "yyyy-MM-dd")) {
                    formEnd.setShowText("");
                    AppUtil.toast(mContext, "结束日期不能小于开始日期");
                    return;
                }
            }
            // The drawer is open while confirm is visible, so this toggle closes it before the
            // filter is sent.
            setDrawerLayout();
            sendEventFilterData();
        }
    }

    /**
     * All three date strings are copied whichever page is shown; only the event tag depends on the
     * page.
     */
    private void sendEventFilterData() {
        filterBean = new FilterBean();
        filterBean.setCurrentDateString(formDate.getEditTextContent());
        filterBean.setStartDateString(formStart.getEditTextContent());
        filterBean.setEndDateString(formEnd.getEditTextContent());
        //生成筛选参数
        generateFilterParams();
        if (dispatchViewPager.getCurrentItem() == 0) {
            EventBus.getDefault().post(new OnFilterEvent("current", filterBean));
        } else if (dispatchViewPager.getCurrentItem() == 1) {
            EventBus.getDefault().post(new OnFilterEvent("history", filterBean));
        }
    }

    /**
     * Syncs the visible panel with the page first, then opens the drawer if it is closed or closes
     * it if it is open.
     */
    protected void setDrawerLayout() {
        if (dispatchViewPager.getCurrentItem() == 0) {
            layoutFilterCurrent.setVisibility(View.VISIBLE);
            layoutFilterHistory.setVisibility(View.GONE);
        } else {
            layoutFilterCurrent.setVisibility(View.GONE);
            layoutFilterHistory.setVisibility(View.VISIBLE);
        }
        if (drawerLayout.isDrawerOpen(layoutRightFilter)) {
            drawerLayout.closeDrawer(layoutRightFilter);
        } else {
            drawerLayout.openDrawer(layoutRightFilter);
        }
    }

    /**********
     * 抽象方法
     **********************************************/
    protected abstract void initRightFilter();

    protected abstract String getTitleString();

    /**
     * The list order decides page indices; the first fragment becomes the current page.
     */
    protected abstract List<BaseFragment> initFragmentList();

    protected abstract void loadLastProduceInfo();

    /**
     * Called after a tender is preselected, once per page that matched.
     */
    protected abstract void onFinishLoadTender();

    protected abstract void generateFilterParams();
}
