/*
 * Checks the clock-in statistics screen, which chooses its records endpoint and its labels from
 * the menu bean passed as home_menu_data. The mixing test expects a first query from the first of
 * this month to today and one rendered row. It then uses the calendar dialog to see a one-day pick
 * refused and a two-day range of last month re-queried from page 1. The paving test checks that
 * the other menu icon asks the paving endpoint, shows the material label and never calls the
 * mixing one.
 */
package com.alvivik.road.construction.lib.ui.home.clockin;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.host.Backend;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.home.clockin.datepicker.CalendarList;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import static com.alvivik.host.Screens.awaitToast;
import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.tap;
import static com.alvivik.host.Screens.tapDays;
import static com.alvivik.host.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class StaticClockActivityTest {

    private static final String MIX_PAGE = "app/hunheliaoBanheSign/page";
    /**
     * One record served by both endpoints; its startTime is expected in the list trimmed to MM-dd
     * HH:mm, and the start and end user names are expected joined with a comma.
     */
    private static final String ROW = "{biaoduanName:'一标段',cailiaoleixing:'AC-20',shebeiname:'1号拌和楼',supervisor:'李监理',"
            + "startUsername:'张三',endUsername:'李四',startTime:'2024-05-03 08:00:00',endTime:'2024-05-03 17:30:00'}";
    /**
     * Locale.ROOT keeps the digits plain whatever the default locale is, so formatted days compare
     * equal to the request parameters.
     */
    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);

    private Backend backend;

    @Before
    public void startBackend() {
        // No canned paths here: each test adds the one page response it needs with putJson before
        // opening the screen.
        backend = new Backend().loadJson("{users:[{id:'u1',loginName:'demo',token:'t-1'}],paths:{}}").start();
        TokenBean token = new TokenBean();
        token.setToken("t-1");
        ProjectBean project = new ProjectBean();
        project.setId("p1");
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "token_local", token);
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "current_project", project);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** FontConstrClockActivity's records button: its menu bean as "home_menu_data". */
    private StaticClockActivity open(String icon, String name) {
        MenuBean menu = new MenuBean();
        menu.setMenuIcon(icon);
        menu.setMenuName(name);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StaticClockActivity.class);
        intent.putExtra("home_menu_data", menu);
        return Robolectric.buildActivity(StaticClockActivity.class, intent).setup().get();
    }

    /**
     * Sets the day of month after moving back one month, so in March dayOfLastMonth(10) is the
     * tenth of February. Days 1, 2 and 10 exist in every month, so the set never rolls into
     * another month.
     */
    private static Date dayOfLastMonth(int day) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        c.set(Calendar.DATE, day);
        return c.getTime();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void mixingStatisticsShowThisMonthThenTheChosenRange() {
        backend.putJson(MIX_PAGE, "{records:[" + ROW + "]}");
        StaticClockActivity activity = open("icon_home_bhdk", "拌和生产打卡");
        Backend.Request first = backend.awaitRequest(MIX_PAGE, 5000);
        // The default range runs from day 01 of the current month to today, both as yyyy-MM-dd.
        assertEquals(new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(new Date()) + "-01", first.param("startDate"));
        assertEquals(DAY.format(new Date()), first.param("endDate"));
        assertEquals("p1", first.param("pid"));
        idleUntil(() -> withText(activity.findViewById(R.id.recycler_statistics_list), "05-03 08:00") != null);
        assertEquals("1号拌和楼", text(activity.findViewById(R.id.text_sgcl_value)));
        // The icon icon_home_bhdk selects the mixing-plant wording for this label and fills the
        // value from shebeiname; in the paving test the same views show the material label and
        // cailiaoleixing.
        assertEquals("拌合站名称", text(activity.findViewById(R.id.text_item_clock_sgcl)));
        assertEquals("张三,李四", text(activity.findViewById(R.id.text_start_user)));

        tap(activity.findViewById(R.id.lin_select_date));
        Dialog dialog = ShadowDialog.getLatestDialog();
        CalendarList calendar = dialog.findViewById(R.id.calendarList);
        // Only one day is tapped, so confirming raises the missing-range toast and the dialog
        // stays open for the end day.
        tapDays(calendar, dayOfLastMonth(1));
        tap(dialog.findViewById(R.id.text_sure_date));
        awaitToast("请选择开始和结束时间");

        tapDays(calendar, dayOfLastMonth(10));
        tap(dialog.findViewById(R.id.text_sure_date));
        assertFalse(dialog.isShowing());
        // Count 2 waits for the second request to MIX_PAGE, the one sent after the range is
        // confirmed.
        Backend.Request chosen = backend.awaitRequest(MIX_PAGE, 2, 5000);
        assertEquals(DAY.format(dayOfLastMonth(1)), chosen.param("startDate"));
        assertEquals(DAY.format(dayOfLastMonth(10)), chosen.param("endDate"));
        // A newly chosen range restarts paging at page 1.
        assertEquals("1", chosen.param("current"));
        assertEquals(DAY.format(dayOfLastMonth(1)) + " — " + DAY.format(dayOfLastMonth(10)),
                text(activity.findViewById(R.id.text_show_date)));
    }

    @Test
    public void pavingStatisticsAskThePavingRecordsAndShowTheSupervisor() {
        backend.putJson("app/hunheliaoTanpuSign/page", "{records:[" + ROW + "]}");
        StaticClockActivity activity = open("icon_home_qcdk", "前场施工打卡");
        idleUntil(() -> withText(activity.findViewById(R.id.recycler_statistics_list), "李监理") != null);
        assertEquals("施工材料", text(activity.findViewById(R.id.text_item_clock_sgcl)));
        assertEquals("AC-20", text(activity.findViewById(R.id.text_sgcl_value)));
        // Zero calls to the mixing endpoint show that the paving icon chose the paving endpoint
        // instead of also loading the mixing records.
        assertEquals(0, backend.count(MIX_PAGE));
    }
}
