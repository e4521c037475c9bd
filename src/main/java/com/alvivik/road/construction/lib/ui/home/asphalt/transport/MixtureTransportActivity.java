/*
 * Runs a screen with a two-page pager and a drawer of filter forms, one set of forms per page, and
 * turns the chosen tender section and date range into OnFilterEvent posts on the default EventBus.
 * Setup is a chain of requests through MixtureTransportLogic: init asks for the transport mode,
 * that reply builds both pages and asks for the tender list, and the tender reply picks a section
 * for each side and asks for its saved date range. Replies to those first date-range requests post
 * the initial filters, while later date replies only refill the fields. The left forms feed the
 * "current" filter and the right forms the "history" filter. The shared projectMode field picks
 * the second page and decides whether the toolbar filter action shows on it.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.transport;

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
import com.alvivik.road.construction.lib.base.BaseRoadConstructionFragment;
import com.alvivik.road.construction.lib.ui.home.FragmentAdapter;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.FilterBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.event.OnFilterEvent;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.MixtureTransportCountFragment;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.MixtureTransportListFragment;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.TransportCarLocationFragment;
import com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.bean.DataParamsBean;
import com.alvivik.road.construction.lib.ui.home.bean.BidsBean;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.alvivik.road.construction.lib.ui.util.TimeUtils;
import com.alvivik.road.construction.lib.ui.view.DispatchViewPager;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * des:沥青拌合-车辆调度
 */
public class MixtureTransportActivity extends BaseRoadConstructionActivity{

    /**
     * Adapter over fragmentList; it has nothing to show until initPages adds pages and calls
     * notifyDataSetChanged.
     */
    private FragmentAdapter fragmentAdapter;
    /**
     * Filled only by initPages, which appends the count page first and then the mode page, so
     * index 0 is always the count page.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Set in init by registLogic; every request of this screen goes through it, and replies come
     * back to onSuccessResponse or onErrorResponse keyed by the id passed in.
     */
    private MixtureTransportLogic mixtureTransportLogic;
    /**
     * 招标段
     */
    private List<BidsBean> tenderList = new ArrayList<>();
    /**
     * 当前左侧tab页中选中的招标段
     */
    private BidsBean selectLeftTenderBean = null;
    /**
     * 当前右侧tab页中选中的招标段
     */
    private BidsBean selectRightTenderBean = null;
    /**
     * Created on the first setTitle call and reused afterwards, so each tab switch rebuilds the
     * toolbar on the same builder.
     */
    private BaseActivity.TitleBuilder titleBuilder = null;
    /**
     * 订单模式
     */
    public static final String PROJECT_MODE = "project_mode";

    /**
     * Holds "1" until the car-type reply arrives, and again if that reply carries null;
     * switchTabTitle reads it to hide the filter action on page 1 in mode "2".
     */
    private String projectMode = "1";

    private MixtureTransportCountFragment mixtureTransportCountFragment;

    /**
     * 模块类型
     */
    public static final String MODULE_TYPE = "module_type";

    /**
     * Read from the intent in initToolbar; a missing extra leaves the title empty and itemType as
     * "".
     */
    private MenuBean menuBean = null;

    /**
     * Passed to both pages under MODULE_TYPE, and compared with text_grid_trans to choose the flag
     * sent with date-range requests.
     */
    private String itemType = "";

