/*
 * Shows a paged, selectable list of warning records and deletes the selected ones. init reads a
 * request map from the intent, sets up the SuperRecyclerView and starts it refreshing. onRefresh
 * and onLoadMore both send warningLogic.warnInfo with the same params map and overwrite its
 * "pageNo" entry each time; replies come back in onSuccessResponse, keyed by request id. A tap
 * toggles a bean's select flag between "1" and "0". The delete button joins the flagged
 * sysAlertIds into one comma-separated request, and a successful reply puts the list back into
 * refreshing.
 */
package com.alvivik.road.construction.lib.ui.warning;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.base.Constants;
import com.alvivik.road.construction.lib.ui.warning.adapter.WarnInfoSelectAdapter;
import com.alvivik.road.construction.lib.ui.warning.bean.SerializableMap;
import com.alvivik.road.construction.lib.ui.warning.bean.WarningInfoBean;
import com.alvivik.road.construction.lib.ui.warning.logic.WarningLogic;
import com.alvivik.road.construction.lib.view.dialoghelper.CustomMsgDialog;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WarnInfoSelectActivity extends BaseRoadConstructionActivity implements SuperRecyclerView.LoadingListener {
    /**
     * Assigned by WarnInfoSelectActivity_ViewBinding; init uses it with no null check, so binding
     * must already have happened.
     */
    SuperRecyclerView rc;
    /**
     * Changed in place by clear and addAll and never reassigned; the click handler, the delete
     * handler and the paging check all read it.
     */
    private List<WarningInfoBean> warningInfoBeans = new ArrayList<>();
    private WarnInfoSelectAdapter selectAdapter;
    private WarningLogic warningLogic;
    /**
     * Page index that starts at 1. onRefresh resets it to 1 and onLoadMore raises it before each
     * request; onSuccessResponse checks for 1 to decide between replacing and appending.
     */
    private int pageNo = 1;
    /**
     * Used only as the threshold in onLoadMore; this class never sends it with a request.
     */
    private int pageSize = 10;
    /**
     * Request parameters from the intent's "warn_map" extra. The same map is reused for every
     * page, so any key put here stays for later requests.
     */
    private Map<String,Object> params;

    @Override
    public int getLayoutID() {
        return R.layout.road_fragment_warnlist_select;
    }

    @Override
    public void init() {
        // Precondition: the launching intent must carry a SerializableMap under "warn_map",
        // because getMap is called directly on the cast result.
        SerializableMap serializableMap = (SerializableMap) getIntent().getSerializableExtra("warn_map");
        params = serializableMap.getMap();
        warningLogic = (WarningLogic) registLogic(new WarningLogic(this, mContext));
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rc.setLayoutManager(layoutManager);
        rc.setLoadingListener(this);
        rc.setRefreshProgressStyle(13);
        rc.setLoadingMoreProgressStyle(13);
        rc.setRefreshEnabled(true);
        rc.setLoadMoreEnabled(true);
        // The cast assumes rc sits in a LinearLayout; setting the margins to zero overrides
        // whatever the layout file set.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rc.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        rc.setLayoutParams(layoutParams);
        selectAdapter = new WarnInfoSelectAdapter(mContext, warningInfoBeans);
        rc.setAdapter(selectAdapter);
        selectAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click position is one ahead of the list index, so position 1 toggles
                // warningInfoBeans[0]. Any value other than "1", null included, becomes "1", and
                // "1" becomes "0".
                if(warningInfoBeans.size()>0){
                    if(!"1".equals(warningInfoBeans.get(position-1).getWarnSelectType())){
                        warningInfoBeans.get(position-1).setWarnSelectType("1");
                    }else{
                        warningInfoBeans.get(position-1).setWarnSelectType("0");
                    }
                    selectAdapter.notifyDataSetChanged();
                }
            }
        });
        // Starts in the refreshing state; onRefresh is the method that resets pageNo to 1 and
        // requests the first page.
        rc.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        // The page number must be put back because the same map still holds the last load-more
        // page.
        pageNo = 1;
        params.put("pageNo", pageNo);
        warningLogic.warnInfo(params, R.id.get_warn_info);
    }

    @Override
    public void onLoadMore() {
        // Compares the whole loaded list, not the last page, with pageSize. With 7 rows loaded, no
        // request is made and the list is marked finished; with 10 rows, page 2 is requested.
        if (warningInfoBeans.size() < pageSize) {
            rc.setNoMore(true);
        } else {
            pageNo++;
            params.put("pageNo", pageNo);
            warningLogic.warnInfo(params, R.id.get_warn_info);
        }
    }

    /**
     * The view binding connects this to tv_finish and tv_delete.
     */
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_finish) {
            finish();

        } else if (i == R.id.tv_delete) {
            // Global flag checked before any dialog opens; without it only a toast appears.
            if (!Constants.isWarnDeletePermisson) {
                AppUtil.toast(mContext, "您没有删除权限");
                return;
            }
            if(warningInfoBeans.size()>0){
                new CustomMsgDialog(mContext).setMessage("确认删除所有预警信息?").setOnClickBottomListener(new CustomMsgDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        // Joins the ids of beans flagged "1" with commas. If beans 0 and 2 are
                        // flagged with ids 5 and 9, the result is "5,9"; unflagged beans are
                        // skipped.
                        String sysAlertIds = "";
                        for(int i = 0;i<warningInfoBeans.size();i++){
                            if("1".equals(warningInfoBeans.get(i).getWarnSelectType())){
                                if(TextUtils.isEmpty(sysAlertIds)){
                                    sysAlertIds = warningInfoBeans.get(i).getSysAlertId();
                                }else{
                                    sysAlertIds = sysAlertIds+","+warningInfoBeans.get(i).getSysAlertId();
                                }
                            }
                        }
                        // If no bean is flagged, the string stays empty, so a toast is shown and
                        // no request is sent.
                        if(sysAlertIds.equals("")){
                            AppUtil.toast(mContext,"请选择要删除的数据");
                            return;
                        }
                        showProgress();
                        warningLogic.deleteWarnInfoById(sysAlertIds, R.id.delete_warn_info);
                    }

                    @Override
                    public void onNegativeClick() {

                    }
                }).show();
            }
        }
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setTitle("预警信息")
                .build();
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        if (msg.what == R.id.get_warn_info) {
            // Both indicators are stopped, whether refresh or load-more sent the request.
            rc.completeRefresh();
            rc.completeLoadMore();
            List<WarningInfoBean> accidentInfoBeans = (List<WarningInfoBean>) result.getData();
            // Page 1 replaces the list and turns load-more back on, in case an earlier empty page
            // turned it off. A later page that returns nothing marks the end instead.
            if (pageNo == 1) {
                rc.setLoadMoreEnabled(true);
                warningInfoBeans.clear();

            } else if (accidentInfoBeans == null || accidentInfoBeans.size() == 0) {
                rc.setNoMore(true);
            }
            if (accidentInfoBeans != null && accidentInfoBeans.size() > 0) {
                warningInfoBeans.addAll(accidentInfoBeans);
                // The insert position is the old size: with 10 rows already present and 10 new
                // ones, the notification starts at index 10.
                selectAdapter.notifyItemInserted(warningInfoBeans.size() - accidentInfoBeans.size());
            }
            // The checked type comes from the "warnmoudle" entry of params.
            selectAdapter.setCheckedType((String) params.get("warnmoudle"));
            selectAdapter.notifyDataSetChangedRefresh();
        } else if (msg.what == R.id.delete_warn_info) {
            AppUtil.toast(mContext,"删除成功");
            // After a delete, the list goes back into the refreshing state, the same call init
            // uses to start loading.
            rc.setRefreshing(true);
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        BaseResult result = (BaseResult) msg.obj;
        // Stopping both indicators means a failed page does not leave the list in a loading state;
        // pageNo keeps whatever value it had.
        rc.completeRefresh();
        rc.completeLoadMore();
        AppUtil.toast(mContext, result.getError());

    }

    @Override
    protected void afterReloginAction(List<Integer> noParamAction) {

    }
}
