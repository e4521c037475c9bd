/*
 * Lists pending mixing-production or front-site clock-in records in a paged, pull-to-refresh list,
 * and opens a detail screen for a tapped record. The menu entry from the launching intent decides
 * which CheckLogic request getDataList sends. Both replies are handled in onSuccessResponse, which
 * fills bhClockBeans, the list shared with ClockInAdapter. The field current holds the 1-based
 * page: refresh resets it to 1, load-more increments it, and a failed request steps it back.
 * initToolbar must run before init, because it creates the title builder and reads the
 * notification message id that init and setTitleName consult.
 */
package com.alvivik.road.construction.lib.ui.home.clockin;

import android.content.Intent;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.R2;
import com.alvivik.road.construction.lib.base.BasePageBean;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.home.FragmentAdapter;
import com.alvivik.road.construction.lib.ui.home.check.CheckLogic;
import com.alvivik.road.construction.lib.ui.home.clockin.adapter.ClockInAdapter;
import com.alvivik.road.construction.lib.ui.home.clockin.adapter.TabClockAdapter;
import com.alvivik.road.construction.lib.ui.home.clockin.bean.BhClockBean;
import com.alvivik.road.construction.lib.ui.home.clockin.bean.SignBean;
import com.alvivik.road.construction.lib.ui.home.clockin.bean.SignRecordsBean;
import com.alvivik.road.construction.lib.ui.home.clockin.bean.TabClockBean;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * @description 拌和站 摊铺机
 */
public class FontConstrClockActivity extends BaseRoadConstructionActivity {

    @BindView(R2.id.recycler_list)
    SuperRecyclerView recyclerView;
    private List<Fragment> fragmentList = new ArrayList<>();
    private TabClockAdapter tabClockAdapter;
    private List<TabClockBean> tabList = new ArrayList<>();
    private List<SignBean> signBeans = new ArrayList<>();
    private ClockInAdapter clockInAdapter;
    private FragmentAdapter fragmentAdapter;
    /**
     * 首页传递过来的 icon type
     */
    private MenuBean menuBean;
    /**
     * 版段id
     */
    private String biaoduanId = "";

    private CheckLogic checkLogic;
    private SignBean signBean;

    private String endDate = "";
    private String startDate = "";
    private String state = "1";
    private BaseActivity.TitleBuilder titleBuilder;
    /**
     * The 1-based number of the last requested page. A value of 1 tells the reply handler to
     * replace the list rather than append to it.
     */
    private int current = 1;
    /**
     * The number of records requested per page.
     */
    private int pageSize = 100;

