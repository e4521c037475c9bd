/*
 * Drives the WeChat warning settings screen (YjActivity) under Robolectric against a Backend built
 * from a JSON description of one user and the answer for each path. setUp saves the token and the
 * current project before the activity is built, so the screen's first module query already carries
 * project p1, then waits until the module row is bound. Each test taps the real views and then
 * checks the requests the backend recorded. tearDown stops the backend after every test.
 */
package com.alvivik.road.construction.lib.ui.personal.setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.host.Backend;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.view.Switch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.alvivik.host.Screens.awaitToast;
import static com.alvivik.host.Screens.chooseIn;
import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.tap;
import static com.alvivik.host.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class YjActivityTest {

    /**
     * Used both as the key of the scripted answer and to look up the recorded module queries.
     */
    private static final String MODULES = "PersonSetting/getAllwarnRoleByProject";

    private Backend backend;
    private YjActivity screen;
    private RecyclerView list;

    @Before
    public void setUp() {
        // The single module row carries whetheropen false, yet the first test expects its switch
        // to start out checked. The close and open paths answer null, and the tests need only the
        // toasts that follow them.
        backend = new Backend().loadJson("{users:[{id:'1',loginName:'demo',password:'demo123',token:'t-1'}],paths:{"
                + "'" + MODULES + "':[{pid:'p1',bdid:'b1',projectName:'一号路',tenderName:'一标段',warnmoudle:'沥青摊铺',"
                + "whetheropen:false}],"
                + "'app/sphaltPavement/getProjectByUser':[{id:'p1',projectName:'一号路'},{id:'p2',projectName:'二号路'}],"
                + "'app/sphaltPavement/getBidByProjectId?projectid=p2':[{id:'c1',projectName:'二号路一标'}],"
                + "'PersonSetting/openWarnMoudle':null,'PersonSetting/closeWarnMoudle':null}}").start();
        TokenBean token = new TokenBean();
        token.setToken("t-1");
        ProjectBean project = new ProjectBean();
        project.setId("p1");
        project.setProjectName("一号路");
        // Both values are saved before buildActivity because the first module query already sends
        // them; the test expects projectid p1 on it.
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "token_local", token);
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "current_project", project);
        screen = Robolectric.buildActivity(YjActivity.class).setup().get();
        list = screen.findViewById(R.id.super_recycle_wechart_yj);
        // Waits until the module name is drawn in the list, so the first MODULES request has been
        // answered and the row exists before any test touches it.
        idleUntil(() -> withText(list, "沥青摊铺") != null);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void eachModulesSwitchTurnsItsWeChatWarningsOffAndOn() {
        Backend.Request query = backend.lastRequest(MODULES);
        assertEquals("p1", query.param("projectid"));
        // With no tender picked, the query sends tenderid as an empty string rather than leaving
        // it out.
        assertEquals("", query.param("tenderid"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_title_warn).getVisibility());
        Switch module = list.findViewById(R.id.switch_yj);
        assertTrue(module.isChecked());

        // The close request takes its ids from the row: pid p1 becomes projectid and bdid b1
        // becomes tenderid, and the toast confirms the call came back.
        tap(module);
        awaitToast("关闭微信预警发送");
        Backend.Request close = backend.lastRequest("PersonSetting/closeWarnMoudle");
        assertEquals("p1", close.param("projectid"));
        assertEquals("b1", close.param("tenderid"));
        assertEquals("沥青摊铺", close.param("warnmoudle"));
        assertFalse(module.isChecked());

        // The second tap on the same switch reverses the first, so the two taps check both
        // directions from one starting state.
        tap(module);
        awaitToast("开启微信预警发送");
        assertEquals("沥青摊铺", backend.lastRequest("PersonSetting/openWarnMoudle").param("warnmoudle"));
        assertTrue(module.isChecked());
    }

    @Test
    public void theFilterQueriesTheChosenProjectAndItsTender() {
        // The title's right action opens the filter. Index 1 of the project picker is p2, whose
        // pick fires the tender request that is awaited with a 5000 timeout.
        tap(screen.findViewById(R.id.base_title_right_action));
        chooseIn(screen.findViewById(R.id.form_project_setting), 1);
        assertEquals("p2", backend.awaitRequest("app/sphaltPavement/getBidByProjectId", 5000).param("projectid"));
        chooseIn(screen.findViewById(R.id.form_bname_setting), 0);

        // The count is taken before confirming, so the wait below sees a new query and not the one
        // from setUp.
        int before = backend.requests(MODULES).size();
        tap(screen.findViewById(R.id.btnsure_setting));
        idleUntil(() -> backend.requests(MODULES).size() > before);
        assertEquals("p2", backend.lastRequest(MODULES).param("projectid"));
        assertEquals("c1", backend.lastRequest(MODULES).param("tenderid"));
    }
}
