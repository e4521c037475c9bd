/*
 * Shows a paged list of total plans for the user to pick one to reference in a daily plan, and
 * hands the choice back over EventBus. init registers the request logic, reads an optional
 * already-referenced plan from the intent, and requests page 1 with 10 rows. Responses come back
 * through onSuccessResponse and onErrorResponse, keyed by R.id.get_total_plan_list.
 * Pull-to-refresh resets to page 1 and replaces the list, while load-more advances the page and
 * appends. The tap handler leaves a single item selected or none, and the sure button posts that
 * item before closing.
 */
package com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BasePageBean;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.base.BaseWithEmptyAdapter;
import com.alvivik.road.construction.lib.helper.DialogHelper;
import com.alvivik.road.construction.lib.ui.home.projectmanager.PlanProtectLogic;
import com.alvivik.road.construction.lib.ui.home.projectmanager.SimpleHandleEvent;
import com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.adapter.ReferencePlanAdapter;
import com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.bean.QueryPlanStatisticsBean;
import com.alvivik.road.construction.lib.ui.home.projectmanager.totallyplan.bean.TotallyPlanBean;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 每日计划档案引用
 */

public class ReferencePlanActivity extends BaseRoadConstructionActivity implements SuperRecyclerView.LoadingListener {


    /**
     * Intent extra key for a TotallyPlanBean the caller has already referenced; a missing value or
     * one of another type is ignored.
     */
    public static final String TAG_REFER = "tag_refer";
    /**
     * Package-private so the view binding class can assign it.
     */
    SuperRecyclerView recyclerViewReferencePlan;
    private PlanProtectLogic planProtectLogic;
    /**
     * The same list instance the adapter displays, so it is changed in place and the adapter is
     * notified; it is never reassigned.
     */
    private List<TotallyPlanBean> totallyPlanBeanList = new ArrayList<>();
    private ReferencePlanAdapter referencePlanAdapter;
    /**
     * Paging query in which current is the 1-based page number, moved by refresh, load-more and
     * the error rollback.
     */
    private QueryPlanStatisticsBean queryDailyPlanBean;
    private DialogHelper dialogHelper;
    /**
     * Plan to mark as selected when it appears in a loaded page, matched by id.
     */
    private TotallyPlanBean referTotallyPlanBean = null;


    @Override
    public int getLayoutID() {
        return R.layout.road_activity_reference_plan;
    }

