/*
 * Drives the app's home screen. It shows a banner of today's construction activity, a three-column
 * grid of menu entries under "日常管理", and badge counts for pending items, warnings and messages. A
 * sticky EventBus Message carrying a ProjectBean starts the main flow: it requests the project's
 * bids, today's activity and the counts through HomeLogic. Replies return to onResponse and are
 * routed by msg.what, which matches the R.id passed with each request. The bid reply stores a
 * default bid and requests its mixing stations. Each count reply updates a label and calls
 * getLaunchNum, which sets the launcher icon badge.
 */
package com.alvivik.road.construction.lib.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.alvivik.baselib.base.BaseFragment;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.baselib.util.UIUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.bean.BidsBean;
import com.alvivik.road.construction.lib.ui.home.bean.ByBidBean;
import com.alvivik.road.construction.lib.ui.home.bean.HomeImageBean;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.clockin.FontConstrClockActivity;
import com.alvivik.road.construction.lib.ui.home.clockin.LqStationClockActivity;
import com.alvivik.road.construction.lib.ui.home.logic.HomeLogic;
import com.alvivik.road.construction.lib.ui.home.mixturetransportcheckin.MixtureTransportListActivity;
import com.alvivik.road.construction.lib.ui.home.projectmanager.SimpleHandleEvent;
import com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.EditDailyPlanActivity;
import com.alvivik.road.construction.lib.ui.home.projectmanager.totallyplan.EditTotallyPlanActivity;
import com.alvivik.road.construction.lib.ui.home.temperature.TempClockActivity;
import com.alvivik.road.construction.lib.ui.home.todaydynamic.TodayNamicActivity;
import com.alvivik.road.construction.lib.ui.home.todaydynamic.bean.DynamicBean;
import com.alvivik.road.construction.lib.ui.home.todaydynamic.bean.TodayBean;
import com.alvivik.road.construction.lib.ui.home.transportcheckin.TransportCheckInActivity;
import com.alvivik.road.construction.lib.ui.home.video.VideoListActivity;
import com.alvivik.road.construction.lib.ui.transport.ContractAdapter;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.alvivik.road.construction.lib.ui.transport.MyAdapter;
import com.alvivik.road.construction.lib.ui.transport.MyData;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.road.construction.lib.ui.util.UserUtil;
import com.alvivik.road.construction.lib.ui.warning.ToHandleWarningListActivity;
import com.alvivik.road.construction.lib.ui.warning.WaitDealListActivity;
import com.alvivik.road.construction.lib.ui.warning.bean.ScheduleBean;
import com.alvivik.road.construction.lib.view.BannerImageLoader;
import com.alvivik.road.construction.lib.view.dialoghelper.CustomTipDialog;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.superrecycleview.superlibrary.utils.ClickUtils;
import com.superrecycleview.superlibrary.utils.DimenUtil;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment {
    Banner banner;
    RelativeLayout layoutCenterContainer;
    SuperRecyclerView superRecyclerView;
    TextView tvNewMsgShow;
    TextView tvToHandleMsgShow;
    TextView tvWarningMsgShow;
    TextView tvWarningHandleRate;
    TextView tvTenderName;//标段名称
    TextView tvStartDate;//开始时间
    TextView tvStartPileNo;//开始桩号
    TextView tvUpOrDown;//方向
    TextView tvConstructionLane;// 面层施工号码

    /**
     * Wrapper layout in the list header around the menu grid; showMoudleRecycler hides it when no
     * "日常管理" children exist.
     */
    private LinearLayout Swmoudle;// 菜单模块布局
    private HomeLogic homeLogic;
    private OptionsPickerView optionsPickerView;
    private MyAdapter adapter;
    /**
     * Backs the outer MyAdapter list; the visible content is mainly its header view, which holds
     * the menu grid.
     */
    private List<MyData> projectBeanList = new ArrayList<>();
    /**
     * Menu entries shown in the grid; the click handler indexes it with the adapter position minus
     * one.
     */
    private List<MenuBean> xmDataList = new ArrayList<>();
    private ContractAdapter xmAdapter;
    private List<BidsBean> bidsBeanList = new ArrayList<>();
    private List<ByBidBean> byBidBeanList = new ArrayList<>();
    private SuperRecyclerView recycleBase;
    private List<HomeImageBean> homeImageBeans = new ArrayList<>();
    /**
     * Holds one transparent placeholder per dynamic entry so the banner's page count matches
     * dynamicBeanList.
     */
    private List<String> images = new ArrayList<>();
    private List<Integer> imagesRes = new ArrayList<>();
    // 今日动态
    private List<DynamicBean> dynamicBeanList = new ArrayList<>();
    private List<MenuBean> homeMenuBeanList = new ArrayList<>();
    private BaseInfoSP baseInfoSP;
    private Gson gson;
    private View headViewbase;
    /**
     * Text for the pending badge: empty when there is nothing pending, the record count up to 99,
     * or "99+" above that.
     */
    private String msgCount = "";
    /**
     * Pending records whose isprocessed is 0 or 3; reset on each pending-list reply.
     */
    private int dealCount = 0;
    /**
     * Pending records with any other isprocessed value.
     */
    private int checkCount = 0;
    /**
     * Current project, set only from the update_project event; while it is null, onResume fetches
     * no bids or activity.
     */
    private ProjectBean projectBean;
    /**
     * Keys of the form "projectId_<id>" mark projects that have already raised the pending
     * notification in this fragment instance.
     */
    private Map<String, Object> mapValue = new HashMap<>();
    /**
     * Set by onPause so the next onResume refetches the counts; it stays true after the first
     * pause.
     */
    private boolean isRefresh = false;
    private int msgFlag = 0;// 已返回的角标计数请求数
    /**
     * The three msg* fields always hold plain integer strings so getLaunchNum can parse and add
     * them.
     */
    private String msgDaiban = "0";
    private String msgYujing = "0";
    private String msgXiaoxi = "0";
    //首頁是否手動刷新
    private boolean isHandRefresh = false;
    public static final String TAG_FROM_HOME = "tag_from_home";

    @Override
    public int getContentView() {
        return R.layout.road_home_fragment;
    }

    @Override
    public void init() {
        // The logic object is built with this fragment, and its request replies arrive in
        // onResponse.
        homeLogic = (HomeLogic) registLogic(new HomeLogic(this, getActivity()));
        gson = new Gson();
        baseInfoSP = BaseInfoSP.getInstance();
        // setData must run before any reply arrives, because showMoudleRecycler and the menu click
        // handler use xmAdapter and xmDataList, which it creates.
        setData();

        //未知
        setUnkonwn();
    }

    /**
     * Sends the project id as "projectid"; the bid list comes back in onResponse under
     * get_bids_by_pid.
     */
    private void getBidsData(ProjectBean projectBean) {
        Map<String, String> map = new HashMap<>();
        // 获取标段
        map.put("projectid", projectBean.getId());
        homeLogic.getBidByProjectId(map, R.id.get_bids_by_pid);
    }

    /**
     * Rebuilds the banner for bannerSize pages, and is called after each reply for today's
     * activity.
     */
    private void initBanner(int bannerSize) {
        // 设置Banner比例
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                UIUtil.getScreenWidth(getContext()) / 2);
        layoutCenterContainer.setLayoutParams(lp);

        // 无数据
        if (bannerSize == 0) {
            // With no activity, tapping the area shows a "暂无施工动态" tip, because the banner itself
            // is hidden below.
            layoutCenterContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new CustomTipDialog(getActivity()).setMessage("暂无施工动态").setOnTimerListener(new CustomTipDialog.OnTimerListener() {
                        @Override
                        public void onPositiveClick() {

                        }
                    }).show();
                }
            });
        }

        // 设置点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Passes the DynamicBean at the tapped page to the detail screen as a Serializable
                // extra.
                Intent mIntent = new Intent(getActivity(), TodayNamicActivity.class);
                mIntent.putExtra("DynamicBean", (Serializable) dynamicBeanList.get(position));
                startActivity(mIntent);
            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 防止没数据崩溃
                if (position < dynamicBeanList.size()) {
                    // Mirrors the selected page's bid, start date, start pile number, direction
                    // and lane into the text fields, so the text follows the auto-playing banner.
                    DynamicBean dynamicBean = dynamicBeanList.get(position);
                    tvTenderName.setText(dynamicBean.getBiaoduanName());//标段名称
                    tvStartDate.setText(dynamicBean.getStartDate());//开始时间
                    tvStartPileNo.setText(dynamicBean.getPlanStartZh());//开始桩号
                    tvUpOrDown.setText(dynamicBean.getUpDown());//方向
                    tvConstructionLane.setText(dynamicBean.getWorkLane());// 面层施工号码
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // 没有图片占位空图片
        imagesRes.clear();
        // Pages carry no real pictures. The banner only needs one image entry per activity record,
        // and the details are shown in the text fields.
        for (int i = 0; i < bannerSize; i++) {
            imagesRes.add(R.mipmap.bg_transparent);
        }

        if (bannerSize == 0) {
            // 隐藏Banner
            banner.setVisibility(View.GONE);
        } else {
            // 显示Banner
            banner.setVisibility(View.VISIBLE);
        }

        // 设置图片集合
        banner.setImages(imagesRes)
                // 设置banner样式
                .setBannerStyle(1)
                // 设置指示器位置
                .setIndicatorGravity(6)
                .isAutoPlay(true)
                .setBannerAnimation(Transformer.Default)
                // 设置图片加载器
                .setImageLoader(new BannerImageLoader())
                .start();
    }

    private void setData() {
        // The outer list scrolls vertically and only carries the inflated header, with refresh and
        // load-more turned off.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // 设置布局管理器
        superRecyclerView.setLayoutManager(layoutManager);

        headViewbase = LayoutInflater.from(getActivity()).inflate(R.layout.road_layout_menu_head_three, null);
        Swmoudle = headViewbase.findViewById(R.id.lin_layout_sw_moudle);
        recycleBase = headViewbase.findViewById(R.id.recycle_base);
        adapter = new MyAdapter(getActivity(), projectBeanList);
        // The header holds the menu grid. Because it sits at index 0 of the adapter, menu
        // positions are read with an offset of one.
        adapter.addHeaderView(headViewbase, 0);
        superRecyclerView.setAdapter(adapter);
        // 加载更多
        superRecyclerView.setLoadMoreEnabled(false);
        // 下拉刷新
        superRecyclerView.setRefreshEnabled(false);
        adapter.notifyDataSetChanged();

        // The menu grid has three columns. Nested scrolling is off so the grid scrolls with the
        // outer list instead of separately.
        GridLayoutManager layoutManagerBase = new GridLayoutManager(getActivity(), 3);
        layoutManagerBase.setOrientation(LinearLayoutManager.VERTICAL);
        // 设置布局管理器
        recycleBase.setLayoutManager(layoutManagerBase);
        xmAdapter = new ContractAdapter(getActivity(), xmDataList);
        recycleBase.setAdapter(xmAdapter);
        // 加载更多
        recycleBase.setLoadMoreEnabled(false);
        // 下拉刷新
        recycleBase.setRefreshEnabled(false);
        // 嵌套recycleview滑动不卡顿,滑动流程问题
        recycleBase.setNestedScrollingEnabled(false);
        xmAdapter.notifyDataSetChanged();
        xmAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is one ahead of the list index, so position 1 maps to
                // xmDataList.get(0).
                MenuBean menuBean1 = xmDataList.get(position - 1);
                String menuIcon = menuBean1.getMenuIcon();
                // Routing depends on the server-supplied menuIcon key. Entries that need the menu
                // context get the MenuBean as an extra, and unknown keys show "暂未开放".
                switch (menuIcon) {
                    case "icon_home_mrjh":// 每日计划
                        Intent intentWeek = new Intent(getActivity(), EditDailyPlanActivity.class);
                        intentWeek.putExtra("menu_bean", menuBean1);
                        startActivity(intentWeek);
                        break;
                    case "icon_home_ztjh":// 总体计划
                        Intent intentWeekTotal = new Intent(getActivity(), EditTotallyPlanActivity.class);
                        intentWeekTotal.putExtra("menu_bean", menuBean1);
                        startActivity(intentWeekTotal);
                        break;
                    case "icon_home_hhlysdk":// 混合料运输
                        Intent intent2 = new Intent(getActivity(), MixtureTransportListActivity.class);
                        intent2.putExtra("menu_bean", menuBean1);
                        startActivity(intent2);
                        break;
                    case "icon_home_spgl":// 视频管理
                        startActivity(new Intent(getActivity(), VideoListActivity.class));
                        break;
                    case "icon_home_ysdk":// 运输打卡
                        startActivity(new Intent(getActivity(), TransportCheckInActivity.class));
                        break;
                    case "icon_home_zcdk":// 拌合站打卡
                        startActivity(new Intent(getActivity(), LqStationClockActivity.class));
                        break;
                    // Both of these icon keys open the same clock-in screen, which receives the
                    // menu data under "home_menu_data".
                    case "icon_home_qcdk":// 面层打卡
                    case "icon_home_bhdk":// 面层打卡
                        Intent fontStation = new Intent(getActivity(), FontConstrClockActivity.class);
                        fontStation.putExtra("home_menu_data", menuBean1);
                        startActivity(fontStation);
                        break;
                    case "icon_home_wddk":// 温度打卡
                        Intent tempClock = new Intent(getActivity(), TempClockActivity.class);
                        tempClock.putExtra("home_menu_data", menuBean1);
                        startActivity(tempClock);
                        break;
                    default:
                        AppUtil.toast(getActivity(), "暂未开放");
                        break;
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Makes the next onResume refresh the three badge counts and the handle rate.
        isRefresh = true;
    }

    // 获取处理率及待办、消息、预警数量
    private void getHomeNewMsgCount() {
        // The handle-rate reply does not call getLaunchNum, so only the three count requests after
        // it advance msgFlag.
        homeLogic.getWarningHandleRate(R.id.get_warning_handle_rate);
        // Resets the counter before the three count requests, so the badge waits for their
        // replies.
        msgFlag = 0;
        homeLogic.getTodoTasksByPid(R.id.get_wait_pro);//获取待处理信息
        homeLogic.getNewMsgCount(R.id.get_new_msg_count);//消息
        homeLogic.getAlertDataCount(R.id.get_alert_data_count);//预警
    }

    // 初始化选择框,展示标段信息
    private void initCustomPickerDialog(List<BidsBean> bidsBeanList) {
        // Builds a bottom dialog listing the bids. Choosing one stores its id as "option_bid" and
        // requests that bid's mixing stations, the same steps the bid reply performs for the first
        // bid.
        optionsPickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1为一级数据的下标
                BidsBean bidsBean = bidsBeanList.get(options1);

                SharedPrefsUtil.putValue(getActivity(), "option_bid", bidsBean.getId());
                // 获取标段下所有拌合站
                getBhzInfoByBid(bidsBean);
            }
        }).setOutSideCancelable(true)
                .setLayoutRes(R.layout.road_pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_option_finish);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheel's current index to onOptionsSelect,
                                // so the finish button both applies the choice and closes the
                                // dialog.
                                optionsPickerView.returnData();
                                optionsPickerView.dismiss();
                            }
                        });
                    }
                })
                .isDialog(true)
                .setCyclic(false, false, false)
                .build();

        // The dialog is narrowed to the screen width minus 30 dp and pinned to the bottom; a 1080
        // px screen at density 3 gives 1080 - 90 = 990 px.
        Dialog mDialog = optionsPickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    UIUtil.getScreenWidth(getActivity()) - DimenUtil.dip2px(getActivity(), 30),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            ViewGroup dialogContainerLayout = optionsPickerView.getDialogContainerLayout();
            dialogContainerLayout.setLayoutParams(params);

            Window window = mDialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);
                window.setGravity(Gravity.BOTTOM);
            }
        }

        // Only a single level of options is supplied, so options2 and options3 in the select
        // callback carry no data.
        optionsPickerView.setPicker(bidsBeanList);
    }

    @Override
    public void setUserVisibleStatus(boolean isVisible) {

    }

    @Override
    protected void onInvaildToken() {

    }

    @Override
    protected void afterReloginAction(List<Integer> reloginIds_befor) {

    }

    public void onClick(View v) {
        // Taps that come too soon after the previous one are ignored, so a double tap does not
        // open two screens.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }

        //隐患待处理数量点击
        if (v.getId() == R.id.tv_to_handle) {
            // Each target screen receives TAG_FROM_HOME set to true, except the pending list,
            // which gets no extra.
            startActivity(new Intent(getActivity(), WaitDealListActivity.class));
        }
        //安全预警
        else if (v.getId() == R.id.tv_warning_info) {
            Intent mIntent = new Intent(getActivity(), ToHandleWarningListActivity.class);
            mIntent.putExtra(TAG_FROM_HOME, true);
            startActivity(mIntent);
        }
        //消息
        else if (v.getId() == R.id.tv_msg_prompt) {
            Intent mIntent = new Intent(getActivity(), NewMessageActivity.class);
            mIntent.putExtra(TAG_FROM_HOME, true);
            startActivity(mIntent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a project there is nothing to reload. With one, a project change that just
        // loaded everything skips one reload and clears the flag; otherwise bids and today's
        // activity are fetched again.
        if (projectBean != null) {
            if (isHandRefresh) {
                isHandRefresh = false;
            } else {
                getBidsData(projectBean);
                homeLogic.getTodayWorkInfo(projectBean.getId(), R.id.get_today_dynamic);   //获取底部今日施工动态数据
            }
        }
        // Counts refresh only when the fragment was paused before, not on the first resume.
        if (isRefresh) {
            getHomeNewMsgCount();
        }
    }

    /**
     * 更新标段数据
     *
     * @param message
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventPost(Message message) {
        // The event is sticky, so a project posted before this fragment subscribed is still
        // delivered. The flag stops the following onResume from repeating the bid and activity
        // requests just sent here.
        if (message.what == R.id.update_project && message.obj != null) {
            isHandRefresh = true;
            projectBean = (ProjectBean) message.obj;
            // 获取标段
            getBidsData(projectBean);
            //底部今日施工动态数据, 主动切换的时候需要刷新
            homeLogic.getTodayWorkInfo(projectBean.getId(), R.id.get_today_dynamic);
            getHomeNewMsgCount();
        }
        // 项目菜单
        if (message.what == R.id.get_pro_menu && message.obj != null) {
            // The menu tree arrives as a list of top-level MenuBeans, and only the children of the
            // "日常管理" entry are shown.
            homeMenuBeanList = (List<MenuBean>) message.obj;
            showMoudleRecycler(homeMenuBeanList);
        }
    }

    /**
     * 收到推送
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveNewmsg(SimpleHandleEvent message) {
        // A push only refreshes the message count. Since msgFlag is not reset, the badge is
        // recomputed straight away once the first three counts have arrived.
        if (message != null && "tag_receive_new_msg".equals(message.getObj())) {
            homeLogic.getNewMsgCount(R.id.get_new_msg_count);//消息
        }
    }

    // 项目菜单展示
    private void showMoudleRecycler(List<MenuBean> list) {
        if (list != null) {
            xmDataList.clear();
            // Every top-level entry named "日常管理" adds its children, so two such entries would be
            // concatenated.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getMenuName().equals("日常管理")) {
                    xmDataList.addAll(list.get(i).getChildren());
                    xmAdapter.notifyDataSetChanged();
                }
            }


            // The module area is hidden when the grid is empty, and the same empty check is stored
            // as "is_shuiwen" for use elsewhere.
            Swmoudle.setVisibility(xmDataList.isEmpty() ? View.GONE : View.VISIBLE);


            // 保存功能
            baseInfoSP.saveInfo(getContext(), "is_shuiwen", !xmDataList.isEmpty());
        }
    }

    // 根据bid查询拌合站
    private void getBhzInfoByBid(BidsBean bidsBean) {
        Map<String, String> map = new HashMap<>();
        // Queries by the bid id; the reply comes back under get_bh_by_bid and is passed to
        // setTimeandType.
        map.put("bid", bidsBean.getId());
        homeLogic.getBhzInfoByBid(map, R.id.get_bh_by_bid);
    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        // Each reply is cast to BaseResult. Only replies whose success field is the string "true"
        // are handled; any other reply changes nothing here.
        BaseResult baseResult = (BaseResult) msg.obj;
        if ("true".equals(baseResult.getSuccess())) {
            if (msg.what == R.id.get_bids_by_pid) {// 获取标段列表
                // The list is cleared first, so an empty or null reply leaves no bids from an
                // earlier project.
                bidsBeanList.clear();
                if (baseResult.getData() != null) {
                    bidsBeanList.addAll((List<BidsBean>) baseResult.getData());
                }
                if (bidsBeanList.size() > 0) {
                    // 初始化选择框
                    initCustomPickerDialog(bidsBeanList);

                    // The first bid becomes the default choice and its stations are requested. The
                    // whole list is cached as JSON under "home_bid_data" and that key is removed
                    // when there are no bids.
                    SharedPrefsUtil.putValue(getActivity(), "option_bid", bidsBeanList.get(0).getId());
                    // 获取标段下所有拌合站
                    getBhzInfoByBid(bidsBeanList.get(0));
                    String bidsListSp = gson.toJson(bidsBeanList);
                    SharedPrefsUtil.putValue(getActivity(), "home_bid_data", bidsListSp);
                } else {
                    setUnkonwn();
                    SharedPrefsUtil.clearData(getActivity(), "home_bid_data");
                }
            } else if (msg.what == R.id.get_bh_by_bid) {// 根据bid查询拌合站
                byBidBeanList.clear();
                if (baseResult.getData() != null) {
                    // Stations are only processed when data is non-null; an empty list still goes
                    // to setTimeandType.
                    byBidBeanList.addAll((List<ByBidBean>) baseResult.getData());
                    // 筛选时间
                    setTimeandType(byBidBeanList);
                }
            }
            // 今日施工动态
            else if (msg.what == R.id.get_today_dynamic) {
                TodayBean data = (TodayBean) baseResult.getData();

                // 今日施工动态------初始化(为空时)
                tvTenderName.setText("--");//标段名称
                tvStartDate.setText("--");//开始时间
                tvStartPileNo.setText("--");//开始桩号
                tvUpOrDown.setText("--");//方向
                tvConstructionLane.setText("--");//面层施工号码

                // When data itself is null, the banner is not rebuilt and keeps its earlier pages
                // while the text shows dashes.
                if (data != null) {
                    dynamicBeanList.clear();
                    if (data.getList() != null) {
                        dynamicBeanList.addAll(data.getList());
                    }

                    // 初始化Banner
                    initBanner(dynamicBeanList.size());

                    if (data.getList() != null && data.getList().size() > 0) {
                        // The text starts on the first record because onPageSelected may not fire
                        // for the initial page.
                        DynamicBean dynamicBean1 = dynamicBeanList.get(0);
                        tvTenderName.setText(dynamicBean1.getBiaoduanName());//标段名称
                        tvStartDate.setText(dynamicBean1.getStartDate());//开始时间
                        tvStartPileNo.setText(dynamicBean1.getPlanStartZh());//开始桩号
                        tvUpOrDown.setText(dynamicBean1.getUpDown());//方向
                        tvConstructionLane.setText(dynamicBean1.getWorkLane());// 面层施工号码
                    }
                }

            }
            //待处理条数
            else if (msg.what == R.id.get_wait_pro) {
                ScheduleBean data = (ScheduleBean) baseResult.getData();
                dealCount = 0;
                checkCount = 0;
                if (data != null && data.getRecords() != null && data.getRecords().size() > 0) {
                    // Above 99 records the label shows "99+" and the badge contribution is capped
                    // at 99; for example, 150 records give "99+" and 99.
                    if (data.getRecords().size() > 99) {
                        msgCount = "99+";
                        msgDaiban = "99";
                    } else {
                        msgCount = String.valueOf(data.getRecords().size());
                        msgDaiban = String.valueOf(data.getRecords().size());
                    }

                    List<ScheduleBean.RecordsBean> records = data.getRecords();
                    for (int i = 0; i < records.size(); i++) {
                        // For example, 5 records of which 3 have isprocessed 0 or 3 give dealCount
                        // 3 and checkCount 2.
                        if (records.get(i).getIsprocessed() == 0 || records.get(i).getIsprocessed() == 3) {
                            dealCount++;
                        } else {
                            checkCount++;
                        }
                    }
                } else {
                    //待处理消息为0
                    msgCount = "";
                    msgDaiban = "0";
                }

                if (!TextUtils.isEmpty(msgCount)) {// 新消息框
                    // A notification is raised only the first time a project has pending records,
                    // with text such as "已产生5条预警, 待处理3条, 待审核2条". Zero-count parts are left out of
                    // the text. The key is then stored so later refreshes stay silent.
                    if (!mapValue.containsKey("projectId_" + homeLogic.getSProject().getId())) {
                        String ddName = dealCount == 0 ? "" : (", 待处理" + dealCount + "条");
                        String dsName = checkCount == 0 ? "" : (", 待审核" + checkCount + "条");
                        UserUtil.notification(getActivity(), getResources().getString(R.string.app_name),
                                "预警消息", "已产生" + data.getRecords().size() + "条预警" + ddName + dsName, ((HomeFragmentActivity) getActivity()).getProPos());
                    }
                    mapValue.put("projectId_" + homeLogic.getSProject().getId(), "true");
                }

                if (!AppUtil.isEmpty(msgCount)) {
                    //消息个数
                    tvToHandleMsgShow.setVisibility(View.VISIBLE);
                    // The "99+" label is widened to 24 by 13 dp and shifted back 15 dp to fit
                    // three characters.
                    if (msgCount.equals("99+")) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvToHandleMsgShow.getLayoutParams();
                        layoutParams.width = DisplayUtil.dpTopx(24);
                        layoutParams.height = DisplayUtil.dpTopx(13);
                        layoutParams.setMarginStart(DisplayUtil.dpTopx(-15));
                        tvToHandleMsgShow.setLayoutParams(layoutParams);
                    }
                    tvToHandleMsgShow.setText(msgCount);
                } else {
                    tvToHandleMsgShow.setVisibility(View.GONE);
                }
                // Each of the three count replies calls getLaunchNum, even when its count is zero.
                getLaunchNum();
            }
            //消息个数
            else if (msg.what == R.id.get_new_msg_count) {
                String data = (String) baseResult.getData();
                // An empty or "0" reply hides the label and stores "0", which keeps the badge sum
                // parseable.
                if (!AppUtil.isEmpty(data) && !"0".equals(data)) {
                    //消息个数
                    tvNewMsgShow.setVisibility(View.VISIBLE);
                    tvNewMsgShow.setText(data);
                    msgXiaoxi = data;
                } else {
                    //消息个数
                    tvNewMsgShow.setVisibility(View.GONE);
                    msgXiaoxi = "0";
                }
                getLaunchNum();
            }
            //预警
            else if (msg.what == R.id.get_alert_data_count) {
                String data = (String) baseResult.getData();
                if (!AppUtil.isEmpty(data) && !"0".equals(data)) {
                    //预警个数
                    tvWarningMsgShow.setVisibility(View.VISIBLE);
                    tvWarningMsgShow.setText(data);
                    msgYujing = data;
                } else {
                    //预警个数
                    tvWarningMsgShow.setVisibility(View.GONE);
                    msgYujing = "0";
                }
                getLaunchNum();
            } else if (msg.what == R.id.get_warning_handle_rate) {
                String data = (String) baseResult.getData();
                // The rate text is inserted into the current_warning_handle_rate format string as
                // returned.
                tvWarningHandleRate.setText(getString(R.string.current_warning_handle_rate, data));
            }
        }
    }

    // 获取应用图标数字
    public void getLaunchNum() {
        msgFlag++;
        // The app badge is set once at least three count replies (to-do, warning, message) have
        // arrived since getHomeNewMsgCount reset msgFlag to 0, and again on each later reply; a
        // failed reply never calls this. Each msg* string must hold a plain integer
        // here, so the to-do count uses "99" rather than "99+" and zero counts are stored as "0";
        // for example 99 to-do, 3 warnings and 5 messages give a badge of 107.
        if (msgFlag >= 3) {
            int count = Integer.parseInt(msgDaiban) + Integer.parseInt(msgYujing) + Integer.parseInt(msgXiaoxi);
            ShortcutBadger.applyCount(getActivity(), count);
        }
    }

    // 获取时间type类型
    private void setTimeandType(List<ByBidBean> byBidBeanList) {
        List<String> time = new ArrayList<>();
        List<String> type = new ArrayList<>();
        // Only records with a non-empty time or type name are added. An empty station list instead
        // yields a single text_unkonwn entry in each list.
        if (byBidBeanList.size() > 0) {
            for (int i = 0; i < byBidBeanList.size(); i++) {
                ByBidBean byBidBean = byBidBeanList.get(i);
                if (!TextUtils.isEmpty(byBidBean.getDTime())) {
                    time.add(byBidBean.getDTime());
                }
                if (!TextUtils.isEmpty(byBidBean.getTypeName())) {
                    type.add(byBidBean.getTypeName());
                }
            }
        } else {
            time.clear();
            type.clear();
            time.add(getResources().getString(R.string.text_unkonwn));
            type.add(getResources().getString(R.string.text_unkonwn));
        }
    }

    private void setUnkonwn() {
        // Each list gets a single text_unkonwn entry; init calls this first, and the bid reply
        // calls it when no bids come back.
        List<String> time = new ArrayList<>();
        List<String> type = new ArrayList<>();
        time.add(getResources().getString(R.string.text_unkonwn));
        type.add(getResources().getString(R.string.text_unkonwn));
    }
}
