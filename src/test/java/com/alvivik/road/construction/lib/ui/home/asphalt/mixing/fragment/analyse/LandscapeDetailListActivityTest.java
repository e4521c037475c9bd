/*
 * Opens the landscape detail table with an asphalt query or a cement query and checks its header,
 * its paging and that a row leads to the analysis screen. The asphalt table pages the interval
 * path by currentPage. The cement table pages getHistoryStatisticsList by start and length, with
 * start moving on by the page length. The table body and its header are separate horizontal scroll
 * views that keep the same offset, and the row list loads its next page when it reports an idle
 * scroll.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.analyse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.host.Backend;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.QueryParameterBean;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean.ShuiWenQueryBean;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;

import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.tapText;
import static com.alvivik.host.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LandscapeDetailListActivityTest {

    private static final String INTERVAL = "app/sphaltPavement/getKeyIndicatorsFormTimeinterval";
    private static final String STATISTICS = "app/shuiwenBanhe/getHistoryStatisticsList";

    private Backend backend;

    @Before
    public void setUp() {
        backend = new Backend().loadJson("{users:[{id:'1',loginName:'demo',password:'demo123',token:'t-1'}],paths:{}}").start();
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

    /** As the history pages open it from their detail link. */
    private LandscapeDetailListActivity open(Serializable query) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LandscapeDetailListActivity.class)
                .putExtra("tag_query_parameter", query);
        return Robolectric.buildActivity(LandscapeDetailListActivity.class, intent).setup().get();
    }

    private static View list(LandscapeDetailListActivity activity) {
        return activity.findViewById(R.id.recycler_detail_list);
    }

    @Test
    public void asphaltTablePagesItsRecordsAndARowOpensItsAnalysis() {
        // Page answers are keyed on currentPage. The first row's dPower1Bili of 3.1 is what the
        // table cell must show.
        backend.putJson(INTERVAL + "?currentPage=1", "{records:[{id:'r1',dTime:'05-06 08:00',shebeiname:'一号站',dOs:'4.8',dPower1Bili:'3.1'}]}");
        backend.putJson(INTERVAL + "?currentPage=2", "{records:[{id:'r2',dTime:'05-06 09:00',shebeiname:'一号站'}]}");
        QueryParameterBean query = new QueryParameterBean();
        query.setModule("list");
        query.setShebeiid("d1");
        LandscapeDetailListActivity activity = open(query);
        // The header is built as the screen opens, before any row arrives, and its columns depend
        // on the query type.
        assertNotNull(withText(activity.findViewById(R.id.layout_yj_full_screen), "粉料1比例"));

        idleUntil(() -> withText(list(activity), "05-06 08:00") != null);
        assertNotNull(withText(list(activity), "3.1"));
        assertEquals("d1", backend.lastRequest(INTERVAL).param("shebeiid"));
        HorizontalScrollView body = activity.findViewById(R.id.content_full_screen);
        // Scrolling the body by 150 pixels moves the header by the same amount, so the columns
        // stay under their titles.
        body.scrollTo(150, 0);
        assertEquals(150, ((HorizontalScrollView) activity.findViewById(R.id.full_title_syhor)).getScrollX());
        ((SuperRecyclerView) list(activity)).onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        idleUntil(() -> withText(list(activity), "05-06 09:00") != null);
        // The idle scroll fetched page 2.
        assertEquals("2", backend.lastRequest(INTERVAL).param("currentPage"));

        // Tapping the second page's row sends that record's id, r2, to the analysis screen.
        tapText("05-06 09:00");
        Intent analyse = shadowOf(activity).getNextStartedActivity();
        assertEquals(ComplexAnalyseActivity.class.getName(), analyse.getComponent().getClassName());
        assertEquals("r2", ((QueryParameterBean) analyse.getSerializableExtra("tag_query_parameter")).getId());
    }

    @Test
    public void cementTableAsksTenRowsAPageFromItsStart() {
        // The cement answer wraps its rows in data rather than records.
        backend.putJson(STATISTICS, "{data:[{id:'s1',dTime:'05-07 10:00',jiegoucheng:'基层',dShuini:'12.5'}]}");
        ShuiWenQueryBean query = new ShuiWenQueryBean();
        query.setModule("list");
        LandscapeDetailListActivity activity = open(query);
        assertNotNull(withText(activity.findViewById(R.id.layout_yj_full_screen), "水泥比例"));
        idleUntil(() -> withText(list(activity), "05-07 10:00") != null);
        // The first request asks for 10 rows starting at 1.
        assertEquals("10", backend.lastRequest(STATISTICS).param("length"));
        assertEquals("1", backend.lastRequest(STATISTICS).param("start"));
        ((SuperRecyclerView) list(activity)).onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        backend.awaitRequest(STATISTICS, 2, 5000);
        // After an idle scroll, the next start is 1 + 10 = 11.
        assertEquals("11", backend.lastRequest(STATISTICS).param("start"));
    }
}
