/*
 * Shows the project's devices in a list, with a total count and an online count, filtered by a
 * tender and a device type picked from two popup filter layouts. init registers a ScoreLogic,
 * fills the type filter with fixed entries and sets up the list. It then asks for the tender list
 * and the device list. A click on either filter stores the chosen entry and asks for the device
 * list again. Both replies come back to onSuccessResponse, which uses msg.what to either refill
 * the tender filter or replace the device rows and recount them.
 */
package com.alvivik.road.construction.lib.ui.query.device;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.R2;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.home.bean.BidsBean;
import com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.bean.FixedPopupItemBean;
import com.alvivik.road.construction.lib.ui.query.device.adapter.DeviceOnlineAdapter;
import com.alvivik.road.construction.lib.ui.query.device.bean.BicycleInfoBean;
import com.alvivik.road.construction.lib.ui.query.score.ScoreLogic;
import com.alvivik.road.construction.lib.ui.view.popup.PopupViewFilterLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class DeviceManagerActivity extends BaseRoadConstructionActivity {

    @BindView(R2.id.filter_layout_tender)
    PopupViewFilterLayout filterLayoutTender;
    @BindView(R2.id.filter_layout_type)
    PopupViewFilterLayout filterLayoutType;
    @BindView(R2.id.tv_online_machine_count)
    TextView tvOnlineMachineCount;
    @BindView(R2.id.tv_sum_count)
    TextView tvSumCount;
    @BindView(R2.id.recycler_view_list)
    SuperRecyclerView recyclerViewBicycle;
    /**
     * Backs the tender popup; once the tender reply has arrived, index 0 holds the placeholder
     * entry, so a click position maps straight to an index here.
     */
    private List<BidsBean> bidsBeanList = new ArrayList<>();
    /**
     * Kept in the same order it was handed to filterLayoutType, because the type click handler
     * reads entries back by popup position.
     */
    private List<FixedPopupItemBean> fixedPopupItemBeanList = new ArrayList<>();
    /**
     * Rows shown by bicycleInfoAdapter; this one instance is refilled on each device reply and
     * never reassigned.
     */
    private List<BicycleInfoBean> bicycleInfoBeanList = new ArrayList<>();
    private ScoreLogic scoreLogic;
    /**
     * Stays null until a tender is clicked; while null, getOnlineDeviceList sends an empty
     * contract id.
     */
    private BidsBean selectTender = null;//当前选中的标段
    /**
     * Stays null until a type is clicked; while null, an empty type is sent, which is the same id
     * the first type entry carries.
     */
    private FixedPopupItemBean selectTypeBean = null;
    private DeviceOnlineAdapter bicycleInfoAdapter;


    @Override
    protected void afterReloginAction(List<Integer> actions) {

    }

    @Override
    public int getLayoutID() {
        return R.layout.road_fragment_bicycle_manage;
    }

    @Override
    public void init() {
        // Each request below passes a resource id, and onSuccessResponse compares that id with
        // msg.what to choose its branch, so the logic object must exist before any request is
        // made.
        scoreLogic = (ScoreLogic) registLogic(new ScoreLogic(this, mContext));
        filterLayoutTender.setOnPopupViewItemClickListener(new PopupViewFilterLayout.OnPopupViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes bidsBeanList directly, so position 0 picks the placeholder
                // and any later position picks a returned tender.
                selectTender = bidsBeanList.get(position);
                getOnlineDeviceList();
            }
        });

        // The type filter is fixed: an entry with an empty id comes first, then three device types
        // with ids "1" to "3"; clicking position 2, for example, sends onlineType "2".
        FixedPopupItemBean bean = new FixedPopupItemBean();
        bean.setFixedName("全部");
        bean.setId("");
        fixedPopupItemBeanList.add(bean);
        FixedPopupItemBean bean1 = new FixedPopupItemBean();
        bean1.setFixedName("拌和站");
        bean1.setId("1");
        fixedPopupItemBeanList.add(bean1);
        FixedPopupItemBean bean2 = new FixedPopupItemBean();
        bean2.setFixedName("摊铺机");
        bean2.setId("2");
        fixedPopupItemBeanList.add(bean2);
        FixedPopupItemBean bean3 = new FixedPopupItemBean();
        bean3.setFixedName("压路机");
        bean3.setId("3");
        fixedPopupItemBeanList.add(bean3);

        // The list is complete before the popup receives it, because click positions are read back
        // from this same list.
        filterLayoutType.singleAdapterNotifyDataSetChanged(fixedPopupItemBeanList);
        filterLayoutType.setOnPopupViewItemClickListener(new PopupViewFilterLayout.OnPopupViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectTypeBean = fixedPopupItemBeanList.get(position);
                getOnlineDeviceList();
            }
        });

        // 设置布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewBicycle.setLayoutManager(layoutManager);
        // Paging and pull-to-refresh are both off, so each device reply replaces the whole list
        // rather than adding a page.
        recyclerViewBicycle.setLoadMoreEnabled(false);
        // 设置下拉刷新是否可用
        recyclerViewBicycle.setRefreshEnabled(false);
        bicycleInfoAdapter = new DeviceOnlineAdapter(mContext, bicycleInfoBeanList);
        recyclerViewBicycle.setAdapter(bicycleInfoAdapter);
        bicycleInfoAdapter.notifyDataSetChangedRefresh();
        // The tender filter stays empty until this reply fills it in onSuccessResponse.
        scoreLogic.getTenderListByProjectId(R.id.get_bids_by_pid);//获取标段
        showProgress();
        getOnlineDeviceList();
    }


    /**
     * 所有设备在线列表
     */
    private void getOnlineDeviceList() {
        //设备在线参数
        String contractId = selectTender == null ? "" : selectTender.getId();
        // Unset filters become empty strings; with no tender clicked and type position 3 chosen,
        // for example, the call gets contractId "" and onlineType "3".
        String onlineType = selectTypeBean == null ? "" : selectTypeBean.getId();
        // The reply is handled in onSuccessResponse under this same id.
        scoreLogic.getOnlineDeviceList(contractId, onlineType, R.id.get_online_device_list);

    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        // Runs for every reply, whichever request it answers.
        recyclerViewBicycle.completeRefresh();
        BaseResult results = (BaseResult) msg.obj;
        if (msg.what == R.id.get_bids_by_pid) {//查询标段列表 完成
            // Rebuilt from scratch on each reply: a placeholder with only a name comes first as
            // the all-tenders choice, then any returned tenders follow; when the reply data is
            // null, only the placeholder remains.
            bidsBeanList.clear();
            BidsBean bean = new BidsBean();
            bean.setProjectName("全部");//标段名称
            bidsBeanList.add(bean);
            if (results.getData() != null) {
                bidsBeanList.addAll((List<BidsBean>) results.getData());
            }
            filterLayoutTender.singleAdapterNotifyDataSetChanged(bidsBeanList);
        } else if(msg.what == R.id.get_online_device_list){//设备在线列表 完成
            List<BicycleInfoBean> bicycleInfoBeans = (List<BicycleInfoBean>) results.getData();
            //总数
            tvSumCount.setText(String.valueOf(bicycleInfoBeans.size()));
            // Refilled in place rather than replaced, since the adapter was built with this list
            // instance, and the adapter is then notified.
            bicycleInfoBeanList.clear();
            bicycleInfoBeanList.addAll(bicycleInfoBeans);
            bicycleInfoAdapter.notifyDataSetChangedRefresh();
            //在线数
            int onlineSum = 0;
            // Counts rows whose online flag is exactly the string "true"; a null or any other
            // value counts as offline, so flags "true", "false" and null give 1 online out of a
            // total of 3.
            for (int i = 0; i < bicycleInfoBeanList.size(); i++) {
                Object object = bicycleInfoBeanList.get(i);
                if (object instanceof BicycleInfoBean) {
                    String sign = ((BicycleInfoBean) object).getOnline();
                    if("true".equals(sign)){
                        onlineSum += 1;
                    }
                }
            }
            tvOnlineMachineCount.setText(String.valueOf(onlineSum));
        }

    }

    @Override
    protected void initToolbar() {
        // Shows the toolbar with a back button and a fixed title.
        new BaseActivity.TitleBuilder(mContext).setShowToolbar(true).setShowBackEnable()
                .setTitle("设备在线管理").build();
    }
}
