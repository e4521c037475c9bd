/*
 * Shows the detail of one overall construction plan. init sets up a horizontal strip of solution
 * tabs and a view pager of per-solution fragments, then asks PlanProtectLogic for the plan detail.
 * onSuccessResponse fills a block of label and value rows, and builds one
 * TotallyPlanDetailFragment and one ProgramBean tab for each solution in the detail list. The tabs
 * and pages are kept in step by index: tapping a tab moves the pager, and paging re-marks the tab.
 * The pager's height follows the current fragment's measured content height, and a reload event on
 * the bus closes the screen.
 */
package com.alvivik.road.construction.lib.ui.home.projectmanager.totallyplan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.home.FragmentAdapter;
import com.alvivik.road.construction.lib.ui.home.projectmanager.PlanProtectLogic;
import com.alvivik.road.construction.lib.ui.home.projectmanager.SimpleHandleEvent;
import com.alvivik.road.construction.lib.ui.home.projectmanager.totallyplan.adapter.ProgramAdapter;
import com.alvivik.road.construction.lib.ui.home.projectmanager.totallyplan.bean.ProgramBean;
import com.alvivik.road.construction.lib.ui.home.projectmanager.totallyplan.bean.TotallyPlanBean;
import com.alvivik.road.construction.lib.ui.util.StringUtil;
import com.alvivik.road.construction.lib.ui.view.DispatchViewPager;
import com.superrecycleview.superlibrary.utils.DimenUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主要功能：总体施工计划统计-方案详情
 */
public class TotallyPlanDetailActivity extends BaseRoadConstructionActivity {

    /**
     * Horizontal strip of solution tabs; each position matches the page at the same index in
     * fragmentList.
     */
    RecyclerView recyclerViewProgram;

    /**
     * Backing list of the tab adapter, one entry per solution; only each entry's select flag is
     * set here.
     */
    private List<ProgramBean> programBeanList = new ArrayList<>();

    private ProgramAdapter programAdapter;

    /**
     * Pages shown by the pager; cleared and rebuilt each time a detail response is handled.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    DispatchViewPager dispatchViewPager;
    private FragmentAdapter fragmentAdapter;

    /**
     * Read from the launching intent's tag_id and tag_solution_id extras; solutionId decides which
     * solution tab starts selected.
     */
    private String planId;
    private String solutionId;
    /**
     * Last loaded detail, handed on to the edit screen when tv_update is clicked; null until the
     * first successful response.
     */
    private TotallyPlanBean totallyPlanBean = null;
    private PlanProtectLogic planProtectLogic;
    /**
     * Position passed in as tag_pos, or -1 when absent; it is forwarded unchanged to the edit
     * screen.
     */
    private int pos;

    /**
     * Optional bean passed in as DETAIL_BEAN. When present it goes to every page as TOTAL_BEAN,
     * and the pages then show its pile numbers instead of each solution's own.
     */
    private TotallyPlanBean intentotallyPlanBean;

    LinearLayout layoutBaseInfo;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Needs at least one page, because fragmentList is filled only after the detail response
        // arrives.
        if (hasFocus && !fragmentList.isEmpty()) {
            //拿到当前方案对应的内容高度，设置给viewPager
            final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dispatchViewPager.getLayoutParams();
            TotallyPlanDetailFragment detailFragment = (TotallyPlanDetailFragment) fragmentList.get(dispatchViewPager.getCurrentItem());
            // Sizes the pager to the shown page's content height, which the fragment computes in
            // its init and applyView.
            layoutParams.height = detailFragment.getContentViewHeight();
            dispatchViewPager.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_totally_plan_detail;
    }

