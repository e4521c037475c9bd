/*
 * Checks that the settings screen's daily report switch reflects the state the server returns. The
 * test then checks the close and open requests the switch sends for the current project, and which
 * screens the setting rows launch. The state path is missing from the shared stub, so each test
 * sets its own reply text before building the screen.
 */
package com.alvivik.road.construction.lib.ui.personal.setting;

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
import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * The state is served as plain text, 0 or 1, rather than JSON.
     */
    private static final String STATE = "PersonSetting/getProjectDailyState";

    private Backend backend;

    @Before
    public void setUp() {
        // Only the open and close endpoints are stubbed here, both with a null body.
        backend = new Backend().loadJson("{users:[{id:'1',loginName:'demo',password:'demo123',token:'t-1'}],paths:{"
                + "'PersonSetting/openProjectDaily':null,'PersonSetting/closeProjectDaily':null}}").start();
        TokenBean token = new TokenBean();
        token.setToken("t-1");
        ProjectBean project = new ProjectBean();
        project.setId("p1");
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "token_local", token);
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "current_project", project);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theDailyReportSwitchShowsTheServerStateAndTurnsSendingOffAndOn() {
        // State 0 means sending is on, so the switch must become checked.
        backend.putText(STATE, "0");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Switch daily = setting.findViewById(R.id.switch_edit);
        idleUntil(daily::isChecked);
        assertEquals("p1", backend.lastRequest(STATE).param("projectid"));

        // Each tap toggles the switch: from checked it sends close, then from unchecked it sends
        // open, each with projectid p1.
        tap(daily);
        awaitToast("关闭日报发送");
        assertEquals("p1", backend.lastRequest("PersonSetting/closeProjectDaily").param("projectid"));
        tap(daily);
        awaitToast("开启日报发送");
        assertEquals("p1", backend.lastRequest("PersonSetting/openProjectDaily").param("projectid"));
    }

    @Test
    public void stateOneShowsSendingOffAndTheRowsOpenTheirScreens() {
        backend.putText(STATE, "1");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // An unchecked switch is also the starting state, so waiting on it proves nothing. The
        // test waits for the state answer and then idles another 500 ms so that a late wrong
        // update would show.
        backend.awaitRequest(STATE, 5000);
        idleUntil(() -> backend.lastRequest(STATE).answer != null);
        long settled = System.currentTimeMillis() + 500;
        idleUntil(() -> System.currentTimeMillis() > settled);
        assertFalse(((Switch) setting.findViewById(R.id.switch_edit)).isChecked());

        tap(setting.findViewById(R.id.rel_update_day));
        assertEquals(DaypaperDetailActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        tap(setting.findViewById(R.id.rel_update_constract));
        assertEquals(JgcSettingActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        tap(setting.findViewById(R.id.rel_wechart_yj));
        assertEquals(YjActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }
}
