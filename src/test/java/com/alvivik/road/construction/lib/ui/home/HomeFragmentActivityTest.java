/*
 * Tests the home screen's tabs and its project choice against a Backend loaded from inline JSON:
 * one user, two projects, and empty answers everywhere else. Each test opens the screen the way
 * the login does, with a TokenBean extra. It records the controller so tearDown destroys it, and
 * it waits until the projects were requested. The tests follow, through Backend's request log,
 * which project id the later requests carry.
 */
package com.alvivik.road.construction.lib.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.host.Backend;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.home.bean.UserBean;
import com.alvivik.road.construction.lib.ui.view.DispatchViewPager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.tap;
import static com.alvivik.host.Screens.tapText;
import static com.alvivik.host.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentActivityTest {

    /**
     * Relaxed JSON with unquoted keys and single quotes: the users, plus a map from path to
     * answer. p1 comes first and is the one the screen picks when no project was saved.
     */
    private static final String DATA = "{users:[{id:'1',loginName:'demo',password:'demo123',token:'t-1',username:'演示'}],"
            + "paths:{'app/sphaltPavement/getProjectByUser':[{id:'p1',projectName:'一号工程'},{id:'p2',projectName:'二号工程'}],"
            + "'app/menu/tree':[],'app/sphaltPavement/getBidByProjectId':[],'app/curingPlanDay/getTodayWorkInfo':{list:[]},"
            + "'app/appWarn/getDealRate':'0%','app/warnProcess/getTodoTasksByPid':{records:[]},'app/sysMsg/count':'0',"
            + "'app/appWarn/countAlertData':'0','app/getUserDeptType':{label:'施工单位'}}}";

    private Backend backend;
    /**
     * Every controller a test opens, destroyed in order in tearDown; the third test opens two
     * screens.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startBackend() {
        EventBus.getDefault().removeAllStickyEvents();
        backend = new Backend().loadJson(DATA).start();
        // A blank UserBean is saved so that screens reading user_info find one.
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "user_info", new UserBean());
    }

    @After
    public void stop() {
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
        // Cleared again once the screens are gone, so sticky events from this test do not reach
        // the next one.
        EventBus.getDefault().removeAllStickyEvents();
        backend.stop();
    }

    /** Opened as the login opens it: with the login's token. */
    private HomeFragmentActivity open() {
        TokenBean token = new TokenBean();
        token.setToken("t-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeFragmentActivity.class);
        intent.putExtra("token_local", token);
        ActivityController<HomeFragmentActivity> controller = Robolectric.buildActivity(HomeFragmentActivity.class, intent).setup();
        opened.add(controller);
        // Returns once the projects request has reached the server. Its answer may still be on the
        // way, which is why the tests wait again.
        backend.awaitRequest("app/sphaltPavement/getProjectByUser", 5000);
        return controller.get();
    }

    private static String title(HomeFragmentActivity home) {
        return ((TextView) home.findViewById(R.id.base_title_text)).getText().toString();
    }

    private static int icon(HomeFragmentActivity home, int id) {
        // Drawables are compared by the resource id they were created from, read through the
        // Robolectric shadow.
        return shadowOf(((ImageView) home.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static int labelColor(HomeFragmentActivity home, int id) {
        return ((TextView) home.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void tabClickSwitchesPageIconAndLabel() {
        HomeFragmentActivity home = open();
        // The title changes to the first project's name once the project list has been handled.
        idleUntil(() -> "一号工程".equals(title(home)));
        DispatchViewPager pager = home.findViewById(R.id.layout_content_fragment);
        int selected = home.getResources().getColor(R.color.road_tab_text_selected);
        int normal = home.getResources().getColor(R.color.road_tab_text_normal);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(R.mipmap.road_icon_tab_home_selected, icon(home, R.id.img_homepage));

        tap(home.findViewById(R.id.layout_integrate_query));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(R.mipmap.road_icon_tab_query_selected, icon(home, R.id.img_integrate_query));
        assertEquals(R.mipmap.road_icon_tab_home_normal, icon(home, R.id.img_homepage));
        assertEquals(selected, labelColor(home, R.id.tv_integrate_query));
        assertEquals(normal, labelColor(home, R.id.tv_homepage));

        tap(home.findViewById(R.id.layout_me));
        // The me tab lands at index 3, so the pager holds another tab between query and me.
        assertEquals(3, pager.getCurrentItem());
        assertEquals(R.mipmap.road_icon_tab_me_selected, icon(home, R.id.img_me));
        // The query label goes back to the normal colour once another tab is chosen.
        assertEquals(normal, labelColor(home, R.id.tv_integrate_query));
    }

    @Test
    public void projectDialogMarksTheCurrentProjectAndSwitchesToAnother() {
        HomeFragmentActivity home = open();
        backend.awaitRequest("app/menu/tree", 5000);
        // With no saved project, the menu is requested for the first listed project, p1.
        assertEquals("p1", backend.lastRequest("app/menu/tree").param("pid"));

        tap(home.findViewById(R.id.base_title_right_action));
        // The dialog shows on the tap itself, with no wait.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        int blue = home.getResources().getColor(R.color.blue);
        TextView current = withText(dialog.getWindow().getDecorView(), "一号工程");
        TextView other = withText(dialog.getWindow().getDecorView(), "二号工程");
        // Only the blue text colour marks the current project.
        assertEquals(blue, current.getCurrentTextColor());
        assertTrue(other.getCurrentTextColor() != blue);

        tapText("二号工程");
        assertEquals("二号工程", title(home));
        // The choice is saved under current_project, which a later opening reads back, as the
        // third test shows.
        assertEquals("p2", ((ProjectBean) BaseInfoSP.getInstance().getValueByKey(home, "current_project")).getId());
        // A second menu request, one for each project chosen.
        assertNotNull(backend.awaitRequest("app/menu/tree", 2, 5000));
        assertEquals("p2", backend.lastRequest("app/menu/tree").param("pid"));
        // the home tab got the new project: it asks for that project's tenders
        assertNotNull(backend.awaitRequest("app/sphaltPavement/getBidByProjectId", 2, 5000));
        assertEquals("p2", backend.lastRequest("app/sphaltPavement/getBidByProjectId").param("projectid"));
    }

    @Test
    public void theSavedProjectIsChosenAgainAndNoProjectSaysSo() {
        ProjectBean saved = new ProjectBean();
        saved.setId("p2");
        saved.setProjectName("二号工程");
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "current_project", saved);
        open();
        backend.awaitRequest("app/menu/tree", 5000);
        assertEquals("p2", backend.lastRequest("app/menu/tree").param("pid"));

        // From here on the project list is empty, for the second screen.
        backend.put("app/sphaltPavement/getProjectByUser", new ArrayList<>());
        HomeFragmentActivity home = open();
        // With no projects the screen shows only a toast.
        idleUntil(() -> "暂无项目".equals(ShadowToast.getTextOfLatestToast()));
        tap(home.findViewById(R.id.base_title_right_action));
        // no dialog: the projects are asked for again
        assertNotNull(backend.awaitRequest("app/sphaltPavement/getProjectByUser", 3, 5000));
        // There is still only one menu request, because the second screen never had a project to
        // ask for.
        assertEquals(1, backend.requests("app/menu/tree").size());
    }
}
