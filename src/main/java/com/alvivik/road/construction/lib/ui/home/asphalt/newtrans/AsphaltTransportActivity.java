/*
 * Shows a paged list of transport records in a SuperRecyclerView, with a right-side drawer for
 * filtering by company, start date and end date. init wires the pickers and the adapter, then
 * requests the first page and the company list through AsphaltTransportLogic. onSuccessResponse
 * and onErrorResponse branch on msg.what, using the same R.id values passed with each request.
 * queryTransportListParam is the shared state across these paths: refresh and the filter button
 * reset its page to 1, load-more increments it, and a failed list request rolls it back.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.newtrans;

import android.content.Intent;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BasePageBean;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.ui.home.asphalt.newtrans.adapter.TransportListAdapter;
import com.alvivik.road.construction.lib.ui.home.asphalt.newtrans.bean.QueryTransportListParam;
import com.alvivik.road.construction.lib.ui.home.asphalt.newtrans.bean.TransportBean;
import com.alvivik.road.construction.lib.ui.home.bean.GysBean;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.alvivik.road.construction.lib.ui.util.TimeUtils;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 沥青运输拉运列表
 */

public class AsphaltTransportActivity extends BaseRoadConstructionActivity implements SuperRecyclerView.LoadingListener {

    /**
     * These fields are package-private and non-final because AsphaltTransportActivity_ViewBinding
     * assigns them directly and sets them back to null in unbind.
     */
    DrawerLayout drawerLayout;
    View layoutRightFilter;
    FormActionLayout formChooseCompany;
    FormActionLayout formStart;
    FormActionLayout formEnd;
    SuperRecyclerView recyclerView;

    private AsphaltTransportLogic asphaltTransportLogic;

    private MenuBean menuBean;

    /**
     * The picker's options1 index is used directly as an index into this list, so its order must
     * match the list passed to formChooseCompany.notifyDataSetChanged.
     */
    private List<GysBean> gysBeanList = new ArrayList<>();
    /**
     * Null means no company filter, and onClick then sends an empty gys.
     */
    private GysBean selectGysBean = null;