    @Override
    public void init() {
        // loadDetail passes R.id.get_totally_plan_detail, the same id that onSuccessResponse
        // matches against msg.what.
        planProtectLogic = (PlanProtectLogic) registLogic(new PlanProtectLogic(mContext, mContext));
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewProgram.setLayoutManager(layoutManager);
        programAdapter = new ProgramAdapter(mContext, programBeanList);
        recyclerViewProgram.setAdapter(programAdapter);
        programAdapter.setOnItemClickListener(new ProgramAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Clears every flag before setting the tapped one, so exactly one tab is marked.
                // Moving the pager to a different position also fires onPageSelected, which
                // repeats the marking.
                for (ProgramBean programBean : programBeanList) {
                    programBean.setSelect(false);
                }
                programBeanList.get(position).setSelect(true);
                programAdapter.notifyDataSetChanged();
                dispatchViewPager.setCurrentItem(position);
            }
        });

        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        dispatchViewPager.setAdapter(fragmentAdapter);
        dispatchViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The cast relies on every page being a TotallyPlanDetailFragment, which is the
                // only type onSuccessResponse adds.
                TotallyPlanDetailFragment detailFragment = (TotallyPlanDetailFragment) fragmentList.get(position);
                // Stores the new page's content height in the pager's layout params.
                resetHeight(detailFragment.getContentViewHeight());

                for (ProgramBean programBean : programBeanList) {
                    programBean.setSelect(false);
                }
                // Assumes programBeanList has an entry at every pager position.
                programBeanList.get(position).setSelect(true);
                programAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        planId = getIntent().getStringExtra("tag_id");
        solutionId = getIntent().getStringExtra("tag_solution_id");
        pos = getIntent().getIntExtra("tag_pos", -1);

        if (getIntent().getSerializableExtra("DETAIL_BEAN") != null) {
            intentotallyPlanBean = (TotallyPlanBean) getIntent().getSerializableExtra("DETAIL_BEAN");
        }
        // The request is sent once, at the end of init, after both adapters exist so the response
        // can fill them.
        showProgress();
        loadDetail();
    }

    /**
     * Writes the height into the pager's current LinearLayout params object; the cast requires the
     * pager's parent to be a LinearLayout.
     */
    public void resetHeight(int height) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dispatchViewPager.getLayoutParams();
        layoutParams.height = height;
    }

    private void loadDetail() {
        planProtectLogic.getTotallyPlanDetail(planId, R.id.get_totally_plan_detail);
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setTitle("总体施工计划统计—详情")
                .build();
    }

    /**
     * Bound to tv_update by the view binding. It opens EditTotallyPlanActivity with the plan id,
     * the position and the last loaded detail, which is null if no load has succeeded.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.tv_update) {
            Intent intent = new Intent(mContext, EditTotallyPlanActivity.class);
            intent.putExtra("tag_id", planId);
            intent.putExtra("tag_pos", pos);
            intent.putExtra("tag_edit_bean", totallyPlanBean);
            startActivity(intent);
        }
    }

    /**
     * Appends one row to layoutBaseInfo: a grey label and a darker, right-aligned value. Both have
     * zero width and weight 1, so the row splits evenly in half. Each row gets 10dp of top
     * padding, converted to pixels.
     */
    private void addItemInfoLayout(String key, String value) {
        LinearLayout linearLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setPadding(0, DimenUtil.dip2px(mContext, 10), 0, 0);
        layoutBaseInfo.addView(linearLayout, layoutParams);

        TextView tvLeft = new TextView(mContext);
        tvLeft.setText(key);
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvLeft.setTextColor(getResources().getColor(R.color.color_B1B1B1));
        LinearLayout.LayoutParams paramsLeft = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsLeft.weight = 1;
        linearLayout.addView(tvLeft, paramsLeft);

        TextView tvValue = new TextView(mContext);
        tvValue.setText(value);
        tvValue.setGravity(Gravity.END);
        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvValue.setTextColor(getResources().getColor(R.color.color_4A4A4A));
        LinearLayout.LayoutParams paramsRight = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsRight.weight = 1;
        linearLayout.addView(tvValue, paramsRight);
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);

        BaseResult result = (BaseResult) msg.obj;

        // Only the plan detail request is handled here; other ids stop after the base class has
        // seen the message.
        if (msg.what == R.id.get_totally_plan_detail) {
            totallyPlanBean = (TotallyPlanBean) result.getData();
            if (totallyPlanBean != null) {
                // Removes the old rows so a repeated response does not duplicate them; any null
                // value shows as "--".
                layoutBaseInfo.removeAllViews();
                addItemInfoLayout("项目名称：", StringUtil.convertStringIfNull(totallyPlanBean.getProjectName(), "--"));
                addItemInfoLayout("项目标段：", StringUtil.convertStringIfNull(totallyPlanBean.getBiaoduanName(), "--"));
                addItemInfoLayout("养护里程（km）：", StringUtil.convertStringIfNull(totallyPlanBean.getCuringMileage(), "--"));
                addItemInfoLayout("养护工日（天）：", StringUtil.convertStringIfNull(totallyPlanBean.getCuringDays(), "--"));
                addItemInfoLayout("项目开始时间：", StringUtil.convertStringIfNull(totallyPlanBean.getStartDate(), "--"));
                addItemInfoLayout("项目结束时间：", StringUtil.convertStringIfNull(totallyPlanBean.getEndDate(), "--"));

                fragmentList.clear();
                /**
                 * 从详情中取的方案列表数据
                 */
                List<TotallyPlanBean.DetailSolutionBean> lists = totallyPlanBean.getDetailList();
                TotallyPlanBean.DetailSolutionBean solutionBean = null;
                // For each solution it adds a page carrying that solution as tag_bean, plus the
                // incoming bean as TOTAL_BEAN if there is one, and a matching tab entry.
                for (TotallyPlanBean.DetailSolutionBean solutionBean1 : lists) {
                    TotallyPlanDetailFragment fragment = new TotallyPlanDetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(TotallyPlanDetailFragment.TAG_TOTAL_PLAN_DETAIL_BEAN, solutionBean1);
                    if (intentotallyPlanBean != null) {
                        bundle.putSerializable("TOTAL_BEAN", intentotallyPlanBean);
                    }
                    fragment.setArguments(bundle);
                    fragmentList.add(fragment);

                    ProgramBean programBean = new ProgramBean();
                    // Without a solutionId, a tab is selected only if programBeanList is still
                    // empty, which on the first load means the first solution. Example: three
                    // solutions give flags true, false, false.
                    if (AppUtil.isEmpty(solutionId)) {
                        if (programBeanList.isEmpty()) {
                            programBean.setSelect(true);
                        }
                    } else {
                        //传入的方案id对应的方案会选中
                        if (solutionBean1.getId().equals(solutionId)) {
                            programBean.setSelect(true);
                            solutionBean = solutionBean1;
                        }
                    }
                    programBeanList.add(programBean);
                }
                programAdapter.notifyDataSetChanged();
                fragmentAdapter.notifyDataSetChanged();
                if (!fragmentList.isEmpty()) {
                    // Example: for solutions A, B and C with solutionId equal to B's id, indexOf
                    // returns 1 and page 1 is shown.
                    dispatchViewPager.setCurrentItem(solutionBean == null ? 0 : lists.indexOf(solutionBean));
                }
            }
        }
    }

    /**
     * Runs on the main thread; a SimpleHandleEvent carrying tag_need_reload_data closes this
     * screen rather than reloading it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveReloadDate(SimpleHandleEvent event) {
        if (event != null && "tag_need_reload_data".equals(event.getObj())) {
            finish();
        }
    }

    /**
     * No request is repeated after re-login.
     */
    @Override
    protected void afterReloginAction(List<Integer> list) {

    }
}
