/*
 * A screen for creating or editing an overall plan: a form for tender, curing mileage, curing days
 * and a start and end date, above a horizontal tab strip that moves in step with a ViewPager of
 * ProgramInputFragment pages, one page per detail entry. init reads the intent extras and wires
 * the pickers and the tab/page sync. It then fills the pages from the edited bean's detail list,
 * or creates one blank page, and finally requests the tender list. Results come back through
 * onSuccessResponse, matched by the request id passed to PlanProtectLogic. Saving checks the top
 * fields and then every page, builds an AddTotallyPlanParamBean and sends either an add or an edit
 * request. programBeanList and fragmentList change together, so index i in both describes the same
 * program.
 */
package com.alvivik.road.construction.lib.ui.home.projectmanager.totallyplan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.baselib.util.DateUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.helper.DialogHelper;
import com.alvivik.road.construction.lib.ui.home.bean.BidsBean;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.projectmanager.PlanProtectLogic;
import com.alvivik.road.construction.lib.ui.home.projectmanager.SimpleHandleEvent;
import com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.DailyPlanStatisticsActivity;
import com.alvivik.road.construction.lib.ui.home.projectmanager.totallyplan.adapter.ProgramAdapter;
import com.alvivik.road.construction.lib.ui.home.projectmanager.totallyplan.adapter.SolutionPageAdapter;
import com.alvivik.road.construction.lib.ui.home.projectmanager.totallyplan.bean.AddTotallyPlanParamBean;
import com.alvivik.road.construction.lib.ui.home.projectmanager.totallyplan.bean.ProgramBean;
import com.alvivik.road.construction.lib.ui.home.projectmanager.totallyplan.bean.TotallyPlanBean;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.alvivik.road.construction.lib.ui.view.DispatchViewPager;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Edit mode is chosen by a TotallyPlanBean in the "tag_edit_bean" extra; without one, the screen
 * creates a new plan.
 */
public class EditTotallyPlanActivity extends BaseRoadConstructionActivity {
    FormActionLayout formChooseProject;
    FormActionLayout formChooseTender;
    FormActionLayout formProtectMileage;
    FormActionLayout formProtectDays;
    FormActionLayout formChooseStartDate;
    FormActionLayout formChooseEndDate;
    RecyclerView recyclerViewProgram;
    DispatchViewPager dispatchViewPager;
    ScrollView scrollView;
    TextView tvSave;

    /**
     * planId and pos come from the intent and are passed unchanged to TotallyPlanDetailActivity
     * after an edit is saved.
     */
    private String planId;
    private int pos;
    private DialogHelper dialogHelper;
    private PlanProtectLogic planProtectLogic;
    /**
     * Non-null means edit mode. It decides the toolbar icon, the initial pages, tender
     * preselection, and whether save sends an edit or an add request.
     */
    private TotallyPlanBean toEditTotallyPlanBean = null;

    private ProgramAdapter programAdapter;
    /**
     * One tab per page, at the same index as fragmentList; the selected flag marks the tab of the
     * page being shown.
     */
    private List<ProgramBean> programBeanList = new ArrayList<>();
    private SolutionPageAdapter fragmentAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<BidsBean> tenderList = new ArrayList<>();
    private BidsBean selectTenderBean = null;
    /**
     * Upper bound for both date pickers, set in init to 80 years after the screen opens.
     */
    private Calendar endCalendar;

    private MenuBean menuBean = null;

    /**
     * 重新设置ViewPager高度
     * @param height 内容的高度
     */
    public void resetHeight(int height) {
        // Changes the height field of the existing layout params object; onPageSelected passes the
        // new page's measured content height.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dispatchViewPager.getLayoutParams();
        params.height = height;
    }

