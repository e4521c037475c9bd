/*
 * Hosts the four main pages and drives project selection for all of them. init stores any token
 * passed from the login page, registers HomeLogic and ScoreLogic, builds the pager and then
 * requests the user's projects. The project response picks the saved project or the first one.
 * selectProject then saves it, updates the title, posts it as a sticky EventBus Message and
 * requests that project's menu; the menu response is posted the same way. Pages therefore get the
 * project Message before the menu Message, and tell them apart by what.
 */
package com.alvivik.road.construction.lib.ui.home;

import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.RoadModuleInit;
import com.alvivik.road.construction.lib.base.BaseLogic;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.discussion.DiscussionGroupFragment;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.logic.HomeLogic;
import com.alvivik.road.construction.lib.ui.personal.PersonalFragment;
import com.alvivik.road.construction.lib.ui.query.IntegrateQueryFragment;
import com.alvivik.road.construction.lib.ui.query.quality.ReportHelper;
import com.alvivik.road.construction.lib.ui.query.score.ScoreLogic;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.alvivik.road.construction.lib.ui.view.DispatchViewPager;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 主页：四个页签（首页、综合查询、讨论组、我的）放在不可滑动的DispatchViewPager里，点页签切换页面、图标和文字颜色。
 * <p>
 * 进入后取用户的项目，选中上次保存的项目（没有时选第一个），保存为"current_project"，
 * 以粘性事件（what为R.id.update_project，obj为项目）通知各页签，再取该项目的菜单，
 * 以粘性事件（what为R.id.get_pro_menu，obj为菜单列表）交给首页和综合查询。标题栏右侧"切换项目"换项目。
 */
public class HomeFragmentActivity extends BaseRoadConstructionActivity {

    /**
     * Tab indices equal the page positions in fragmentList and in the pager.
     */
    public static final int TAB_HOMEPAGE = 0;
    public static final int TAB_INTEGRATE_QUERY = 1;
    public static final int TAB_DISCUSSION_GROUP = 2;
    public static final int TAB_ME = 3;

    DispatchViewPager dispatchViewPager;
    RelativeLayout layoutIntegrateQuery;
    RelativeLayout layoutHomepage;
    RelativeLayout layoutDiscussionGroup;
    RelativeLayout layoutMe;
    ImageView imgIntegrateQuery;
    ImageView imgHomepage;
    ImageView imgDiscussionGroup;
    ImageView imgMe;
    TextView tvIntegrateQuery;
    TextView tvHomepage;
    TextView tvDiscussionGroup;
    TextView tvMe;