    @Override
    public void init() {
        planProtectLogic = (PlanProtectLogic) registLogic(new PlanProtectLogic(mContext, mContext));
        Object referTag = getIntent().getSerializableExtra(TAG_REFER);
        if (referTag instanceof TotallyPlanBean) {
            referTotallyPlanBean = (TotallyPlanBean) referTag;
        }
        // Finishing on dismissal is what closes the screen after a successful reference.
        dialogHelper = new DialogHelper(mContext, new DialogHelper.OnDialogDismissListener() {
            @Override
            public void onDismiss() {
                finish();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewReferencePlan.setLayoutManager(linearLayoutManager);
        // This activity receives onRefresh and onLoadMore.
        recyclerViewReferencePlan.setLoadingListener(this);

        referencePlanAdapter = new ReferencePlanAdapter(mContext, totallyPlanBeanList);
        recyclerViewReferencePlan.setAdapter(referencePlanAdapter);
        referencePlanAdapter.setOnDataItemClickListener(new BaseWithEmptyAdapter.OnDataItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //position-1 为数据列表中的下标；再次点击已选中的项则取消选中
                int selectedIndex = -1;
                // Example: with three items and item 1 selected, tapping position 2 gives index 1.
                // selectedIndex becomes 1, all flags are cleared, and item 1 is set to false, so
                // it becomes unselected. Tapping position 3 instead would select item 2.
                for (TotallyPlanBean totallyPlanBean : totallyPlanBeanList) {
                    if (totallyPlanBean.isSelect()) {
                        selectedIndex = totallyPlanBeanList.indexOf(totallyPlanBean);
                    }
                    totallyPlanBean.setSelect(false);
                }
                totallyPlanBeanList.get(position - 1).setSelect(selectedIndex != position - 1);
                referencePlanAdapter.notifyDataSetChangedRefresh();
            }
        });
        // Starts at page 1 with 10 rows per page.
        queryDailyPlanBean = new QueryPlanStatisticsBean();
        queryDailyPlanBean.size = 10;
        queryDailyPlanBean.current = 1;
        loadTotallyPlanList();

    }

    /**
     * 加载计划列表数据
     */
    private void loadTotallyPlanList() {
        // The result arrives asynchronously in onSuccessResponse or onErrorResponse, with the
        // given id as msg.what.
        showProgress();
        planProtectLogic.getTotallyPlanList(queryDailyPlanBean, R.id.get_total_plan_list);
    }

    public void onClick(View view) {
        // Posts the first selected plan and shows a success prompt; the screen closes when that
        // prompt is dismissed. With nothing selected, a null payload is posted and the screen
        // closes at once, so subscribers must accept null.
        if (view.getId() == R.id.btn_sure) {
            for (int i = 0; i < totallyPlanBeanList.size(); i++) {
                if (totallyPlanBeanList.get(i) instanceof TotallyPlanBean) {
                    if (totallyPlanBeanList.get(i).isSelect()) {
                        EventBus.getDefault().post(new SimpleHandleEvent<TotallyPlanBean>(totallyPlanBeanList.get(i)));
                        dialogHelper.showPromptDialog(R.mipmap.icon_refer_success, "引用成功", R.color.color_4288FF);
                        return;
                    }
                }
            }
            EventBus.getDefault().post(new SimpleHandleEvent<TotallyPlanBean>(null));
            finish();
        }
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        // Both indicators are stopped for every successful response, whichever of refresh or
        // load-more started it.
        recyclerViewReferencePlan.completeLoadMore();
        recyclerViewReferencePlan.completeRefresh();
        BaseResult baseResult = (BaseResult) msg.obj;
        if (msg.what == R.id.get_total_plan_list) {
            BasePageBean<TotallyPlanBean> entity = (BasePageBean<TotallyPlanBean>) baseResult.getData();
            List<TotallyPlanBean> records = entity.getRecords();
            // Runs for every loaded page, marking the first record whose id equals the referenced
            // plan's.
            if (referTotallyPlanBean != null) {
                for (TotallyPlanBean planBean : records) {
                    if (planBean.getId().equals(referTotallyPlanBean.getId())) {
                        planBean.setSelect(true);
                        break;
                    }
                }
            }
            // Page 1, from the initial load or a refresh, replaces the list; later pages are
            // appended.
            if (queryDailyPlanBean.current == 1) {
                totallyPlanBeanList.clear();
            }
            totallyPlanBeanList.addAll(records);
            referencePlanAdapter.notifyDataSetChangedRefresh();
        }

    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // Network error codes are treated like a failed list request: indicators stop and the page
        // is rolled back.
        if (msg.what == R.id.get_total_plan_list || isNetErrorCode(msg.what)) {
            recyclerViewReferencePlan.completeLoadMore();
            recyclerViewReferencePlan.completeRefresh();
            // Example: load-more raised current from 2 to 3 and failed, so it returns to 2 and the
            // next load-more asks for page 3 again. Page 1 is never decremented.
            if (queryDailyPlanBean.current > 1) {
                queryDailyPlanBean.current--;
            }
        }
    }

    @Override
    protected void initToolbar() {
        new TitleBuilder(mContext).setShowToolbar(true).setShowBackEnable().setTitle("每日计划维护").build();
    }

    @Override
    public void onRefresh() {
        // Page 1 makes onSuccessResponse clear the list before adding the results.
        queryDailyPlanBean.current = 1;
        loadTotallyPlanList();
    }

    @Override
    public void onLoadMore() {
        // The page number moves forward before the request and is stepped back in onErrorResponse
        // if the request fails.
        queryDailyPlanBean.current++;
        loadTotallyPlanList();
    }

    /**
     * Empty: none of the request codes passed in are re-sent here.
     */
    @Override
    protected void afterReloginAction(List<Integer> unLoginReqWhat) {

    }
}