    /**
     * Stays false until the pager height has been sized once on the first window focus; after
     * that, height changes go through onPageSelected.
     */
    private boolean isInitFinished = false;
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Window focus is used as a point after the first layout, when the current page's content
        // height can be read.
        if(hasFocus && !isInitFinished && !fragmentList.isEmpty()) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dispatchViewPager.getLayoutParams();
            // Assumes every page is a ProgramInputFragment; an empty page list is skipped.
            params.height = ((ProgramInputFragment) fragmentList.get(dispatchViewPager.getCurrentItem())).getContentViewHeight();
            dispatchViewPager.setLayoutParams(params);
            isInitFinished = true;
        }
    }

    @Override
    protected void initToolbar() {
        planId = getIntent().getStringExtra("tag_id");
        // -1 when the caller passed no position.
        pos = getIntent().getIntExtra("tag_pos", -1);
        Serializable serializable = getIntent().getSerializableExtra("tag_edit_bean");
        // A missing extra or one of the wrong type leaves toEditTotallyPlanBean null, which keeps
        // the screen in create mode.
        if (serializable instanceof TotallyPlanBean) {
            toEditTotallyPlanBean = (TotallyPlanBean) serializable;
        }
        new BaseActivity.TitleBuilder(mContext)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setTitle("总体计划维护")
                .setShowRightImgEnable(toEditTotallyPlanBean == null)
                .setRightDrawableId(R.mipmap.icon_statistics)
                .setOnRightImgClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, DailyPlanStatisticsActivity.class);
                        intent.putExtra("menu_bean", menuBean);
                        startActivity(intent);
                    }})
                .build();
    }

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_add_totally_plan;
    }

    @Override
    protected void afterReloginAction(List<Integer> idList) {

    }

    @Override
    public void init() {
        // The same instanceof check as in initToolbar; without it menuBean stays null.
        Serializable serializable = getIntent().getSerializableExtra("menu_bean");
        if (serializable instanceof MenuBean) {
            menuBean = (MenuBean) serializable;
        }
        // Request ids passed to this logic come back as msg.what in onSuccessResponse and
        // onErrorResponse.
        planProtectLogic = (PlanProtectLogic) registLogic(new PlanProtectLogic(mContext, mContext));
        dialogHelper = new DialogHelper(mContext);

        ProjectBean projectBean = planProtectLogic.getSProject();
        if (projectBean != null) {
            formChooseProject.setShowText(projectBean.getProjectName());
        }

        formChooseTender.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public void onItemSelect(int options1, int option2, int options3, View view) {
                // options1 indexes tenderList. The guard covers the picker being used before the
                // tender list has arrived.
                if (!tenderList.isEmpty()) {
                    selectTenderBean = tenderList.get(options1);
                    formChooseTender.setShowText(selectTenderBean.getProjectName());
                }
            }

            @Override
            public boolean isNeedShowDialog() {
                return true;
            }
        });
        formProtectMileage.setShowText("");
        formProtectMileage.setFilter(0, 3);
        formProtectDays.setShowText("");
        // Example: opening the screen today caps both pickers at today plus 80 years.
        endCalendar = Calendar.getInstance();
        endCalendar.add(Calendar.YEAR, 80);
        formChooseStartDate.setRangeDate(null, endCalendar);
        formChooseStartDate.setOnTimePickViewListener(new FormActionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {
                // Picking a start date makes it the end picker's lower bound, so the end date
                // cannot come before the start. The end listener below does the reverse, making
                // the chosen end the start picker's upper bound.
                Calendar targetCalendar = Calendar.getInstance();
                targetCalendar.setTime(date);
                formChooseEndDate.setRangeDate(targetCalendar, endCalendar);
                formChooseStartDate.setShowText(DateUtil.getDateStringGiven(date, "yyyy-MM-dd"));
            }
        });
        formChooseEndDate.setRangeDate(null, endCalendar);
        formChooseEndDate.setOnTimePickViewListener(new FormActionLayout.OnTimePickViewListener() {
            @Override
            public void onTimePickSelect(Date date, View v) {
                Calendar targetCalendar = Calendar.getInstance();
                targetCalendar.setTime(date);
                formChooseStartDate.setRangeDate(null, targetCalendar);
                formChooseEndDate.setShowText(DateUtil.getDateStringGiven(date, "yyyy-MM-dd"));
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // A horizontal strip of program tabs above the pager.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewProgram.setLayoutManager(layoutManager);
        programAdapter = new ProgramAdapter(mContext, programBeanList);
        recyclerViewProgram.setAdapter(programAdapter);
        programAdapter.setOnItemClickListener(new ProgramAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Clears every flag first so only the clicked tab stays selected.
                for (ProgramBean bean : programBeanList) {
                    bean.setSelect(false);
                }
                programBeanList.get(position).setSelect(true);
                programAdapter.notifyDataSetChanged();//数据源发生改变,刷新列表

                // Switching the page also fires onPageSelected, which repeats the selection and
                // resizes the pager to the new page.
                dispatchViewPager.setCurrentItem(position);
            }
        });

        fragmentAdapter = new SolutionPageAdapter(getSupportFragmentManager(), fragmentList);
        dispatchViewPager.setAdapter(fragmentAdapter);
        // A limit of 30 keeps up to 30 pages on each side alive, so their entered values and
        // measured heights survive switching between pages.
        dispatchViewPager.setOffscreenPageLimit(30);
        dispatchViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every page this activity adds is a ProgramInputFragment, so the cast holds for
                // any position.
                ProgramInputFragment fragment = (ProgramInputFragment) fragmentList.get(position);
                resetHeight(fragment.getContentViewHeight());

                for (ProgramBean bean : programBeanList) {
                    bean.setSelect(false);
                }
                programBeanList.get(position).setSelect(true);
                programAdapter.notifyDataSetChanged();

                // Keeps the matching tab in view when the page is changed by swiping.
                recyclerViewProgram.scrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });

        // 编辑初始化相关
        if (toEditTotallyPlanBean != null) {
            formProtectMileage.setShowText(toEditTotallyPlanBean.getCuringMileage());
            formProtectDays.setShowText(toEditTotallyPlanBean.getCuringDays());
            formChooseStartDate.setShowText(toEditTotallyPlanBean.getStartDate());
            formChooseEndDate.setShowText(toEditTotallyPlanBean.getEndDate());
            // Each detail entry becomes one tab and one fragment, with the entry passed as
            // "tag_bean". Only the first gets the selected flag and "tag_is_the_first". If
            // detailList is null, both lists stay empty and no page is created.
            List<TotallyPlanBean.DetailSolutionBean> detailList = toEditTotallyPlanBean.getDetailList();
            if (detailList != null) {
                programBeanList.clear();
                for (TotallyPlanBean.DetailSolutionBean bean : detailList) {
                    ProgramBean programBean = new ProgramBean();
                    if (programBeanList.isEmpty()) {
                        programBean.setSelect(true);
                    }
                    programBeanList.add(programBean);
                    ProgramInputFragment targetFragment = new ProgramInputFragment();
                    Bundle bundle = new Bundle();
                    if(fragmentList.size() == 0) {
                        bundle.putBoolean("tag_is_the_first", true);
                    }
                    bundle.putSerializable("tag_bean", bean);
                    targetFragment.setArguments(bundle);
                    fragmentList.add(targetFragment);
                }
                programAdapter.notifyDataSetChanged();
                fragmentAdapter.notifyDataSetChanged();
                dispatchViewPager.setCurrentItem(0);
            }
        } else {
            // Create mode starts with a single blank, selected page marked as the first.
            ProgramBean programBean = new ProgramBean();
            programBean.setSelect(true);
            programBeanList.add(programBean);
            programAdapter.notifyDataSetChanged();
            ProgramInputFragment targetFragment = new ProgramInputFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("tag_is_the_first", true);
            targetFragment.setArguments(bundle);
            fragmentList.add(targetFragment);
            fragmentAdapter.notifyDataSetChanged();
            dispatchViewPager.setCurrentItem(0);
        }

        // Requested last; in edit mode the stored tender is selected by showTenderDefault once the
        // list arrives.
        planProtectLogic.getTenderList(R.id.get_tender_list);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.img_add) {
            // Appends a selected tab and a new fragment, then shows it. The fragment gets no
            // arguments, so it is neither marked first nor prefilled.
            for (ProgramBean bean : programBeanList) {
                bean.setSelect(false);
            }
            ProgramBean programBean = new ProgramBean();
            programBean.setSelect(true);
            programBeanList.add(programBean);
            programAdapter.notifyItemInserted(programBeanList.size() - 1);
            recyclerViewProgram.scrollToPosition(programBeanList.size() - 1);

            ProgramInputFragment programInputFragment = new ProgramInputFragment();
            fragmentList.add(programInputFragment);
            fragmentAdapter.notifyDataSetChanged();
            dispatchViewPager.setCurrentItem(fragmentList.size() - 1);
        } else if (view.getId() == R.id.img_delete) {
            // At least one program always remains. Only the last program is removed, whichever
            // page is showing.
            if (programBeanList.size() <= 1) {
                return;
            }
            // Example: with 3 tabs and the third selected, the second becomes selected, the third
            // is removed, and items 1 and 2 are refreshed as changed and removed.
            if (programBeanList.get(programBeanList.size() - 1).isSelect()) {
                programBeanList.get(programBeanList.size() - 2).setSelect(true);
            }
            programBeanList.remove(programBeanList.size() - 1);
            programAdapter.notifyItemChanged(programBeanList.size() - 1);
            programAdapter.notifyItemRemoved(programBeanList.size());
            recyclerViewProgram.scrollToPosition(programBeanList.size() - 1);

            // The last fragment is dropped in the same step, keeping both lists the same length.
            fragmentList.remove(fragmentList.size() - 1);
            fragmentAdapter.notifyDataSetChanged();
        } else if (view.getId() == R.id.tv_reset) {
            clearData();
            // The reset prompt uses a helper whose dismiss does nothing; this also replaces any
            // dismiss action set earlier.
            dialogHelper = new DialogHelper(mContext, new DialogHelper.OnDialogDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
            dialogHelper.showPromptDialog(R.mipmap.icon_reset_success, "重置成功", R.color.color_FF9D42);
        } else if (view.getId() == R.id.tv_save) {
            // In edit mode, this helper's dismiss opens the detail page and closes this screen.
            // The edit success prompt in onSuccessResponse is shown through it.
            if (toEditTotallyPlanBean != null) {
                dialogHelper = new DialogHelper(mContext, new DialogHelper.OnDialogDismissListener() {
                    @Override
                    public void onDismiss() {
                        // 编辑,跳转到详情页面
                        Intent intent = new Intent(mContext, TotallyPlanDetailActivity.class);
                        intent.putExtra("tag_id", planId);
                        intent.putExtra("tag_pos", pos);
                        startActivity(intent);
                        finish();
                    }
                });
            }
            // Fields are checked top to bottom. The && chain stops at the first empty field, so
            // only that one is scrolled to and flagged.
            if (!(validateIsSelect(formChooseTender) && validateIsSelect(formProtectMileage)
                    && validateIsSelect(formProtectDays) && validateIsSelect(formChooseStartDate)
                    && validateIsSelect(formChooseEndDate))) {
                return;
            }
            // The first page that fails its own check gets its tab selected and is shown; nothing
            // is sent.
            for (int i = 0; i < fragmentList.size(); i++) {
                if (fragmentList.get(i) instanceof ProgramInputFragment) {
                    if (!((ProgramInputFragment)fragmentList.get(i)).validateAllFormIsSelect()) {
                        for (ProgramBean bean : programBeanList) {
                            bean.setSelect(false);
                        }
                        programBeanList.get(i).setSelect(true);
                        dispatchViewPager.setCurrentItem(i);
                        return;
                    }
                }
            }

            AddTotallyPlanParamBean paramBean = new AddTotallyPlanParamBean();
            // selectTenderBean is set by the tender picker or by showTenderDefault.
            paramBean.biaoduanId = selectTenderBean.getId();
            paramBean.curingMileage = formProtectMileage.getEditTextContent();
            paramBean.curingDays = formProtectDays.getEditTextContent();
            paramBean.startDate = formChooseStartDate.getEditTextContent();
            paramBean.endDate = formChooseEndDate.getEditTextContent();
            paramBean.detailList = new ArrayList<>();
            // Detail entries follow page order, so the first page becomes the first entry.
            for (int i = 0; i < fragmentList.size(); i++) {
                Fragment fragment = fragmentList.get(i);
                if (fragment instanceof ProgramInputFragment) {
                    paramBean.detailList.add(((ProgramInputFragment)fragment).getDetailListBean());
                }
            }
            showProgress();
            if (toEditTotallyPlanBean != null) {
                // Only the edit request carries the plan id; the add request leaves it unset.
                paramBean.id = toEditTotallyPlanBean.getId();
                planProtectLogic.editTotallyPlan(paramBean, R.id.edit_totally_plan);
            } else {
                planProtectLogic.addTotallyPlan(paramBean, R.id.add_totally_plan);
            }
        }
    }

    private boolean validateIsSelect(FormActionLayout formActionLayout) {
        // A form counts as filled when AppUtil.isEmpty rejects its text. On failure, the scroll
        // view jumps to the form's top edge.
        if (AppUtil.isEmpty(formActionLayout.getEditTextContent())) {
            scrollView.scrollTo(0, formActionLayout.getTop());
            formActionLayout.showInputRequiredPrompt();
            return false;
        }
        return true;
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        // Every response carries a BaseResult in msg.obj, so each branch reads it the same way.
        BaseResult baseResult = (BaseResult) msg.obj;
        if (msg.what == R.id.get_tender_list) {
            List<BidsBean> list = (List<BidsBean>) baseResult.getData();
            // The same list object is refilled, so the picker and the tender click listener keep
            // seeing current data.
            tenderList.clear();
            tenderList.addAll(list);
            formChooseTender.notifyDataSetChanged(tenderList);
            if (toEditTotallyPlanBean != null) {
                TotallyPlanBean bean = toEditTotallyPlanBean;
                showTenderDefault(bean.getBiaoduanId());
            }
        } else if (msg.what == R.id.add_totally_plan) {
            // After an add, the form is reset at once so another plan can be entered while the
            // prompt is shown.
            dialogHelper.showPromptDialog(R.mipmap.icon_save_success, "保存成功", R.color.color_4288FF);
            clearData();
        } else if (msg.what == R.id.edit_totally_plan) {
            dialogHelper.showPromptDialog(R.mipmap.icon_save_success, "修改成功", R.color.color_4288FF);
            // Other screens listening on EventBus for "tag_need_reload_data" reload their data
            // after an edit.
            EventBus.getDefault().post(new SimpleHandleEvent<String>("tag_need_reload_data"));
        }
    }

    private void showTenderDefault(String bidsId) {
        // Linear search by id. Example: with tenders A, B and C, where B has the stored id, B
        // becomes selected and the picker is set to position 1. If no tender matches, the current
        // selection is kept.
        for (BidsBean bidsBean : tenderList) {
            if (bidsBean.getId().equals(bidsId)) {
                selectTenderBean = bidsBean;
                formChooseTender.setShowText(selectTenderBean.getProjectName());
                formChooseTender.setSelectedPosition(tenderList.indexOf(bidsBean));
                break;
            }
        }
    }

    /**
     * Returns the screen to one selected, empty program. The first tab and first fragment are kept
     * (the fragment is cleared) and all others are dropped.
     */
    private void clearData() {
        selectTenderBean = null;
        formChooseTender.setShowText("");
        formProtectMileage.setShowText("");
        formProtectDays.setShowText("");
        formChooseStartDate.setShowText("");
        formChooseEndDate.setShowText("");

        ProgramBean programBean = programBeanList.get(0);
        programBean.setSelect(true);
        programBeanList.clear();
        programBeanList.add(programBean);
        List<ProgramBean> removedProgramList = programBeanList.subList(1, programBeanList.size());
        programBeanList.removeAll(removedProgramList);
        programAdapter.notifyDataSetChanged();
        // Walking backwards means removing entry i does not shift entries not yet visited; index 0
        // is cleared but never removed.
        for (int i = fragmentList.size() - 1; i >= 0; i--) {
            Fragment fragment = fragmentList.get(i);
            if (fragment instanceof ProgramInputFragment) {
                ((ProgramInputFragment)fragment).clearData();
            }
            if (i!= 0) {
                fragmentList.remove(i);
            }
        }
        fragmentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // Errors are only shown as a toast with the result's error text; no view is reset.
        BaseResult baseResult = (BaseResult) msg.obj;
        AppUtil.toast(mContext, baseResult.getError());
    }
}
