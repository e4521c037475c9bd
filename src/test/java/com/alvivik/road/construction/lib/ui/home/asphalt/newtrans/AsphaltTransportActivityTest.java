/*
 * Drives the asphalt transport list and its check-detail screen under Robolectric against a local
 * Backend seeded from DATA. Each test checks both what the rows show and which query parameters
 * each request carried. startBackend stores a token and a current project with id p1 before any
 * activity is built, because the list sends that id as pid. Activities are started through start
 * so that stopBackend can take each one through pause, stop and destroy before the backend shuts
 * down. The list test follows one path: the first page, then page two by scrolling, then a
 * supplier and start-date filter, then a tap into the detail.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.newtrans;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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

import java.util.ArrayList;
import java.util.List;

import static com.alvivik.host.Screens.chooseIn;
import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.pick;
import static com.alvivik.host.Screens.row;
import static com.alvivik.host.Screens.swipeUp;
import static com.alvivik.host.Screens.tap;
import static com.alvivik.host.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AsphaltTransportActivityTest {

    /**
     * PAGE and DETAIL are the paths whose requests the tests count and inspect; DATA keys its
     * replies to them, some keys with a query suffix.
     */
    private static final String PAGE = "app/transportLiqingTravel/page";
    private static final String DETAIL = "app/transportLiqingTravel/pageAsphaltTravelValue";

    /**
     * The plain PAGE key answers the first page, the current=2 key answers the scroll for page
     * two, and the gys=g2 key answers the filter for the second supplier in the listAllByPid
     * reply. That filtered record has no typeDictDesc, so its row must fall back to "--". The
     * DETAIL items cover alarmSign 1, alarmSign 0, and an item with neither a sign nor a param.
     */
    private static final String DATA = "{users:[{id:'1',loginName:'demo',password:'demo123',token:'t-1'}],paths:{"
            + "'app/liqingSupplier/listAllByPid':[{id:'g1',name:'华通沥青'},{id:'g2',name:'中石化'}],"
            + "'" + PAGE + "':{records:[{id:'t1',plate:'陕A10001',suppliername:'华通沥青',typeDictDesc:'SBS改性沥青',"
            + "reportTime:'2024-05-01 09:00'}]},"
            + "'" + PAGE + "?current=2':{records:[{id:'t2',plate:'陕A10002'}]},"
            + "'" + PAGE + "?gys=g2':{records:[{id:'t3',plate:'陕C30003',suppliername:'中石化'}]},"
            + "'" + DETAIL + "':{records:[{testProDictDesc:'针入度',paramMinMax:'60~80',param:'95',alarmSign:'1'},"
            + "{testProDictDesc:'软化点',paramMinMax:'≥46',param:'50',alarmSign:'0'},{testProDictDesc:'延度'}]}}}";

    private Backend backend;
    /**
     * Holds every controller built through start, so stopBackend can tear them all down; an
     * activity built another way is not in this list.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startBackend() {
        backend = new Backend().loadJson(DATA).start();
        TokenBean token = new TokenBean();
        token.setToken("t-1");
        ProjectBean project = new ProjectBean();
        project.setId("p1");
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "token_local", token);
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "current_project", project);
    }

    @After
    public void stopBackend() {
        // Ends every opened activity's lifecycle while the backend it talked to is still running,
        // then stops the backend.
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
        backend.stop();
    }

    /**
     * setup runs create, start and resume and makes the activity visible, so the returned activity
     * has already sent its first requests.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** IntegrateQueryFragment's grid entry icon_home_lqys: its menu as home_menu_data. */
    private AsphaltTransportActivity open() {
        MenuBean menu = new MenuBean();
        menu.setMenuIcon("icon_home_lqys");
        menu.setMenuName("沥青运输");
        menu.setName("沥青运输");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AsphaltTransportActivity.class);
        intent.putExtra("home_menu_data", menu);
        return start(AsphaltTransportActivity.class, intent);
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView, and
     * NullPointerException if root has no such view.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void listPagesFiltersByCompanyAndDateAndAnItemOpensItsCheckDetail() {
        AsphaltTransportActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycler_list);
        // Adapter position 1 holds the first record here, and row waits until that item exists
        // before returning it.
        View first = row(list, 1, R.id.tv_plate);
        assertEquals("陕A10001", text(first, R.id.tv_plate));
        assertEquals("华通沥青", text(first, R.id.tv_company));
        assertEquals("SBS改性沥青", text(first, R.id.tv_asphalt_type));
        // The first request carries the stored project's id and a page size of 10.
        assertEquals("p1", backend.lastRequest(PAGE).param("pid"));
        assertEquals("10", backend.lastRequest(PAGE).param("size"));

        // Swiping up must send a second PAGE request with current=2. Its record is appended at
        // position 2, while the first record stays at position 1.
        swipeUp(list);
        idleUntil(() -> backend.count(PAGE) == 2);
        assertEquals("2", backend.lastRequest(PAGE).param("current"));
        assertEquals("陕A10002", text(row(list, 2, R.id.tv_plate), R.id.tv_plate));
        assertEquals("华通沥青", text(row(list, 1, R.id.tv_plate), R.id.tv_company));

        // The title's right action opens the filter; index 1 in the company chooser picks g2, the
        // second supplier listed.
        tap(activity.findViewById(R.id.base_title_right_action));
        chooseIn(activity.findViewById(R.id.form_choose_company), 1);
        tap(activity.findViewById(R.id.form_date_start).findViewById(R.id.layout_form_container));
        pick(124, R.id.tv_finish);
        // The start field is checked only by its prefix, and its exact text is then expected back
        // as startDate.
        String start = text(activity.findViewById(R.id.form_date_start), R.id.edit_form_content);
        assertTrue(start, start.startsWith("2024-"));
        // Confirming sends a third PAGE request that resets current to 1 and carries gys and
        // startDate.
        tap(activity.findViewById(R.id.choose_btn_sure));
        idleUntil(() -> backend.count(PAGE) == 3);
        Backend.Request filtered = backend.lastRequest(PAGE);
        assertEquals("g2", filtered.param("gys"));
        assertEquals(start, filtered.param("startDate"));
        assertEquals("1", filtered.param("current"));
        // The view at position 1 is reused, so the test waits for its text to change rather than
        // for it to exist. The page-two plate must then be gone, which shows that filtering
        // replaces the list instead of appending to it.
        View only = row(list, 1, R.id.tv_plate);
        idleUntil(() -> "陕C30003".equals(text(only, R.id.tv_plate)));
        assertEquals("--", text(only, R.id.tv_asphalt_type));
        assertNull(withText(list, "陕A10002"));

        // A row tap starts TransportDetailActivity with the record id under TAG_RECORD_ID. The
        // detail then sends that id as transportLiqingTravelId. DETAIL's reply is not keyed by id,
        // so t3 gets the same items.
        tap(only);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(TransportDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("t3", detail.getStringExtra(TransportDetailActivity.TAG_RECORD_ID));
        TransportDetailActivity detailScreen = start(TransportDetailActivity.class, detail);
        RecyclerView items = detailScreen.findViewById(R.id.recycler_list);
        assertEquals("针入度", text(row(items, 1, R.id.tv_check_item), R.id.tv_check_item));
        assertEquals("t3", backend.lastRequest(DETAIL).param("transportLiqingTravelId"));
    }

    @Test
    public void detailJudgesEachCheckItemByItsAlarmSign() {
        // alarmSign 1 gives the red failing verdict next to the measured param 95, and 0 gives the
        // passing verdict. The third item, with no sign and no param, shows "/" as its verdict and
        // "--" as its result.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransportDetailActivity.class);
        intent.putExtra(TransportDetailActivity.TAG_RECORD_ID, "t1");
        TransportDetailActivity detail = start(TransportDetailActivity.class, intent);
        RecyclerView items = detail.findViewById(R.id.recycler_list);

        TextView failed = row(items, 1, R.id.tv_judge_result).findViewById(R.id.tv_judge_result);
        assertEquals("不合格", failed.getText().toString());
        assertEquals(Color.RED, failed.getCurrentTextColor());
        assertEquals("95", text(row(items, 1, R.id.tv_check_result), R.id.tv_check_result));
        assertEquals("合格", text(row(items, 2, R.id.tv_judge_result), R.id.tv_judge_result));
        View unknown = row(items, 3, R.id.tv_judge_result);
        assertEquals("/", text(unknown, R.id.tv_judge_result));
        assertEquals("--", text(unknown, R.id.tv_check_result));
    }

    @Test
    public void aFailedPageEmptiesTheList() {
        AsphaltTransportActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycler_list);
        // Waits for the first page to render before the error is installed, so only the next
        // request fails.
        row(list, 1, R.id.tv_plate);

        // After a 500 reply to the refreshed PAGE request, position 1 holds the empty-state row
        // instead of the old record.
        backend.putError(PAGE, 500, "服务器异常");
        tap(activity.findViewById(R.id.choose_btn_sure));
        idleUntil(() -> backend.count(PAGE) == 2);
        assertEquals("暂无数据", text(row(list, 1, R.id.base_empty_text), R.id.base_empty_text));
    }
}
