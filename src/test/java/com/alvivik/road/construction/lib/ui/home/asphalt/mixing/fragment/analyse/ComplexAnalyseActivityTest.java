/*
 * Opens the grading chart screen with each kind of query it accepts and checks the three lines it
 * draws. A QueryParameterBean sends its id as gongyingId and its start time as startDate to the
 * interval path with module analyze. A ShuiWenQueryBean asks getHistoryGradationLine with its id.
 * Any other Serializable extra makes the screen show a toast and finish. Both answers share one
 * shape: lower limit, upper limit and real pass rates.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.analyse;

import android.content.Intent;
import android.graphics.Color;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.host.Backend;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.QueryParameterBean;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean.ShuiWenQueryBean;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;

import static com.alvivik.host.Screens.awaitToast;
import static com.alvivik.host.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ComplexAnalyseActivityTest {

    private static final String INTERVAL = "app/sphaltPavement/getKeyIndicatorsFormTimeinterval";
    /**
     * lineDownList, lineUpList and lineRealList become data sets 0, 1 and 2. The real value 6.127
     * is chosen to check rounding.
     */
    private static final String LINES = "{lineDownList:[{xaxis:'0.075',yaxis:'4'},{xaxis:'2.36',yaxis:'24'}],"
            + "lineUpList:[{xaxis:'0.075',yaxis:'8'},{xaxis:'2.36',yaxis:'38'}],"
            + "lineRealList:[{xaxis:'0.075',yaxis:'6.127'},{xaxis:'2.36',yaxis:'30'}]}";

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

    /** As the history list and the landscape table open it. */
    private ComplexAnalyseActivity open(Serializable query) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComplexAnalyseActivity.class)
                .putExtra("tag_query_parameter", query);
        return Robolectric.buildActivity(ComplexAnalyseActivity.class, intent).setup().get();
    }

    private static LineData lines(ComplexAnalyseActivity activity) {
        return ((LineChart) activity.findViewById(R.id.line_chart)).getData();
    }

    @Test
    public void asphaltRecordDrawsItsSievePassRatesBetweenTheirLimits() {
        // Registered under module analyze even though the query's module is list, so the screen
        // must send analyze for this chart.
        backend.putJson(INTERVAL + "?module=analyze", LINES);
        QueryParameterBean query = new QueryParameterBean();
        query.setModule("list");
        query.setShebeiid("d1");
        query.setStarttime("2024-05-01");
        query.setEndtime("2024-05-06");
        query.setId("r1");
        ComplexAnalyseActivity activity = open(query);

        idleUntil(() -> lines(activity) != null);
        assertEquals("r1", backend.lastRequest(INTERVAL).param("gongyingId"));
        assertEquals("2024-05-01", backend.lastRequest(INTERVAL).param("startDate"));
        LineDataSet real = (LineDataSet) lines(activity).getDataSetByIndex(2);
        assertEquals("下限值", lines(activity).getDataSetByIndex(0).getLabel());
        assertEquals("上限值", lines(activity).getDataSetByIndex(1).getLabel());
        assertEquals("筛孔通过率", real.getLabel());
        // 6.127 arrives as 6.13, so the real values are kept to two decimals before plotting.
        assertEquals(6.13f, real.getEntryForIndex(0).getY(), 0.001f);
        // The real line has a fixed colour, checked against its hex value.
        assertEquals(Color.parseColor("#0A6DD9"), real.getColor());
    }

    @Test
    public void cementRecordDrawsItsGradingAndABadQueryCloses() {
        // The cement path carries the query's id as the id parameter.
        backend.putJson("app/shuiwenBanhe/getHistoryGradationLine?id=s1", LINES);
        ShuiWenQueryBean query = new ShuiWenQueryBean();
        query.setId("s1");
        ComplexAnalyseActivity activity = open(query);
        idleUntil(() -> lines(activity) != null);
        assertEquals(3, lines(activity).getDataSetCount());

        // A plain String is neither query type.
        ComplexAnalyseActivity wrong = open("nothing");
        awaitToast("数据出错，请稍候重试");
        assertTrue(wrong.isFinishing());
    }
}
