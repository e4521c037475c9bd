/*
 * Robolectric tests for the temperature clock-in list screen, run against a local Backend that
 * serves canned JSON per path. Each test first stores a token and a current project with id p1 in
 * BaseInfoSP, then opens the activity with the home menu bean. The first test checks that the
 * opening request asks only for today's records, that only the record without an end time can be
 * swiped to its delete button, and that the delete is sent only after confirmation. The second
 * test checks paging on the current parameter until an empty page, and that the list reloads from
 * the first page when the activity comes back from the add form.
 */
package com.alvivik.road.construction.lib.ui.home.temperature;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.host.Backend;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static com.alvivik.host.Screens.awaitToast;
import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.swipeLeft;
import static com.alvivik.host.Screens.tap;
import static com.alvivik.host.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TempClockActivityTest {

    /**
     * Setting a reply on PAGE alone answers every page request to it; the paging test instead keys
     * replies by the current query so each page gets its own records.
     */
    private static final String PAGE = "app/transportTemperature/page";
    /**
     * OPEN has a startTime and no endTime, while DONE has both; the first test depends on this
     * difference, since only the record without an endTime can be swiped.
     */
    private static final String OPEN = "{id:'r1',plate:'苏A12345',temp:'162',thermometerSn:'SN-01',jiegoucheng:'中面层',"
            + "cailiaoleixing:'AC-20',startTime:'2024-05-06 08:00:00'}";
    private static final String DONE = "{id:'r2',plate:'苏B54321',temp:'158',startTime:'2024-05-06 07:00:00',"
            + "endTime:'2024-05-06 07:40:00'}";

    private Backend backend;

    @Before
    public void startBackend() {
        // The user token t-1 matches the token saved below, and the results entry is the reply to
        // a DELETE on app/transportTemperature: code 1000, plus the text that the first test later
        // waits for as a toast.
        backend = new Backend().loadJson("{users:[{id:'u1',loginName:'demo',token:'t-1'}],paths:{},"
                + "results:{'DELETE app/transportTemperature':{code:1000,msg:'删除成功',error:'删除成功'}}}").start();
        TokenBean token = new TokenBean();
        token.setToken("t-1");
        ProjectBean project = new ProjectBean();
        project.setId("p1");
        // The activity reads the login token and the current project under these keys, and the
        // project id p1 is what the projectId request parameter is checked against.
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "token_local", token);
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "current_project", project);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** HomeFragment's menu icon_home_wddk: the menu bean as "home_menu_data". */
    private ActivityController<TempClockActivity> open() {
        MenuBean menu = new MenuBean();
        menu.setMenuIcon("icon_home_wddk");
        menu.setMenuName("温度打卡");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TempClockActivity.class);
        intent.putExtra("home_menu_data", menu);
        // setup() drives the activity through create, start and resume, so the first page request
        // is already under way; the controller is returned rather than the activity so a test can
        // pause and resume it later.
        return Robolectric.buildActivity(TempClockActivity.class, intent).setup();
    }

    /** The list row (child of the RecyclerView) holding the view. */
    private static View row(View view) {
        // The loop climbs from the found text view to the view whose parent is the RecyclerView:
        // the row itself, whose scrollX shows whether a swipe moved it.
        View v = view;
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void todaysRecordsShowAndAnOpenOneIsSwipedAndDeletedAfterConfirm() {
        // Registered without a query, so the first request and any later page request all get the
        // same two records.
        backend.putJson(PAGE, "{records:[" + OPEN + "," + DONE + "]}");
        TempClockActivity activity = open().get();
        // The screen title is fixed by the activity and not taken from the menu name set in
        // open().
        assertEquals("混合料温度打卡", ((TextView) activity.findViewById(R.id.base_title_text)).getText().toString());
        Backend.Request first = backend.awaitRequest(PAGE, 5000);
        // Locale.ROOT keeps the digits ASCII, so the string matches the date text the activity
        // sends.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        assertEquals(today, first.param("startDate"));
        assertEquals(today, first.param("endDate"));
        assertEquals("p1", first.param("projectId"));
        RecyclerView list = activity.findViewById(R.id.super_recycle);
        // Rows are shown only once the reply is bound; temp '162' appears with ℃ appended, so
        // waiting for that text means the list is filled.
        idleUntil(() -> withText(list, "162℃") != null);

        // a finished record does not swipe; the open one shows its delete button
        View done = row(withText(list, "苏B54321"));
        swipeLeft(done);
        // A scrollX of 0 after the swipe means the finished row did not move and shows no delete
        // button.
        assertEquals(0, done.getScrollX());
        View open = row(withText(list, "苏A12345"));
        swipeLeft(open);
        assertTrue(open.getScrollX() > 0);

        tap(open.findViewById(R.id.iv_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认要删除该条数据？", ((TextView) confirm.findViewById(R.id.tv_msg_message)).getText().toString());
        // The negative button closes the dialog, and a request count of 0 proves that nothing was
        // sent.
        tap(confirm.findViewById(R.id.tv_msg_negative));
        assertEquals(0, backend.count("app/transportTemperature"));

        tap(open.findViewById(R.id.iv_delete));
        // Confirming this time sends the delete, carrying the open record's id r1 as a parameter.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg_positive));
        Backend.Request delete = backend.awaitRequest("app/transportTemperature", 5000);
        assertEquals("DELETE", delete.method);
        assertEquals("r1", delete.param("id"));
        awaitToast("删除成功");
        // The deleted row leaves the list while the finished record stays.
        assertEquals(null, withText(list, "苏A12345"));
        assertTrue(withText(list, "苏B54321") != null);
    }

    @Test
    public void loadMoreAppendsUntilAnEmptyPageAndComingBackRefreshes() {
        StringBuilder rows = new StringBuilder();
        // Builds ten records; for example, i = 1 gives id r1 and plate 苏A00000, and i = 10 gives
        // id r10 and plate 苏A00009.
        for (int i = 1; i <= 10; i++) {
            rows.append(i > 1 ? "," : "").append("{id:'r").append(i).append("',plate:'苏A0000").append(i - 1).append("'}");
        }
        backend.putJson(PAGE + "?current=1", "{records:[" + rows + "]}");
        backend.putJson(PAGE + "?current=2", "{records:[{id:'r11',plate:'苏C11111'}]}");
        backend.putJson(PAGE + "?current=3", "{records:[]}");
        ActivityController<TempClockActivity> controller = open();
        RecyclerView list = controller.get().findViewById(R.id.super_recycle);
        // The adapter holds two items beyond the records, so ten records give a count of 12.
        idleUntil(() -> list.getAdapter().getItemCount() == 10 + 2);

        // Scrolling far past the end reaches the bottom of the list, which triggers the load of
        // the next page.
        list.scrollBy(0, 100000);
        // awaitRequest with a count of 2 waits for the second request to PAGE, which must ask for
        // current=2.
        assertEquals("2", backend.awaitRequest(PAGE, 2, 5000).param("current"));
        idleUntil(() -> list.getAdapter().getItemCount() == 11 + 2);
        list.scrollBy(0, 100000);
        assertEquals("3", backend.awaitRequest(PAGE, 3, 5000).param("current"));
        // an empty page ends the paging: scrolling to the end asks nothing more
        idleUntil(() -> {
            list.scrollBy(0, 100000);
            return withText(list, "没有更多了") != null;
        });
        // Exactly three page requests prove that the repeated scrolling after the empty page asked
        // for nothing more.
        assertEquals(3, backend.count(PAGE));
        assertEquals(11 + 2, list.getAdapter().getItemCount());

        // the add button opens the form; coming back reloads the first page
        tap(controller.get().findViewById(R.id.iv_add));
        assertEquals(TempClockAddActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        // Pausing and resuming stands for coming back from the add form; this fourth request must
        // restart at current=1, and the list drops back to the ten first-page records.
        controller.pause().resume();
        assertEquals("1", backend.awaitRequest(PAGE, 4, 5000).param("current"));
        idleUntil(() -> list.getAdapter().getItemCount() == 10 + 2);
    }
}
