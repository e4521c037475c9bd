/*
 * Drives the message screen against a stub backend. It seeds the stored token, user and current
 * project, then opens the screen as the home tab does. It waits for the stubbed message page to
 * render, then taps the title's right action and checks the read-all request. The stub serves
 * canned JSON per path and records each request, which the assertions read back by path and
 * parameter.
 */
package com.alvivik.road.construction.lib.ui.home;

import android.content.Intent;
import android.view.View;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.host.Backend;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.home.bean.UserBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.tap;
import static com.alvivik.host.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class NewMessageActivityTest {

    /**
     * Canned replies: one login whose token matches the stored one, a dictionary and an empty
     * tender list the screen may ask for, one unread message, and an empty body for read-all.
     */
    private static final String DATA = "{users:[{id:'1',loginName:'demo',password:'demo123',token:'t-1',username:'演示'}],"
            + "paths:{'app/sysDict/listByType':[{label:'设备状态',value:'3'}],'app/select/listBiaoduanByPid':[],"
            + "'app/sysMsg/page':{records:[{id:'n1',typeDict:3,title:'1号拌合站离线',content:'06:40离线',isRead:'0'}]},"
            + "'app/sysMsg/readAllMsg':''}}";

    private Backend backend;

    @After
    public void stop() {
        // Sticky events stay on the shared default bus between tests, so they are cleared before
        // the next test starts.
        EventBus.getDefault().removeAllStickyEvents();
        backend.stop();
    }

    @Test
    public void showsTheProjectsMessagesAndReadAllMarksThemRead() {
        backend = new Backend().loadJson(DATA).start();
        TokenBean token = new TokenBean();
        token.setToken("t-1");
        ProjectBean project = new ProjectBean();
        project.setId("p1");
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "token_local", token);
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "user_info", new UserBean());
        // The saved project id p1 is what the assertions later expect in the pid and projectId
        // parameters.
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "current_project", project);
        // as the home tab opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewMessageActivity.class)
                .putExtra(HomeFragment.TAG_FROM_HOME, true);
        NewMessageActivity screen = Robolectric.buildActivity(NewMessageActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        // The message page loads asynchronously, so the test idles until the title appears instead
        // of asserting right after setup.
        idleUntil(() -> withText(root, "1号拌合站离线") != null);
        assertEquals("p1", backend.lastRequest("app/sysMsg/page").param("pid"));
        assertNotNull(withText(root, "06:40离线"));

        tap(screen.findViewById(R.id.base_title_right_action));
        // awaitRequest waits up to 5000 ms for the read-all request, since it may arrive after the
        // tap returns.
        assertEquals("p1", backend.awaitRequest("app/sysMsg/readAllMsg", 5000).param("projectId"));
    }
}
