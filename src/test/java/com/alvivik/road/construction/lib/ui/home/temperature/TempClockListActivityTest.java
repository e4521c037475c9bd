/*
 * Robolectric test for the temperature statistics screen, which by default asks for records from
 * the first day of the current year through today. The test then picks a range of days in last
 * month's calendar and checks the new request, the replaced list and the range label. The Backend
 * reply for PAGE is swapped between the two loads, so each request can be told apart by the rows
 * it shows.
 */
package com.alvivik.road.construction.lib.ui.home.temperature;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.host.Backend;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.home.clockin.datepicker.CalendarList;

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

import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.tap;
import static com.alvivik.host.Screens.tapDays;
import static com.alvivik.host.Screens.withText;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TempClockListActivityTest {

    private static final String PAGE = "app/transportTemperature/page";
    /**
     * Shared by the assertions and by dayOfLastMonth callers, with Locale.ROOT so the digits match
     * the request parameters.
     */
    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);

    private Backend backend;

    @Before
    public void startBackend() {
        // No paths are preset; the test installs each page reply itself just before the load that
        // should get it.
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

    private static Date dayOfLastMonth(int day) {
        // Goes back one month from today, then sets the day. Calendar clamps the month step, so
        // March 31 becomes the last day of February, and setting day 3 then gives February 3. Days
        // 3 and 12 exist in every month, so setting them never rolls into another month.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        c.set(Calendar.DATE, day);
        return c.getTime();
    }

    /** TempClockActivity's title button starts the statistics with no extras; the year so far, then the chosen days. */
    @Test
    public void statisticsShowTheYearThenTheChosenRange() {
        backend.putJson(PAGE, "{records:[{id:'r1',plate:'苏A12345',temp:'162',endTime:'2024-05-06 07:40:00'}]}");
        TempClockListActivity activity = Robolectric.buildActivity(TempClockListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TempClockListActivity.class)).setup().get();
        Backend.Request first = backend.awaitRequest(PAGE, 5000);
        // The start of the default range is the current year followed by -01-01.
        assertEquals(new SimpleDateFormat("yyyy", Locale.ROOT).format(new Date()) + "-01-01", first.param("startDate"));
        assertEquals(DAY.format(new Date()), first.param("endDate"));
        idleUntil(() -> withText(activity.findViewById(R.id.recycler_statistics_list), "162℃") != null);

        // The reply is replaced before the range is chosen, so only the second request returns r7.
        backend.putJson(PAGE, "{records:[{id:'r7',plate:'苏D77777',temp:'155'}]}");
        tap(activity.findViewById(R.id.lin_select_date));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tapDays((CalendarList) dialog.findViewById(R.id.calendarList), dayOfLastMonth(3), dayOfLastMonth(12));
        tap(dialog.findViewById(R.id.text_sure_date));
        // The second request must restart paging at current=1, with the chosen days as its bounds.
        Backend.Request chosen = backend.awaitRequest(PAGE, 2, 5000);
        assertEquals(DAY.format(dayOfLastMonth(3)), chosen.param("startDate"));
        assertEquals(DAY.format(dayOfLastMonth(12)), chosen.param("endDate"));
        assertEquals("1", chosen.param("current"));
        idleUntil(() -> withText(activity.findViewById(R.id.recycler_statistics_list), "155℃") != null);
        // The earlier row is gone, which shows that the list is replaced rather than appended to.
        assertEquals(null, withText(activity.findViewById(R.id.recycler_statistics_list), "162℃"));
        // The label joins the two chosen days with " — ".
        assertEquals(DAY.format(dayOfLastMonth(3)) + " — " + DAY.format(dayOfLastMonth(12)),
                ((TextView) activity.findViewById(R.id.text_show_date)).getText().toString());
    }
}
