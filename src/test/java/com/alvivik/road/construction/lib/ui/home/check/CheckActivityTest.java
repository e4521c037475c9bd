/*
 * Drives the asphalt test-result list against a local Backend. Rows come from PAGE, tenders from
 * findTenderInfo, and asphalt types and their indicators from sysDict listByType. Each filter is
 * opened by pressing its title layout and an entry is picked by its visible text. The next PAGE
 * request's parameters are then checked, so every filter change must send a fresh request. The
 * list holds two rows besides its records, so two records make four items and the first record
 * sits at position 1.
 */
package com.alvivik.road.construction.lib.ui.home.check;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.host.Backend;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.press;
import static com.alvivik.host.Screens.tap;
import static com.alvivik.host.Screens.tapText;
import static com.alvivik.host.Screens.tapTextOnTop;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CheckActivityTest {

    private static final String PAGE = "app/asphaltReportValue/page";

    /**
     * The first record's param 25 exceeds paramMax 20, so its result must be red. The second
     * record's 15 lies inside the limits, so it keeps the default colour.
     */
    private static final String DATA = "{users:[{id:'1',loginName:'demo',password:'demo123',token:'t-1'}],paths:{"
            + "'app/project/findTenderInfo':[{id:'b1',projectName:'一标段'},{id:'b2',projectName:'二标段'}],"
            + "'app/sysDict/listByType?type=lqlx':[{label:'改性沥青',value:'gxlq'},{label:'基质沥青',value:'jzlq'}],"
            + "'app/sysDict/listByType?type=gxlq_zb':[{label:'针入度',value:'zrd'},{label:'软化点',value:'rhd'}],"
            + "'" + PAGE + "':{records:[{biaoduanName:'一标段',testProDictDesc:'针入度',checkDate:'2024-05-01',"
            + "typeDictDesc:'改性沥青',sampleNumber:'S-001',param:'25',paramMin:'10',paramMax:'20',paramMinMax:'10~20'},"
            + "{biaoduanName:'一标段',testProDictDesc:'软化点',checkDate:'2024-05-02',typeDictDesc:'改性沥青',"
            + "sampleNumber:'S-002',param:'15',paramMin:'10',paramMax:'20'}]}}}";

    private Backend backend;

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
        backend.stop();
    }

    /** The query menu's "icon_home_syjc" entry opens it with a plain Intent. */
    private static CheckActivity open() {
        // Uses no Intent and no extras; setup brings the activity to resumed, so the first PAGE
        // request is already on its way.
        return Robolectric.buildActivity(CheckActivity.class).setup().get();
    }

    /**
     * Waits until a holder is bound at that adapter position, then returns its item view; the list
     * must scroll there by itself, since nothing here scrolls it.
     */
    private static View row(RecyclerView list, int position) {
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static TextView text(View root, int id) {
        return root.findViewById(id);
    }

    private static void openFilter(CheckActivity activity, int filterId) {
        // Each filter view holds its own layout_title, and pressing it opens that filter.
        press(activity.findViewById(filterId).findViewById(R.id.layout_title));
    }

    @Test
    public void resultsShowWithOutOfLimitsInRedAndTenderAndDateFiltersAskAgain() {
        CheckActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.super_recycler_msg_list);
        // Two records plus the two extra rows make four items.
        idleUntil(() -> list.getAdapter().getItemCount() == 4);
        View first = row(list, 1);
        assertEquals("一标段—针入度", text(first, R.id.text_check_bname).getText().toString());
        assertEquals("S-001", text(first, R.id.text_check_sample).getText().toString());
        assertEquals("10~20", text(first, R.id.text_check_require).getText().toString());
        assertEquals(Color.RED, text(first, R.id.text_check_resu).getCurrentTextColor());
        assertEquals(activity.getResources().getColor(R.color.color_4288FF),
                text(row(list, 2), R.id.text_check_resu).getCurrentTextColor());
        assertEquals("p1", backend.lastRequest(PAGE).param("pid"));

        // Picking the second tender must send bid b2 and restart paging at current 1.
        openFilter(activity, R.id.pop_layout_tender);
        tapText("二标段");
        idleUntil(() -> "b2".equals(backend.lastRequest(PAGE).param("bid")));
        assertEquals("1", backend.lastRequest(PAGE).param("current"));

        openFilter(activity, R.id.pop_layout_date);
        // Confirming the date dialog unchanged sends today as startDate in yyyy-MM-dd, and the
        // earlier tender filter is kept.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        idleUntil(() -> today.equals(backend.lastRequest(PAGE).param("startDate")));
        assertEquals("b2", backend.lastRequest(PAGE).param("bid"));
    }

    @Test
    public void asphaltTypeClearsTheIndicatorAndLoadsItsIndicatorsAndPagingAsksTheNextPage() {
        // Ten records make a full page. The indexDict=rhd keys answer only requests that carry
        // that indicator, and the current=2 key answers the scroll for page two.
        StringBuilder page = new StringBuilder("{records:[");
        for (int i = 0; i < 10; i++) {
            page.append(i > 0 ? "," : "").append("{biaoduanName:'一标段',sampleNumber:'S-").append(i).append("',param:'15'}");
        }
        backend.putJson(PAGE + "?indexDict=rhd", page + "]}");
        backend.putJson(PAGE + "?indexDict=rhd&current=2", "{records:[{biaoduanName:'一标段',sampleNumber:'S-10',param:'15'}]}");
        CheckActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.super_recycler_msg_list);
        // Waits for the first listByType request, the asphalt types, so the filter has entries to
        // show.
        backend.awaitRequest("app/sysDict/listByType", 5000);

        openFilter(activity, R.id.pop_layout_more);
        // Choosing a type must send PAGE with typeDict gxlq and an empty indexDict. The second
        // listByType request must then ask for that type's indicators, gxlq_zb.
        tapTextOnTop("改性沥青");
        idleUntil(() -> "gxlq".equals(backend.lastRequest(PAGE).param("typeDict")));
        assertEquals("", backend.lastRequest(PAGE).param("indexDict"));
        assertEquals("gxlq_zb", backend.awaitRequest("app/sysDict/listByType", 2, 5000).param("type"));
        // the filter takes the indicators as it opens: let their answer reach the screen first
        long answered = System.currentTimeMillis() + 300;
        idleUntil(() -> System.currentTimeMillis() > answered);

        openFilter(activity, R.id.pop_layout_more);
        tapText("检测指标");
        tapTextOnTop("软化点");
        // Picking an indicator must keep the type: twelve items are the ten records plus two rows.
        // Scrolling to the end then loads the one-record page two, giving 13 items, with current=2
        // and both filters still set.
        idleUntil(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("gxlq", backend.lastRequest(PAGE).param("typeDict"));
        list.scrollBy(0, 100000);
        idleUntil(() -> list.getAdapter().getItemCount() == 13);
        assertEquals("2", backend.lastRequest(PAGE).param("current"));
        assertEquals("rhd", backend.lastRequest(PAGE).param("indexDict"));
    }

    @Test
    public void aResultBelowALoneLowerLimitIsRedAndAnEmptyResultShowsPlain() {
        // A result of 5 below a lone paramMin of 10 must be red. An empty result, even with both
        // limits present, must keep the default colour.
        backend.putJson(PAGE, "{records:[{biaoduanName:'一标段',sampleNumber:'S-003',param:'5',paramMin:'10',paramMinMax:'≥10'},"
                + "{biaoduanName:'一标段',sampleNumber:'S-004',param:'',paramMin:'10',paramMax:'20'}]}");
        CheckActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.super_recycler_msg_list);
        idleUntil(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(Color.RED, text(row(list, 1), R.id.text_check_resu).getCurrentTextColor());
        View empty = row(list, 2);
        assertEquals("S-004", text(empty, R.id.text_check_sample).getText().toString());
        assertEquals(activity.getResources().getColor(R.color.color_4288FF),
                text(empty, R.id.text_check_resu).getCurrentTextColor());
    }
}
