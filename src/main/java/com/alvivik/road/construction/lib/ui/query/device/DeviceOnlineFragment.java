/*
 * A fragment that lists the project's devices with total and online counts, filtered by tender and
 * device type through two popup layouts. init creates the ScoreLogic with the host activity as
 * context, fills the type popup, configures the list and sends the tender and device requests.
 * Clicks on either popup update selectTender or selectTypeBean and resend the device request from
 * those selections. Replies arrive in onResponse, keyed by msg.what, where they either rebuild the
 * tender popup or replace the rows and recount them.
 */
package com.alvivik.road.construction.lib.ui.query.device;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.R2;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionFragment;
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

public class DeviceOnlineFragment extends BaseRoadConstructionFragment {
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
     * After the tender reply, index 0 is the placeholder, so popup positions index this list
     * directly.
     */
    private List<BidsBean> bidsBeanList = new ArrayList<>();
    /**
     * The type click handler reads entries by position, so this order must match what the popup
     * was given.
     */
    private List<FixedPopupItemBean> fixedPopupItemBeanList = new ArrayList<>();
    /**
     * Shown by bicycleInfoAdapter; cleared and refilled in place on each device reply.
     */
    private List<BicycleInfoBean> bicycleInfoBeanList = new ArrayList<>();
    private ScoreLogic scoreLogic;
    /**
     * While this is null, the device request sends an empty contract id.
     */
    private BidsBean selectTender = null;//当前选中的标段
    /**
     * While this is null, the type sent is empty, the same id the first type entry carries.
     */
    private FixedPopupItemBean selectTypeBean = null;
    private DeviceOnlineAdapter bicycleInfoAdapter;


    @Override
    protected void afterReloginAction(List<Integer> actions) {

    }

    @Override
    public int getContentView() {
        return R.layout.road_fragment_bicycle_manage;
    }

    @Override
    public void init() {
        // Request ids passed below come back as msg.what in onResponse, where they select the
        // branch.
        scoreLogic = (ScoreLogic) registLogic(new ScoreLogic(this, getActivity()));
        filterLayoutTender.setOnPopupViewItemClickListener(new PopupViewFilterLayout.OnPopupViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position 0 selects the placeholder; later positions select returned tenders.
                selectTender = bidsBeanList.get(position);
                getOnlineDeviceList();
            }
        });

        // Four fixed entries: an empty id first, then ids "1", "2" and "3" for the three device
        // types; choosing position 1, for example, sends onlineType "1".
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

        // The list is finished before the popup gets it, since clicks are resolved against it.
        filterLayoutType.singleAdapterNotifyDataSetChanged(fixedPopupItemBeanList);
        filterLayoutType.setOnPopupViewItemClickListener(new PopupViewFilterLayout.OnPopupViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectTypeBean = fixedPopupItemBeanList.get(position);
                getOnlineDeviceList();
            }
        });

        // 设置布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewBicycle.setLayoutManager(layoutManager);
        // With paging and pull-to-refresh off, each device reply replaces every row.
        recyclerViewBicycle.setLoadMoreEnabled(false);
        // 设置下拉刷新是否可用
        recyclerViewBicycle.setRefreshEnabled(false);
        bicycleInfoAdapter = new DeviceOnlineAdapter(getActivity(), bicycleInfoBeanList);
        recyclerViewBicycle.setAdapter(bicycleInfoAdapter);
        bicycleInfoAdapter.notifyDataSetChangedRefresh();
        // Until this reply arrives, the tender popup has no entries.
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
        // Unset filters become empty strings; a tender clicked with type unset sends that tender's
        // id and onlineType "".
        String onlineType = selectTypeBean == null ? "" : selectTypeBean.getId();
        scoreLogic.getOnlineDeviceList(contractId, onlineType, R.id.get_online_device_list);

    }

    @Override
    protected void onResponse(Message msg) {
        super.onResponse(msg);
        // Called on every reply, whatever the request.
        recyclerViewBicycle.completeRefresh();
        BaseResult results = (BaseResult) msg.obj;
        if (msg.what == R.id.get_bids_by_pid) {//查询标段列表 完成
            // Rebuilt on each reply, with the all-tenders placeholder first; null data leaves only
            // the placeholder.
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
            // Updated in place because the adapter was constructed with this list.
            bicycleInfoBeanList.clear();
            bicycleInfoBeanList.addAll(bicycleInfoBeans);
            bicycleInfoAdapter.notifyDataSetChangedRefresh();
            //在线数
            int onlineSum = 0;
            // Only a flag equal to the string "true" counts as online, so null is offline; for
            // example, three rows flagged "true", "true" and "false" show 2 online out of 3.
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
    public void setUserVisibleStatus(boolean userVisibleStatus) {

    }
}
