/*
 * Checks the clock-in list and its detail screen for two menus, told apart only by the icon of the
 * menu bean under home_menu_data. icon_home_bhdk uses the hunheliaoBanheSign endpoints, and
 * icon_home_qcdk uses the hunheliaoTanpuSign ones. A list row opens ClockDetailActivity with the
 * row's bean. The detail is then expected to request the record by id in the path and to post
 * dealSign with fields taken from it. startBackend serves no paths, so each test installs its own
 * replies before opening a screen.
 */
package com.alvivik.road.construction.lib.ui.home.clockin;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.host.Backend;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.home.clockin.bean.BhClockBean;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.alvivik.host.Screens.awaitToast;
import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.tap;
import static com.alvivik.host.Screens.tapText;
import static com.alvivik.host.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FontConstrClockActivityTest {

    private static final String MIX_LIST = "app/hunheliaoBanheSign/waitSignPage";
    private static final String PAVE_LIST = "app/hunheliaoTanpuSign/waitSignPage";
    /**
     * One record serves both as the list row and as the detail reply; curingPlanDayId, shebeiid
     * and supervisor are the fields the confirm requests are checked for.
     */
    private static final String MIX_ROW = "{id:'c1',biaoduanName:'一标段',startDate:'2024-05-06',planStartZhStr:'K1+000',"
            + "planEndZhStr:'K2+000',cailiaoleixing:'AC-20',shebeiName:'1号拌和楼',curingPlanDayId:'d9',shebeiid:'s3',supervisor:'李监理'}";

    private Backend backend;

    @Before
    public void startBackend() {
        // The paths map is empty, so the only replies are the ones each test installs with
        // putJson, put or putError.
        backend = new Backend().loadJson("{users:[{id:'u1',loginName:'demo',token:'t-1'}],paths:{}}").start();
        TokenBean token = new TokenBean();
        token.setToken("t-1");
        ProjectBean project = new ProjectBean();
        project.setId("p1");
        project.setProjectName("示范路面工程");
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "token_local", token);
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "current_project", project);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private static MenuBean menu(String icon, String name) {
        MenuBean menu = new MenuBean();
        menu.setMenuIcon(icon);
        menu.setMenuName(name);
        return menu;
    }

    /** HomeFragment's menus icon_home_bhdk / icon_home_qcdk: the menu bean as "home_menu_data". */
    private ActivityController<FontConstrClockActivity> open(MenuBean menu) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FontConstrClockActivity.class);
        intent.putExtra("home_menu_data", menu);
        // Returns the controller rather than the activity, so a test can pause and resume the list
        // as if returning from a detail.
        return Robolectric.buildActivity(FontConstrClockActivity.class, intent).setup();
    }

    private static String title(android.app.Activity activity) {
        return ((TextView) activity.findViewById(R.id.base_title_text)).getText().toString();
    }

    /**
     * Waits until a row with that text is bound, taps it, and returns the intent the list then
     * started, or null if it started none.
     */
    private Intent tapRow(FontConstrClockActivity list, String text) {
        idleUntil(() -> withText(list.findViewById(R.id.recycler_list), text) != null);
        tapText(text);
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void mixingClockInListOpensItsDetailWhichConfirmsTheClockIn() {
        backend.putJson(MIX_LIST, "{records:[" + MIX_ROW + "]}");
        // The detail reply differs from the list row only in startDate. Seeing the changed value
        // on the detail page shows that the detail reloads the record by its id.
        backend.putJson("app/hunheliaoBanheSign/c1", MIX_ROW.replace("startDate:'2024-05-06'", "startDate:'2024-05-07'"));
        backend.put("POST app/hunheliaoBanheSign/dealSign", null);
        FontConstrClockActivity list = open(menu("icon_home_bhdk", "拌和生产打卡")).get();
        assertEquals("拌和生产打卡", title(list));
        assertEquals("p1", backend.awaitRequest(MIX_LIST, 5000).param("pid"));
        assertEquals("1", backend.lastRequest(MIX_LIST).param("current"));

        Intent detail = tapRow(list, "一标段");
        assertEquals(ClockDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("c1", ((BhClockBean) detail.getSerializableExtra("fragment_data_bean")).getId());

        ClockDetailActivity page = Robolectric.buildActivity(ClockDetailActivity.class, detail).setup().get();
        assertEquals("拌和生产打卡", title(page));
        idleUntil(() -> withText(page.findViewById(R.id.clock_viewpager), "2024-05-07") != null);
        assertEquals("1号拌和楼", ((TextView) page.findViewById(R.id.tv_clock_station)).getText().toString());
        // Confirm must post the record's id, curingPlanDayId and shebeiid, show the success toast
        // and finish the page.
        tap(page.findViewById(R.id.tv_clock_confirm));
        Backend.Request confirm = backend.awaitRequest("app/hunheliaoBanheSign/dealSign", 5000);
        assertEquals("c1", confirm.param("id"));
        assertEquals("d9", confirm.param("curingPlanDayId"));
        assertEquals("s3", confirm.param("shebeiid"));
        awaitToast("确认成功");
        assertTrue(page.isFinishing());
    }

    @Test
    public void pavingMenuUsesThePavingListDetailAndConfirm() {
        backend.putJson(PAVE_LIST, "{records:[" + MIX_ROW + "]}");
        backend.putJson("app/hunheliaoTanpuSign/c1", MIX_ROW);
        backend.put("POST app/hunheliaoTanpuSign/dealSign", null);
        FontConstrClockActivity list = open(menu("icon_home_qcdk", "前场施工打卡")).get();
        // The paving menu must read only PAVE_LIST, so MIX_LIST is never requested.
        Intent detail = tapRow(list, "一标段");
        // the paving row shows its mixing station and material
        assertEquals("AC-20", ((TextView) list.findViewById(R.id.tv_create_cl)).getText().toString());
        assertEquals(0, backend.count(MIX_LIST));

        ClockDetailActivity page = Robolectric.buildActivity(ClockDetailActivity.class, detail).setup().get();
        assertEquals("前场施工打卡", title(page));
        backend.awaitRequest("app/hunheliaoTanpuSign/c1", 5000);
        tap(page.findViewById(R.id.tv_clock_confirm));
        Backend.Request confirm = backend.awaitRequest("app/hunheliaoTanpuSign/dealSign", 5000);
        assertEquals("c1", confirm.param("id"));
        // The paving confirm also sends supervisor, and the mixing dealSign path is never hit.
        assertEquals("李监理", confirm.param("supervisor"));
        assertNull(backend.lastRequest("app/hunheliaoBanheSign/dealSign"));
    }

    @Test
    public void loadMoreAppendsThePageAndComingBackReloadsTheFirst() {
        // Eight records fill page one; the list adds two rows beyond its records, hence 8 + 2.
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 8; i++) {
            rows.append(i > 1 ? "," : "").append("{id:'c").append(i).append("',biaoduanName:'第").append(i).append("标段'}");
        }
        backend.putJson(MIX_LIST + "?current=1", "{records:[" + rows + "]}");
        backend.putJson(MIX_LIST + "?current=2", "{records:[{id:'c9',biaoduanName:'第九标段'}]}");
        ActivityController<FontConstrClockActivity> controller = open(menu("icon_home_bhdk", "拌和生产打卡"));
        RecyclerView list = controller.get().findViewById(R.id.recycler_list);
        idleUntil(() -> list.getAdapter().getItemCount() == 8 + 2);

        // Scrolling to the end must send current=2 as the second MIX_LIST request, appending the
        // ninth record for 9 + 2.
        list.scrollBy(0, 100000);
        assertEquals("2", backend.awaitRequest(MIX_LIST, 2, 5000).param("current"));
        idleUntil(() -> list.getAdapter().getItemCount() == 9 + 2);

        // back from a detail: the first page again, replacing the list
        controller.pause().resume();
        // Resuming sends a third request, for page one, and the list drops back to 8 + 2 items.
        assertEquals("1", backend.awaitRequest(MIX_LIST, 3, 5000).param("current"));
        idleUntil(() -> list.getAdapter().getItemCount() == 8 + 2);

        // an empty first page empties the list (one "no data" row)
        backend.putJson(MIX_LIST + "?current=1", "{records:[]}");
        controller.pause().resume();
        // 1 + 2: the empty first page leaves only the no-data row besides the two fixed rows.
        idleUntil(() -> list.getAdapter().getItemCount() == 1 + 2);
    }

    @Test
    public void aMessageOpensTheClockInByItsIdAndAFailedConfirmSaysWhy() {
        backend.putJson("app/hunheliaoBanheSign/c7", MIX_ROW.replace("id:'c1'", "id:'c7'"));
        // The 500 reply carries the message the page must show as a toast, while the page stays
        // open.
        backend.putError("POST app/hunheliaoBanheSign/dealSign", 500, "该打卡已确认");
        // MessageFragment's clock-in message: the menu, the message title and the record id, no record
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClockDetailActivity.class);
        intent.putExtra("home_menu_data", menu("icon_home_bhdk", "拌和生产打卡"));
        intent.putExtra("title", "拌和站开始打卡");
        intent.putExtra("tag_msg_id", "c7");
        ClockDetailActivity page = Robolectric.buildActivity(ClockDetailActivity.class, intent).setup().get();
        // The title extra plus a fixed suffix becomes the page title, and the record is loaded by
        // tag_msg_id c7, since no bean is passed.
        assertEquals("拌和站开始打卡详情", title(page));
        idleUntil(() -> withText(page.findViewById(R.id.clock_viewpager), "一标段") != null);

        tap(page.findViewById(R.id.tv_clock_confirm));
        assertEquals("c7", backend.awaitRequest("app/hunheliaoBanheSign/dealSign", 5000).param("id"));
        awaitToast("该打卡已确认");
        assertTrue(!page.isFinishing());
    }
}