    DrawerLayout drawerLayout;
    View layoutRightFilter;
    LinearLayout layoutLeftFilterCondition;
    LinearLayout layoutRightFilterCondition;
    //车辆调度看板左侧招标段选择
    FormActionLayout formLeftChooseTender;
    //车辆调度看板左侧开始时间结束时间的选择
    FormActionLayout formLeftStart;
    FormActionLayout formLeftEnd;
    //右侧招标段选择
    FormActionLayout formRightChooseTender;
    FormActionLayout formRightStart;
    FormActionLayout formRightEnd;
    //车辆统计
    LinearLayout layoutTransportCount;
    //车辆列表
    LinearLayout layoutStatisticsList;
    //车辆统计
    TextView tvTabLeft;
    //车辆列表
    TextView tvTabRight;
    //viewpager
    DispatchViewPager dispatchViewPager;

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_mixture_transport;
    }

    @Override
    public void init() {
        // Must be registered before the car-type request at the end of init, because that reply
        // drives the rest of setup.
        mixtureTransportLogic = (MixtureTransportLogic) registLogic(new MixtureTransportLogic(this, mContext));

        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        dispatchViewPager.setAdapter(fragmentAdapter);
        // Keeps the filter panels and the toolbar in step whether the page changes by swipe or by
        // tab click.
        dispatchViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switchTabTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //设置左侧面板时间选择器
        formLeftStart.setOnTimePickViewListener(new FormActionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View timePickView) {
                formLeftStart.setShowText(TimeUtils.getTime(date));
            }
        });
        formLeftEnd.setOnTimePickViewListener(new FormActionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View timePickView) {
                formLeftEnd.setShowText(TimeUtils.getTime(date));
            }
        });

        // Picking a section stores it for the left side and requests its saved dates with the
        // non-first id, so the reply refills the dates without posting a filter. The size check
        // ignores picks while the list is empty.
        formLeftChooseTender.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int option2, int options3, View view) {
                if (tenderList.size() > 0) {
                    selectLeftTenderBean = tenderList.get(options1);
                    formLeftChooseTender.setShowText(selectLeftTenderBean.getPickerViewText());
                    loadLeftParams(R.id.get_transport_params_left);
                }
            }
            @Override
            public boolean isNeedShowDialog() {
                return true;
            }
        });

        //设置右侧面板时间选择器
        formRightStart.setOnTimePickViewListener(new FormActionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View timePickView) {
                formRightStart.setShowText(TimeUtils.getTime(date));
            }
        });
        formRightEnd.setOnTimePickViewListener(new FormActionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View timePickView) {
                formRightEnd.setShowText(TimeUtils.getTime(date));
            }
        });
        // Mirrors the left picker, but with its own selection and reply id, so the two sides can
        // hold different sections.
        formRightChooseTender.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int option2, int options3, View view) {
                if (tenderList.size() > 0) {
                    selectRightTenderBean = tenderList.get(options1);
                    formRightChooseTender.setShowText(selectRightTenderBean.getPickerViewText());
                    loadRightParams(R.id.get_transport_params_right);
                }
            }
            @Override
            public boolean isNeedShowDialog() {
                return true;
            }
        });
        // Page 0 is styled before any page exists, using the default projectMode. The car-type
        // request then starts the setup chain, with the progress indicator covering it.
        dispatchViewPager.setCurrentItem(0);
        switchTabTitle(0);
        showProgress();
        mixtureTransportLogic.getTranportCarType(R.id.get_transport_car_type);
    }

    /*
   * 获取左侧表单加载的参数(上一次保存的)
   * */
    private void loadLeftParams(int viewId) {
        // Does nothing while no section is chosen. The flag is "0" when itemType equals the
        // text_grid_trans string and "1" otherwise; viewId picks the reply branch that handles the
        // result.
        if (null != selectLeftTenderBean) {
            mixtureTransportLogic.getTransportParams(selectLeftTenderBean.getId(), getResources().getString(R.string.text_grid_trans).equals(itemType) ? "0" : "1", viewId);
        }
    }

    /*
   * 获取右侧表单加载的参数(上一次保存的)
   * */
    private void loadRightParams(int viewId) {
        if (null != selectRightTenderBean) {
            mixtureTransportLogic.getTransportParams(selectRightTenderBean.getId(), getResources().getString(R.string.text_grid_trans).equals(itemType) ? "0" : "1", viewId);
        }
    }

    @Override
    protected void initToolbar() {
        // Read before setTitle so the title can show the menu name.
        menuBean = (MenuBean) getIntent().getSerializableExtra("home_menu_data");
        if (menuBean != null) {
            itemType = menuBean.getName();
        }
        setTitle(true);
    }

    /**
     * isShowAction controls the toolbar filter action, whose click toggles the drawer.
     */
    private void setTitle(boolean isShowAction) {
        if (titleBuilder == null) {
            titleBuilder = new BaseActivity.TitleBuilder(mContext);
        }
        titleBuilder.setShowToolbar(true)
                .setShowBackEnable()
                .setTitle(menuBean == null ? "" : menuBean.getMenuName())
                .setShowRightAction(isShowAction)
                .setRightActionTxt(R.string.right_action_filter)
                .setOnRightActionClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setDrawerLayout();
                    }
                }).build();
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        // Each branch casts msg.obj to BaseResult and then casts its data to the type that request
        // returns.
        BaseResult baseResult = (BaseResult) msg.obj;
        if (msg.what == R.id.get_bids_by_pid) {
            // The list is cleared even when the data is null; both pickers then get an empty list
            // and neither selection changes.
            tenderList.clear();
            if (baseResult.getData() != null) {
                tenderList.addAll((List<BidsBean>) baseResult.getData());
            }

            formLeftChooseTender.notifyDataSetChanged(tenderList);
            formRightChooseTender.notifyDataSetChanged(tenderList);

            if (!tenderList.isEmpty()) {
                //读取保存的选中招标段
                String bidId = SharedPrefsUtil.getValue(mContext, "option_bid", "");
                // Falls back to 0 when no id matches. For ids [A, B, C], a saved "B" gives 1,
                // while a saved "D" or none gives 0.
                int bidSelectPosition = 0;
                for (BidsBean bean : tenderList) {
                    if (bean.getId().equals(bidId)) {
                        bidSelectPosition = tenderList.indexOf(bean);
                        break;
                    }
                }
                selectLeftTenderBean = tenderList.get(bidSelectPosition);
                formLeftChooseTender.setShowText(selectLeftTenderBean.getProjectName());
                formLeftChooseTender.setSelectedPosition(bidSelectPosition);
                //加载上次保存的参数
                loadLeftParams(R.id.get_transport_params_left_first);

                // Both sides start on the same section. The right request uses its own first-load
                // id, so its reply posts the "history" filter.
                selectRightTenderBean = tenderList.get(bidSelectPosition);
                formRightChooseTender.setShowText(selectRightTenderBean.getProjectName());
                formRightChooseTender.setSelectedPosition(bidSelectPosition);
                loadRightParams(R.id.get_transport_params_right_first);
            }

        } else if (msg.what == R.id.get_transport_car_type) {
            // A null mode becomes "1" before the switch, which would otherwise fail on a null
            // string.
            projectMode = (String) baseResult.getData();
            if (null == projectMode) {
                projectMode = "1";
            }
            // Maps the mode to a page type: "1" gives 2, "2" gives 0 and "3" gives 1. Any other
            // string leaves -1 and takes the default branch, like "1".
            int type = -1;
            switch (projectMode) {
                case "1":
                    type = 2;
                    break;
                case "2":
                    type = 0;
                    break;
                case "3":
                    type = 1;
                    break;
            }
            switch (type) {
                // Only this case renames the tab labels; the other cases keep the labels from the
                // layout.
                case 0:
                    //车辆统计&车辆定位
                    tvTabLeft.setText("车辆统计");
                    tvTabRight.setText("车辆在线");
                    // The mode passed into the page bundle is the literal "2", "3" or "1", not the
                    // field, so an unknown server mode still sends "1" to the pages.
                    initPages(new TransportCarLocationFragment(), "2");
                    break;
                case 1:
                    //车辆列表
                    initPages(new MixtureTransportListFragment(), "3");
                    break;
                default:
                    //车辆统计&车辆列表
                    initPages(new MixtureTransportListFragment(), "1");
                    break;
            }
        } else if (msg.what == R.id.get_transport_params_left) {
            //保存后加载的参数
            DataParamsBean dateParamBean = (DataParamsBean) baseResult.getData();
            if (null != dateParamBean) {
                formLeftStart.setShowText(StringUtil.convertStringIfNull(dateParamBean.getStartDate()));
                formLeftEnd.setShowText(StringUtil.convertStringIfNull(dateParamBean.getEndDate()));
            }
        } else if (msg.what == R.id.get_transport_params_right) {
            //保存后加载的参数
            DataParamsBean dateParamBean = (DataParamsBean) baseResult.getData();
            if (null != dateParamBean) {
                formRightStart.setShowText(StringUtil.convertStringIfNull(dateParamBean.getStartDate()));
                formRightEnd.setShowText(StringUtil.convertStringIfNull(dateParamBean.getEndDate()));
            }
        } else if (msg.what == R.id.get_transport_params_left_first) {
            //初始化第一次加载的参数
            DataParamsBean dateParamBean = (DataParamsBean) baseResult.getData();
            if (null != dateParamBean) {
                formLeftStart.setShowText(StringUtil.convertStringIfNull(dateParamBean.getStartDate()));
                formLeftEnd.setShowText(StringUtil.convertStringIfNull(dateParamBean.getEndDate()));
            }
            sendEventFilterData("current", selectLeftTenderBean, formLeftStart, formLeftEnd);
        } else if (msg.what == R.id.get_transport_params_right_first) {
            //初始化第一次加载的参数
            DataParamsBean dateParamBean = (DataParamsBean) baseResult.getData();
            if (null != dateParamBean) {
                formRightStart.setShowText(StringUtil.convertStringIfNull(dateParamBean.getStartDate()));
                formRightEnd.setShowText(StringUtil.convertStringIfNull(dateParamBean.getEndDate()));
            }
            sendEventFilterData("history", selectRightTenderBean, formRightStart, formRightEnd);
        }
    }


    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // A failed mode request falls back to the mode "1" pages, so the tender chain still
        // starts. Other failed requests are left to the base class.
        if (msg.what == R.id.get_transport_car_type) {
            initPages(new MixtureTransportListFragment(), "1");
        }
    }

    /**
     * Both fragments share one bundle holding itemType and the projectMode parameter, which
     * shadows the field. Each call appends two more pages and starts the tender-list request.
     */
    private void initPages(BaseRoadConstructionFragment fragment, String projectMode) {
        Bundle bundle = new Bundle();
        bundle.putString(MODULE_TYPE, itemType);
        bundle.putString(PROJECT_MODE, projectMode);
        mixtureTransportCountFragment = new MixtureTransportCountFragment();
        mixtureTransportCountFragment.setArguments(bundle);
        fragment.setArguments(bundle);
        fragmentList.add(mixtureTransportCountFragment);
        fragmentList.add(fragment);
        fragmentAdapter.notifyDataSetChanged();
        //第一次初始化左右侧招标段
        mixtureTransportLogic.getTenderListByProjectId(R.id.get_bids_by_pid);
    }


    /**
     * Bound to the two tab layouts and the drawer confirm button. The confirm button acts on
     * whichever side matches the current pager page.
     */
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.layout_transport_count) {
            switchTabTitle(0);
            dispatchViewPager.setCurrentItem(0);
        } else if (viewId == R.id.layout_statistics_list) {
            switchTabTitle(1);
            dispatchViewPager.setCurrentItem(1);
        } else if (viewId == R.id.choose_btn_sure) {
            if (dispatchViewPager.getCurrentItem() == 0) {// 当前车辆统计页签
                // Checks run in order: empty start, empty end, then date order. Each failure shows
                // a toast and returns, so nothing is posted and the drawer is not toggled.
                if (TextUtils.isEmpty(formLeftStart.getEditTextContent())) {
                    AppUtil.toast(mContext, "请选择开始日期");
                    return;
                }
                if (TextUtils.isEmpty(formLeftEnd.getEditTextContent())) {
                    AppUtil.toast(mContext, "请选择结束日期");
                    return;
                }
                // When greAfterDate returns true for the pair read as yyyy-MM-dd, the end field is
                // cleared, so a new end date must be picked.
                if (TimeUtils.greAfterDate(formLeftStart.getEditTextContent(), formLeftEnd.getEditTextContent(),
                        "yyyy-MM-dd")) {
                    formLeftEnd.setShowText("");
                    AppUtil.toast(mContext, "结束日期不能小于开始日期");
                    return;
                }
                sendEventFilterData("current", selectLeftTenderBean, formLeftStart, formLeftEnd);
            } else {// 当前车辆在线页签
                if (TextUtils.isEmpty(formRightStart.getEditTextContent())) {
                    AppUtil.toast(mContext, "请选择开始日期");
                    return;
                }
                if (TextUtils.isEmpty(formRightEnd.getEditTextContent())) {
                    AppUtil.toast(mContext, "请选择结束日期");
                    return;
                }
                if (TimeUtils.greAfterDate(formRightStart.getEditTextContent(), formRightEnd.getEditTextContent(),
                        "yyyy-MM-dd")) {
                    formRightEnd.setShowText("");
                    AppUtil.toast(mContext, "结束日期不能小于开始日期");
                    return;
                }
                sendEventFilterData("history", selectRightTenderBean, formRightStart, formRightEnd);
            }
            // Reached only after a filter was posted.
            setDrawerLayout();
        }
    }

    // 展开右侧筛选功能
    private void setDrawerLayout() {
        // Each call flips the drawer, closing it when open and opening it when closed; both the
        // toolbar action and the confirm button use it.
        if (drawerLayout.isDrawerOpen(layoutRightFilter)) {
            drawerLayout.closeDrawer(layoutRightFilter);
        } else {
            drawerLayout.openDrawer(layoutRightFilter);
        }
    }

    /**
     * isCurrentOrHistory is "current" for the left forms and "history" for the right ones. A null
     * section sends an empty tender id, and the dates are sent as the raw field text.
     */
    private void sendEventFilterData(String isCurrentOrHistory, BidsBean tenderBean, FormActionLayout beginLayout,
                                     FormActionLayout endLayout) {
        FilterBean filterBean = new FilterBean();
        filterBean.setTenderId(tenderBean == null ? "" : tenderBean.getId());
        filterBean.setStartDateString(beginLayout.getEditTextContent());
        filterBean.setEndDateString(endLayout.getEditTextContent());
        EventBus.getDefault().post(new OnFilterEvent(isCurrentOrHistory, filterBean));
    }

    private void switchTabTitle(int position) {
        // Position 0 shows the left filters, always shows the filter action and highlights the
        // count tab. Any other position shows the right filters and hides the action when
        // projectMode is "2".
        if (position == 0) {
            layoutLeftFilterCondition.setVisibility(View.VISIBLE);
            layoutRightFilterCondition.setVisibility(View.GONE);
            setTitle(true);
            layoutTransportCount.setBackgroundColor(getResources().getColor(R.color.back_gray));
            layoutStatisticsList.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            layoutLeftFilterCondition.setVisibility(View.GONE);
            layoutRightFilterCondition.setVisibility(View.VISIBLE);
            setTitle(!"2".equals(projectMode));
            layoutTransportCount.setBackgroundColor(getResources().getColor(R.color.white));
            layoutStatisticsList.setBackgroundColor(getResources().getColor(R.color.back_gray));
        }
    }

    @Override
    protected void afterReloginAction(List<Integer> reqList) {

    }
}