    /**
     * Both take this activity as subscriber, so their results arrive in onSuccessResponse and
     * onErrorResponse, keyed by request code.
     */
    private HomeLogic homeLogic;
    private ScoreLogic scoreLogic;
    private BaseActivity.TitleBuilder titleBuilder;
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentAdapter fragmentAdapter;
    /**
     * 用户的项目
     */
    private List<ProjectBean> projectList = new ArrayList<>();
    /**
     * 当前项目在项目列表中的位置
     */
    private int proPos = 0;
    /**
     * Kept so that a project click can close the dialog it came from.
     */
    private AlertDialog projectDialog;

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_home_fragment;
    }

    @Override
    protected void initToolbar() {
        // init and selectProject call setTitle on this builder, so it must be built before either
        // runs.
        titleBuilder = new BaseActivity.TitleBuilder(mContext)
                .setShowToolbar(true)
                .setTitle(R.string.app_name)
                .setShowRightAction(true)
                .setRightActionTxt("切换项目")
                .setOnRightActionClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showProjectDialog();
                    }
                })
                .build();
    }

    @Override
    public void init() {
        // 登录页带来的登录信息
        Serializable token = getIntent().getSerializableExtra(BaseLogic.SP_TOKEN);
        // Written only when the login page passed a token; otherwise the stored value is left as
        // it is.
        if (token != null) {
            BaseInfoSP.getInstance().saveInfo(mContext, BaseLogic.SP_TOKEN, token);
        }
        homeLogic = (HomeLogic) registLogic(new HomeLogic(this, mContext));
        scoreLogic = (ScoreLogic) registLogic(new ScoreLogic(this, mContext));

        // Shows the last project's name at once, before the project list arrives.
        ProjectBean savedProject = homeLogic.getSProject();
        if (savedProject != null) {
            titleBuilder.setTitle(savedProject.getProjectName());
        }

        // The order must match the TAB_ constants, because tabs are selected by position.
        fragmentList.add(new HomeFragment());
        fragmentList.add(new IntegrateQueryFragment());
        fragmentList.add(new DiscussionGroupFragment());
        fragmentList.add(new PersonalFragment());
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        // 四个页面都留着，事件（项目、菜单）每个页面都收得到
        dispatchViewPager.setOffscreenPageLimit(fragmentList.size() - 1);
        dispatchViewPager.setAdapter(fragmentAdapter);
        dispatchViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }
        });
        // Paints the tab bar for the first page, which is already the current item.
        selectTab(TAB_HOMEPAGE);

        // Starts the chain: project list, then selection, then that project's menu.
        homeLogic.getProjectByUser(R.id.get_project_by_user);
        // 从通知栏来的：登录之后打开通知的页面
        if (RoadModuleInit.isFromNotification() && RoadModuleInit.getNotiExtra() != null) {
            ReportHelper.handlePush(this, RoadModuleInit.getNotiExtra());
            // Cleared after handling, so a later start of this activity does not open the same
            // notification page again; notiExtra itself is left unchanged.
            RoadModuleInit.setFromNotification(false);
        }
    }

    /**
     * 页签点击
     */
    public void onTabClick(View view) {
        int id = view.getId();
        // Views with other ids are ignored.
        if (id == R.id.layout_homepage) {
            selectTab(TAB_HOMEPAGE);
        } else if (id == R.id.layout_integrate_query) {
            selectTab(TAB_INTEGRATE_QUERY);
        } else if (id == R.id.layout_discussion_group) {
            selectTab(TAB_DISCUSSION_GROUP);
        } else if (id == R.id.layout_me) {
            selectTab(TAB_ME);
        }
    }

    private void selectTab(int tab) {
        showTab(tab);
        // Switches without smooth scroll, and only when the page differs. showTab is called
        // directly because the first page and a repeat selection of the shown page raise no
        // onPageSelected.
        if (dispatchViewPager.getCurrentItem() != tab) {
            dispatchViewPager.setCurrentItem(tab, false);
        }
    }

    /**
     * 选中的页签用选中图标和蓝色文字，其余用未选中图标和灰色文字
     */
    private void showTab(int tab) {
        // Every tab is set on each call, so the previous selection is cleared without being
        // tracked.
        imgHomepage.setImageResource(tab == TAB_HOMEPAGE ? R.mipmap.road_icon_tab_home_selected : R.mipmap.road_icon_tab_home_normal);
        imgIntegrateQuery.setImageResource(tab == TAB_INTEGRATE_QUERY ? R.mipmap.road_icon_tab_query_selected : R.mipmap.road_icon_tab_query_normal);
        imgDiscussionGroup.setImageResource(tab == TAB_DISCUSSION_GROUP ? R.mipmap.road_icon_tab_discussion_selected : R.mipmap.road_icon_tab_discussion_normal);
        imgMe.setImageResource(tab == TAB_ME ? R.mipmap.road_icon_tab_me_selected : R.mipmap.road_icon_tab_me_normal);
        int selectedColor = getResources().getColor(R.color.road_tab_text_selected);
        int normalColor = getResources().getColor(R.color.road_tab_text_normal);
        tvHomepage.setTextColor(tab == TAB_HOMEPAGE ? selectedColor : normalColor);
        tvIntegrateQuery.setTextColor(tab == TAB_INTEGRATE_QUERY ? selectedColor : normalColor);
        tvDiscussionGroup.setTextColor(tab == TAB_DISCUSSION_GROUP ? selectedColor : normalColor);
        tvMe.setTextColor(tab == TAB_ME ? selectedColor : normalColor);
    }

    /**
     * 当前项目在项目列表中的位置（首页以它作通知的id）
     */
    public int getProPos() {
        return proPos;
    }

    /**
     * 选择项目的对话框，列出用户的项目，当前项目高亮
     */
    private void showProjectDialog() {
        // With no projects loaded there is nothing to choose, so the list is requested again
        // instead of showing an empty dialog.
        if (projectList.isEmpty()) {
            AppUtil.toast(mContext, "暂无项目");
            homeLogic.getProjectByUser(R.id.get_project_by_user);
            return;
        }
        // A new list and adapter are built each time the dialog opens, showing projectList as it
        // is now, including the selected flags set by selectProject.
        SuperRecyclerView recyclerView = new SuperRecyclerView(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Refresh and load-more are off because the dialog only shows the list already loaded.
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        ProjectAdapter projectAdapter = new ProjectAdapter(mContext, projectList);
        recyclerView.setAdapter(projectAdapter);
        projectAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 列表的刷新头占第0位，第一个项目的位置为1
                int index = position - 1;
                // Example: position 1 gives index 0, the first project; positions outside the
                // list, such as the header at 0, are dropped.
                if (index < 0 || index >= projectList.size()) {
                    return;
                }
                if (projectDialog != null) {
                    projectDialog.dismiss();
                }
                // Picking the current project only closes the dialog, with no new save, event or
                // menu request.
                if (index != proPos) {
                    selectProject(index);
                }
            }
        });
        // Reassigned on every opening, so the click handler closes the latest dialog.
        projectDialog = new AlertDialog.Builder(mContext)
                .setTitle("选择项目")
                .setView(recyclerView)
                .create();
        projectDialog.show();
    }

    /**
     * 选中项目：保存、通知各页签，并取它的菜单
     */
    private void selectProject(int position) {
        // Set before the event is posted, so a page that calls getProPos while handling it sees
        // the new position.
        proPos = position;
        // Exactly one project ends up marked as selected.
        for (int i = 0; i < projectList.size(); i++) {
            projectList.get(i).setSelected(i == position);
        }
        ProjectBean projectBean = projectList.get(position);
        // Saved under SP_PROJECT, which BaseLogic.getSProject reads, so the next project-list
        // response reselects this project.
        BaseInfoSP.getInstance().saveInfo(mContext, BaseLogic.SP_PROJECT, projectBean);
        titleBuilder.setTitle(projectBean.getProjectName());

        Message message = Message.obtain();
        message.what = R.id.update_project;
        message.obj = projectBean;
        // Posted with what = update_project, so pages can tell it from the menu Message that
        // follows under the same class.
        EventBus.getDefault().postSticky(message);

        // Requested only after the project is saved; afterReloginAction likewise requires a saved
        // project before repeating this request.
        scoreLogic.getModulesByUserAndProject(R.id.get_pro_menu);
    }

    @Override
    public void onSuccessResponse(Message msg) {
        super.onSuccessResponse(msg);
        // msg.obj is the BaseResult for both request codes handled here.
        BaseResult result = (BaseResult) msg.obj;
        if (msg.what == R.id.get_project_by_user) {
            // The list is replaced, not merged, on every response.
            projectList.clear();
            if (result.getData() != null) {
                projectList.addAll((List<ProjectBean>) result.getData());
            }
            if (projectList.isEmpty()) {
                AppUtil.toast(mContext, "暂无项目");
                // With no projects, nothing is selected, so no project or menu event is posted and
                // proPos keeps its value.
                return;
            }
            // 上次选的项目还在时仍选它
            int position = 0;
            ProjectBean savedProject = homeLogic.getSProject();
            // Matched by id rather than by list position, so a reordered list still finds it.
            // Example: a saved id found at index 2 gives position 2, and a missing id leaves 0.
            if (savedProject != null && savedProject.getId() != null) {
                for (int i = 0; i < projectList.size(); i++) {
                    if (savedProject.getId().equals(projectList.get(i).getId())) {
                        position = i;
                        break;
                    }
                }
            }
            // Always selects, even the same project as before, so every project-list response
            // posts a new project event and reloads the menu.
            selectProject(position);
        } else if (msg.what == R.id.get_pro_menu) {
            // A response without data still posts an empty list, so pages always receive a list,
            // never null.
            List<MenuBean> menuList = new ArrayList<>();
            if (result.getData() != null) {
                menuList.addAll((List<MenuBean>) result.getData());
            }
            Message message = Message.obtain();
            message.what = R.id.get_pro_menu;
            message.obj = menuList;
            EventBus.getDefault().postSticky(message);
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        // Only the errors of these two requests are shown here, and a blank error text shows
        // nothing.
        if (msg.what == R.id.get_project_by_user || msg.what == R.id.get_pro_menu) {
            BaseResult result = (BaseResult) msg.obj;
            if (result != null && !AppUtil.isEmpty(result.getError())) {
                AppUtil.toast(mContext, result.getError());
            }
        }
    }

    @Override
    protected void afterReloginAction(List<Integer> requestCodes) {
        // Repeats the project request, which leads to the menu request through selectProject, so
        // the menu is not requested separately in that case.
        if (requestCodes.contains(R.id.get_project_by_user)) {
            homeLogic.getProjectByUser(R.id.get_project_by_user);
        } else if (requestCodes.contains(R.id.get_pro_menu) && homeLogic.getSProject() != null) {
            scoreLogic.getModulesByUserAndProject(R.id.get_pro_menu);
        }
    }
}