    /**
     * Intent extra key for a notification message id. When it is present, the title gets a detail
     * suffix and the records button is hidden.
     */
    public static final String TAG_MSG_ID = "tag_msg_id";
    private String notifiyMsgId = "";
    private List<BhClockBean> bhClockBeans = new ArrayList<>();
    /**
     * Set when the first list reply arrives; onResume reloads only after that.
     */
    private boolean isInit = false;

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_mixture_transport_list;
    }

    @Override
    public void init() {
        checkLogic = (CheckLogic) registLogic(new CheckLogic(this, mContext));
        menuBean = (MenuBean)getIntent().getSerializableExtra("home_menu_data");
        // The first page is requested before the adapter is set up, and its reply is handled in
        // onSuccessResponse.
        getDataList();
        if (!TextUtils.isEmpty(notifiyMsgId)) {
            setTitleName(menuBean.getMenuName() + "详情");
        } else {
            setTitleName(menuBean.getMenuName());
        }
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                current = 1;
                getDataList();
            }

            @Override
            public void onLoadMore() {
                current++;
                getDataList();
            }
        });
        clockInAdapter = new ClockInAdapter(mContext, bhClockBeans);
        clockInAdapter.setTypeName(menuBean.getMenuIcon());
        recyclerView.setAdapter(clockInAdapter);
        clockInAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The list reads index position - 1, so position 1 maps to the first record in
                // bhClockBeans.
                if (bhClockBeans.get(position - 1) instanceof BhClockBean) {
                    // The record and the menu entry are sent under the keys that
                    // ClockDetailActivity reads.
                    Intent intent = new Intent(mContext, ClockDetailActivity.class);
                    intent.putExtra("home_menu_data", menuBean);
                    intent.putExtra("fragment_data_bean", (Serializable) bhClockBeans.get(position - 1));
                    startActivity(intent);
                }
            }
        });
    }

    private void getDataList() {
        // Only the icon "icon_home_bhdk" picks the mixing-production query. Any other icon, or a
        // null menu entry, falls through to the front-site query. Each query uses its own request
        // id, so the reply handlers can tell them apart.
        if (menuBean != null && menuBean.getMenuIcon().equals("icon_home_bhdk")) { //拌合生产
            //拌合生产
            checkLogic.waitSignPage(String.valueOf(current), String.valueOf(pageSize), R.id.get_today_dynamic);
        } else {
            //前场施工打卡
            checkLogic.waitTpSignPage(String.valueOf(current), String.valueOf(pageSize), R.id.get_check_data_list);
        }
    }

    /**
     * Discards the old tabs, then builds one tab per index. Only the first tab is selected and
     * only the last gets tab type 1; for example, 3 gives selections true, false, false and types
     * 0, 0, 1.
     */
    private void initTabLayout(int pageSize) {
        tabList.clear();
        for (int i = 0; i < pageSize; i++) {
            TabClockBean tabClockBean = new TabClockBean();
            if(i==0){
                tabClockBean.setSelect(true);
            }else{
                tabClockBean.setSelect(false);
            }
            if(i==pageSize-1){
                tabClockBean.setTabType(1);
            }else{
                tabClockBean.setTabType(0);
            }
            tabList.add(tabClockBean);
        }
    }

    private void refreshTab(int positon) {
        if (tabList.size() > 0) {
            for (TabClockBean clockBean : tabList) {
                clockBean.setSelect(false);
            }
            tabList.get(positon).setSelect(true);
            tabClockAdapter.notifyDataSetChanged();
        }
    }

    private void setTitleName(String name) {
        // The records button is shown only when no notification message id is set. It opens
        // StaticClockActivity for the same menu entry.
        titleBuilder.setShowToolbar(true)
            .setShowBackEnable()
            .setTitle(name)
            .setShowRightImgEnable(TextUtils.isEmpty(notifiyMsgId))
            .setRightDrawableId(R.mipmap.icon_query_records)
            .setOnRightImgClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {   //记录
                    Intent intent = new Intent(mContext, StaticClockActivity.class);
                    intent.putExtra("home_menu_data", menuBean);
                    startActivity(intent);
                }
            })
            .build();
    }

    @Override
    protected void initToolbar() {
        titleBuilder = new BaseActivity.TitleBuilder(mContext);
        notifiyMsgId = getIntent().getStringExtra(TAG_MSG_ID);
        // Placeholder title; init replaces it with the menu name.
        setTitleName("前场施工打卡");
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult baseResult = (BaseResult)msg.obj;
        if (msg.what == R.id.get_qc_page_list) {
            signBeans = ((SignRecordsBean)baseResult.getData()).getRecords();
            if (signBeans.size() > 0) {
                initTabLayout(signBeans.size() + 1);
                tabClockAdapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(0);
            }
        } else if (msg.what == R.id.get_qc_detail) {
            signBean = (SignBean)baseResult.getData();
        } else if (msg.what == R.id.get_today_dynamic || msg.what == R.id.get_check_data_list) {
            isInit = true;
            // Both loading indicators are stopped whenever a list reply arrives, whether or not it
            // has records.
            recyclerView.completeLoadMore();
            recyclerView.completeRefresh();
            BasePageBean basePageBean = (BasePageBean)baseResult.getData();
            // A non-empty page 1 replaces the list, and later non-empty pages are appended. An
            // empty page 1 clears the list and marks that there is no more data, while an empty
            // later page leaves the list as it is.
            if (basePageBean != null && basePageBean.getRecords() != null && basePageBean.getRecords().size() > 0) {
                if (current == 1) {
                    bhClockBeans.clear();
                }
                bhClockBeans.addAll(basePageBean.getRecords());
            } else {
                if (current == 1) {
                    bhClockBeans.clear();
                    recyclerView.setNoMore(true);
                }
            }
            clockInAdapter.notifyDataSetChangedRefresh();
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        if (msg.what == R.id.get_today_dynamic || msg.what == R.id.get_check_data_list || isNetErrorCode(msg.what)) {
            recyclerView.completeLoadMore();
            recyclerView.completeRefresh();
            // Undoing the increment makes the next load-more ask for the same page again. For
            // example, a failed page 3 sets current back to 2, and the next load-more requests 3
            // once more. A failed refresh leaves current at 1.
            if (current > 1) {
                current--;
            }
        }
    }

    @Override
    protected void afterReloginAction(List<Integer> afterLoginRequestCodeList) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 when the screen returns, for example from the detail screen. isInit
        // stays false until the first reply arrives, so a resume before that does not repeat the
        // request init already sent.
        if (isInit) {
            current = 1;
            getDataList();
        }
    }
}