    /**
     * The adapter is built over this same list instance, so responses change it in place with
     * clear and addAll rather than replacing it.
     */
    private List<TransportBean> transportBeanList = new ArrayList<>();
    private TransportListAdapter transportListAdapter;
    private QueryTransportListParam queryTransportListParam;

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_asphalt_transport;
    }

    @Override
    public void init() {

        // The logic object is created with mContext passed twice and registered before any request
        // is made through it.
        asphaltTransportLogic = (AsphaltTransportLogic) registLogic(new AsphaltTransportLogic(mContext, mContext));

        formChooseCompany.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int options2, int options3, View view) {
                // Ignores a selection while the company list is still empty, so get(options1)
                // cannot run on an empty list.
                if (!gysBeanList.isEmpty()) {
                    selectGysBean = gysBeanList.get(options1);
                    formChooseCompany.setShowText(selectGysBean.getName());
                }
            }

            @Override
            public boolean isNeedShowDialog() {
                // The picker always opens, even before the company list has arrived. The guard
                // above covers that case.
                return true;
            }
        });

        formStart.setOnTimePickViewListener(new FormActionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {
                // The chosen date is kept only as display text. onClick reads it back with
                // getShowText, so the format produced by TimeUtils.getTime is what is sent as
                // startDate and endDate. No check keeps the end date after the start date.
                formStart.setShowText(TimeUtils.getTime(date));
            }
        });

        formEnd.setOnTimePickViewListener(new FormActionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {
                formEnd.setShowText(TimeUtils.getTime(date));
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setLoadingListener(this);

        transportListAdapter = new TransportListAdapter(mContext, transportBeanList);
        recyclerView.setAdapter(transportListAdapter);
        // Draws the adapter once, with the list still empty, before any response arrives.
        transportListAdapter.notifyDataSetChangedRefresh();
        transportListAdapter.setOnDataItemClickListener(new BaseWithEmptyAdapter.OnDataItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions are one ahead of transportBeanList indexes. For example, clicking
                // position 3 opens element 2 of the list.
                TransportBean transportBean = transportBeanList.get(position - 1);


                Intent intent = new Intent(mContext, TransportDetailActivity.class);
                // TransportDetailActivity has to read the record id under the same "tag_record_id"
                // key.
                intent.putExtra("tag_record_id", transportBean.getId());
                startActivity(intent);
            }
        });

        queryTransportListParam = new QueryTransportListParam();
        // Page 1 with 10 rows per page. A current value of 1 is also what makes onSuccessResponse
        // replace the list rather than append to it.
        queryTransportListParam.current = 1;
        queryTransportListParam.size = 10;
        // The list and company requests are sent back to back without waiting. Each response is
        // told apart by its msg.what id.
        getAsphaltTransportList();

        asphaltTransportLogic.getCompanyList(R.id.get_company_list);
    }

    private void getAsphaltTransportList() {
        asphaltTransportLogic.getAsphaltTransportList(queryTransportListParam, R.id.get_asphalt_transport_list);
    }


    @Override
    protected void initToolbar() {

        // The extra may be missing, in which case the title falls back to an empty string.
        menuBean = (MenuBean) getIntent().getSerializableExtra("home_menu_data");

        new BaseActivity.TitleBuilder(mContext)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setTitle(menuBean == null ? "" : menuBean.getMenuName())
                .setShowRightAction(true)
                .setRightActionTxt(R.string.right_action_filter)
                .setOnRightActionClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The filter action toggles the right-hand drawer open or closed.
                        if (drawerLayout.isDrawerOpen(layoutRightFilter)) {
                            drawerLayout.closeDrawer(layoutRightFilter);
                        } else {
                            drawerLayout.openDrawer(layoutRightFilter);
                        }
                    }
                })
                .build();
    }

    /**
     * Reached through the binding's listener on choose_btn_sure. Any other view id does nothing.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.choose_btn_sure) {
            drawerLayout.closeDrawer(layoutRightFilter);
            // Copies the filter choices into the shared query and resets current to 1, so the
            // response replaces the list. The page size stays 10.
            queryTransportListParam.gys = selectGysBean == null ? "" : selectGysBean.getId();
            queryTransportListParam.startDate = formStart.getShowText();
            queryTransportListParam.endDate = formEnd.getShowText();
            queryTransportListParam.current = 1;
            getAsphaltTransportList();
        }
    }


    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        // Both completions are called whatever request finished, because this one handler serves
        // refresh, load-more and the company list.
        recyclerView.completeLoadMore();
        recyclerView.completeRefresh();
        BaseResult baseResult = (BaseResult) msg.obj;
        if (msg.what == R.id.get_asphalt_transport_list) {
            BasePageBean<TransportBean> basePageBean = (BasePageBean) baseResult.getData();
            List<TransportBean> filledStoreBeanList = basePageBean.getRecords();
            // Page 1 replaces the rows and later pages append. For example, a refresh gives 10
            // rows, and a load-more with current 2 adds 10 more for 20.
            if (queryTransportListParam.current == 1) {
                this.transportBeanList.clear();
            }
            this.transportBeanList.addAll(filledStoreBeanList);
            transportListAdapter.notifyDataSetChangedRefresh();
        } else if (msg.what == R.id.get_company_list) {
            // The new company list fully replaces the old one and is then pushed to the picker,
            // which keeps picker indexes aligned with gysBeanList.
            List<GysBean> gysBeanList = (List<GysBean>) baseResult.getData();
            this.gysBeanList.clear();
            this.gysBeanList.addAll(gysBeanList);
            formChooseCompany.notifyDataSetChanged(this.gysBeanList);
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        recyclerView.completeLoadMore();
        recyclerView.completeRefresh();

        // A failed first-page request empties the list. A failed load-more keeps the rows shown
        // and rolls current back, so the next load-more asks for the same page again.
        if (msg.what == R.id.get_asphalt_transport_list || isNetErrorCode(msg.what)) {
            // For example, if load-more fails with current 3, current drops to 2, and the next
            // onLoadMore sets it back to 3.
            if (queryTransportListParam.current > 1) {
                queryTransportListParam.current -= 1;
            } else {
                this.transportBeanList.clear();
                transportListAdapter.notifyDataSetChangedRefresh();
            }
        }
    }

    @Override
    protected void afterReloginAction(List<Integer> requestActionIdList) {
    }

    @Override
    public void onRefresh() {
        // Refresh keeps the current filter values and only resets the page.
        queryTransportListParam.current = 1;
        getAsphaltTransportList();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request is sent, and onErrorResponse lowers it again if
        // the request fails.
        queryTransportListParam.current += 1;
        getAsphaltTransportList();
    }
}
