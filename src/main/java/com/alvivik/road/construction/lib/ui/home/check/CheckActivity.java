/*
 * Shows a paged list of test results that can be narrowed by tender, start date, end date and two
 * dictionary-driven choices: asphalt type and test indicator. init wires up the filters and starts
 * the first list load along with the tender and asphalt-type dictionary loads. Each filter change
 * stores its value in a field and asks the recycler view to refresh, so the next getDataList sends
 * all current filters together. Replies arrive in onSuccessResponse and onErrorResponse, keyed by
 * the request id in msg.what. The page number in current is shared by the loading listener and
 * both handlers, which keep it in step.
 */
package com.alvivik.road.construction.lib.ui.home.check;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.R2;
import com.alvivik.road.construction.lib.ui.home.bean.BidsBean;
import com.alvivik.road.construction.lib.ui.home.check.adapter.CheckAdapter;
import com.alvivik.road.construction.lib.ui.home.check.bean.CheckBean;
import com.alvivik.road.construction.lib.ui.home.check.bean.DictDataBean;
import com.alvivik.road.construction.lib.ui.home.check.bean.SyjcDataBean;
import com.alvivik.road.construction.lib.ui.util.TimeUtils;
import com.alvivik.road.construction.lib.ui.view.popup.PopupViewFilterLayout;
import com.alvivik.road.construction.lib.ui.warning.bean.DealWithBean;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CheckActivity extends BaseActivity {

    @BindView(R2.id.pop_layout_tender)
    PopupViewFilterLayout popTender;
    @BindView(R2.id.pop_layout_date)
    PopupViewFilterLayout popStartDate;
    /**
     * This field is bound to the pop_layout_material view but is used as the end-date picker
     * throughout.
     */
    @BindView(R2.id.pop_layout_material)
    PopupViewFilterLayout popEndDate;
    @BindView(R2.id.pop_layout_more)
    PopupViewFilterLayout popMore;
    @BindView(R2.id.super_recycler_msg_list)
    SuperRecyclerView recyclerView;

    private CheckLogic checkLogic;
    private CheckAdapter checkAdapter;
    private List<CheckBean> checkBeans = new ArrayList<>();
    private List<BidsBean> bidsBeanList = new ArrayList<>();
    private List<DictDataBean> lqDictList = new ArrayList<>(); // 沥青类型
    private List<DictDataBean> jcDictList = new ArrayList<>(); // 检测指标
    /**
     * Filter values start empty and are sent as they stand. Each picker overwrites only its own
     * field, so earlier choices stay in effect across refreshes.
     */
    private String bid = ""; // 标段id
    private String typeDict = ""; // 沥青类型
    private String indexDict = ""; // 检测指标
    private String startDate = "";
    private String endDate = "";
    /**
     * Pages are 1-based. onRefresh resets current to 1 and onLoadMore advances it before
     * requesting, with size records per page.
     */
    private int current = 1;
    private int size = 10;
    /**
     * These are the left-hand groups of the more filter. Index 0 is asphalt type and index 1 is
     * test indicator, matching the switch cases in the more-filter listener.
     */
    private List<DealWithBean> leftList = new ArrayList<>();

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_check;
    }

    @Override
    public void init() {
        checkLogic = (CheckLogic) registLogic(new CheckLogic(this, mContext));
        popStartDate.setShowText("开始时间");
        popEndDate.setShowText("结束时间");
        popMore.setShowText("更多");
        // Sends the first page with every filter still empty, then the tender list and
        // asphalt-type dictionary requests.
        getDataList();
        getInitData();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setRefreshEnabled(true);
        recyclerView.setRefreshProgressStyle(13);
        recyclerView.setLoadingMoreProgressStyle(13);
        recyclerView.setRefreshing(true);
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
        checkAdapter = new CheckAdapter(mContext, checkBeans);
        recyclerView.setAdapter(checkAdapter);
        checkAdapter.notifyDataSetChanged();

        popTender.setOnPopupViewItemClickListener(new PopupViewFilterLayout.OnPopupViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes bidsBeanList, which is replaced when the tender reply
                // arrives and also fills this popup, so positions line up with the shown items.
                popTender.setShowText(bidsBeanList.get(position).getPickerViewText());
                bid = bidsBeanList.get(position).getId();
                recyclerView.setRefreshing(true);
            }
        });

        popStartDate.setOnTimePickViewListener(new PopupViewFilterLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View view) {
                // The date is formatted by TimeUtils.getTime and sent as that text. Nothing checks
                // that the start comes before the end.
                startDate = TimeUtils.getTime(date);
                popStartDate.setShowText(startDate);
                recyclerView.setRefreshing(true);
            }
        });

        popEndDate.setOnTimePickViewListener(new PopupViewFilterLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View view) {
                endDate = TimeUtils.getTime(date);
                popEndDate.setShowText(endDate);
                recyclerView.setRefreshing(true);
            }
        });

        // Marking the first group selected makes the more filter open on asphalt type. Its options
        // come from lqDictList, which stays empty until its dictionary reply arrives.
        DealWithBean lqBean = new DealWithBean("沥青类型");
        lqBean.setSelect(true);
        leftList.add(lqBean);

        DealWithBean jcBean = new DealWithBean("检测指标");
        leftList.add(jcBean);

        popMore.moreLeftAdapterNotifyDataSetChanged(leftList, lqDictList);
        popMore.setOnMoreFilterActionListener(new PopupViewFilterLayout.OnMoreFilterActionListener() {
            @Override
            public void onLeftClick(View leftView, int groupPosition) {
                switch (groupPosition){
                    case 0:
                        popMore.moreRightAdapterNotifyDataSetChanged(lqDictList);
                        break;
                    case 1:
                        popMore.moreRightAdapterNotifyDataSetChanged(jcDictList);
                        break;
                }
            }

            @Override
            public void onRightClick(View rightView, int groupPosition, int childPosition) {
                switch (groupPosition){
                    case 0:
                        // Choosing a new asphalt type clears the indicator, because indicator
                        // options are fetched per type. A non-empty value v then requests the
                        // dictionary "v_zb", and its reply replaces jcDictList. For an empty value
                        // no request is made, and jcDictList keeps the previous type's options.
                        indexDict = "";
                        typeDict = lqDictList.get(childPosition).getValue();
                        recyclerView.setRefreshing(true);
                        if(!TextUtils.isEmpty(lqDictList.get(childPosition).getValue())){
                            checkLogic.listByType(lqDictList.get(childPosition).getValue()+"_zb",
                                    R.id.get_dict_info);
                        }
                        break;
                    case 1:
                        indexDict = jcDictList.get(childPosition).getValue();
                        recyclerView.setRefreshing(true);
                        break;
                }
            }
        });
    }

    /**
     * Sends one page request with every current filter. Page and size go as strings, so page 2 of
     * size 10 is sent as "2" and "10".
     */
    private void getDataList(){
        showProgress();
        checkLogic.asphaltReportValue(bid,String.valueOf(current),String.valueOf(size),
                typeDict, indexDict,
                startDate,endDate, R.id.get_check_data_list);
    }

    private void getInitData(){
        checkLogic.findTenderInfo( R.id.get_tender_info);
        // Only the asphalt-type dictionary is loaded up front; indicator options wait until a type
        // is chosen.
        checkLogic.listByType( "lqlx", R.id.get_dict_lqlx_info);
    }


    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setTitle("试验检测")
                .build();
    }

    /**
     * This override and afterReloginAction are empty, so token expiry and re-login add no work on
     * this screen.
     */
    @Override
    protected void onInvalidToken() {

    }

    @Override
    protected void afterReloginAction(List<Integer> failReids) {

    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        // Replies are acted on only when the success text equals "true".
        if ("true".equals(baseResult.getSuccess())) {
            if (msg.what == R.id.get_check_data_list) {
                recyclerView.completeLoadMore();
                recyclerView.completeRefresh();
                SyjcDataBean jcDataBean = (SyjcDataBean) baseResult.getData();
                // Page 1 replaces the list and re-enables load-more after any earlier no-more
                // state, while a later page with no records marks the end. An empty page 1 just
                // leaves the list empty.
                if (current == 1) {
                    checkBeans.clear();
                    recyclerView.setLoadMoreEnabled(true);
                } else {
                    if (jcDataBean.getRecords() == null || jcDataBean.getRecords().size() == 0) {
                        recyclerView.setNoMore(true);
                    }
                }
                if(jcDataBean.getRecords() != null && jcDataBean.getRecords().size() > 0){
                    checkBeans.addAll(jcDataBean.getRecords());
                    // Notifies from the first new row. With 10 rows held and 10 added, size is 20
                    // and the insert position is 10.
                    checkAdapter.notifyItemInserted(checkBeans.size()-jcDataBean.getRecords().size());
                }
                checkAdapter.notifyDataSetChangedRefresh();
            } else if(msg.what == R.id.get_tender_info){
                // These branches cast the reply data to the list type each request returns. The
                // tender and asphalt-type lists also refill their popups, while the indicator list
                // is shown only when its group is clicked.
                bidsBeanList = (List<BidsBean>) baseResult.getData();
                popTender.singleAdapterNotifyData(bidsBeanList);
            } else if(msg.what == R.id.get_dict_lqlx_info){
                lqDictList = (List<DictDataBean>) baseResult.getData();
                popMore.moreLeftAdapterNotifyDataSetChanged(leftList, lqDictList);
            } else if(msg.what == R.id.get_dict_info){
                jcDictList = (List<DictDataBean>) baseResult.getData();
            }
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult baseResult = (BaseResult) msg.obj;
        // Errors show a toast; a failed list request stops the spinners and steps the page back.
        if (msg.what == R.id.get_check_data_list || isNetErrorCode(msg.what)) {
            // Network error codes also stop the spinners, even when the failed request was a
            // tender or dictionary load.
            recyclerView.completeLoadMore();
            recyclerView.completeRefresh();
            // The guard keeps the page at 1 or more. If page 3 fails, current drops to 2, so the
            // next load-more asks for 3 again.
            if (current > 1) {
                current--;
            }
        }
        AppUtil.toast(mContext, baseResult.getError());
    }
}
