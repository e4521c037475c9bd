/*
 * Drives the score query screen and the score detail screen under Robolectric, and checks both the
 * charts drawn and the parameters each screen sent. Each test starts a Backend loaded from DATA
 * and saves a token and a current project, so the screens' requests carry pid p1. It then builds
 * the activity and waits with idleUntil for the asynchronous loads before asserting. The only
 * record of what the screens asked for is the backend's lastRequest and count, so after every user
 * action the test first waits for the expected request to arrive.
 */
package com.alvivik.road.construction.lib.ui.query.score;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.host.Backend;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.query.score.fragment.TotalScoreFragment;
import com.alvivik.road.construction.lib.ui.query.score.bean.QueryScoreParamBean;
import com.alvivik.road.construction.lib.ui.query.score.fragment.WarningInfoFragment;
import com.alvivik.road.construction.lib.ui.view.combine.SelectItemBean;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.highlight.Highlight;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.pick;
import static com.alvivik.host.Screens.press;
import static com.alvivik.host.Screens.tap;
import static com.alvivik.host.Screens.tapText;
import static com.alvivik.host.Screens.windows;
import static com.alvivik.host.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ScoreQueryActivityTest {

    /**
     * These paths are the ones whose requests the assertions inspect. The same constants build
     * DATA, so the answer keys and the request lookups cannot drift apart.
     */
    private static final String CHARTS = "app/projectWorkScore/getChartsData";
    private static final String RATE = "app/projectWorkScore/getAlertChartsData";
    private static final String ANALYSE = "app/projectWorkScore/getAnalysisChartsDataByAlertType";
    /**
     * Holds one user and a map from request path to JSON answer. A key with a query suffix, such
     * as RATE with jiegouceng=下面层 or ANALYSE with alertType=温度预警, is what the tests rely on to get
     * a different answer when that parameter is sent. The code 1 answer under RATE's keyed entry
     * drives the no-warning case. The chart data has two tenders with two layers each, which is
     * where the counts of 2 asserted below come from.
     */
    private static final String DATA = "{users:[{id:'1',loginName:'demo',password:'demo123',token:'t-1'}],paths:{"
            + "'app/projectWorkScore/getWorkDate':{startDate:'2024-05-01',endDate:'2024-05-20'},"
            + "'" + CHARTS + "':{bdChartData:[{biaoduanname:'一标段',score:'92.5'},{biaoduanname:'二标段',score:'88'}],"
            + "jgcChartData:[[{biaoduanname:'一标段',jiegoucheng:'下面层',score:'90'},{biaoduanname:'一标段',jiegoucheng:'上面层',score:'95'}],"
            + "[{biaoduanname:'二标段',jiegoucheng:'下面层',score:'85'},{biaoduanname:'二标段',jiegoucheng:'上面层',score:'91'}]]},"
            + "'app/projectWorkScore/getAlertDataParams':{biaoduanname:'二标段',biaoduanid:'b2',jiegouceng:'上面层',"
            + "startDate:'2024-05-01',endDate:'2024-05-20',moduleList:[{id:'m1',name:'混合料拌和'}]},"
            + "'app/sphaltPavement/getBidByProjectId':[{id:'b1',projectName:'一标段'},{id:'b2',projectName:'二标段'}],"
            + "'app/projectWorkScore/getAllJiegoucengByBid':[{jiegoucheng:'下面层'},{jiegoucheng:'上面层'}],"
            + "'" + RATE + "':{code:0,valueList:[{name:'级配预警',rate:'60'},{name:'温度预警',rate:'40'}]},"
            + "'" + RATE + "?jiegouceng=下面层':{code:1},"
            + "'" + ANALYSE + "':[[{x:'4.75',y:'45',name:'合成级配'}],[{x:'4.75',y:'50',name:'级配上限'}]],"
            + "'" + ANALYSE + "?alertType=温度预警':[{x:'08:00',y:'160',designValue:'155',ydes:'出料温度',xdes:'时间'}],"
            + "'QueryScore/queryScoreByParam':{alertDatas:[{type:'混合料拌和',alertRate:'0.3'},{type:'混合料摊铺',alertRate:'0.7'}]},"
            + "'QueryScore/getTableDataByParam':{lineDownList:[{xaxis:'0.075',yaxis:'3'},{xaxis:'4.75',yaxis:'30'}],"
            + "lineUpList:[{xaxis:'0.075',yaxis:'7'},{xaxis:'4.75',yaxis:'45'}],lineRealList:[{xaxis:'0.075',yaxis:'5.126'},{xaxis:'4.75',yaxis:'38'}]}}}";

    /**
     * Started fresh before each test and stopped after it, so recorded requests and counts do not
     * carry over between tests.
     */
    private Backend backend;

    @Before
    public void startBackend() {
        backend = new Backend().loadJson(DATA).start();
        TokenBean token = new TokenBean();
        token.setToken("t-1");
        ProjectBean project = new ProjectBean();
        project.setId("p1");
        // The screens read the token and the current project from these stored entries, and
        // project id p1 is what every pid assertion expects.
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "token_local", token);
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "current_project", project);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The query menu's "icon_find_xmpf" entry opens it with a plain Intent. */
    private static ScoreQueryActivity open() {
        // setup drives the activity through create, start, resume and visible, so its fragments
        // exist and their first requests are under way when this returns.
        return Robolectric.buildActivity(ScoreQueryActivity.class).setup().get();
    }

    /**
     * Returns the root view of the first fragment of the given type held by the support manager.
     * If none is attached, it fails the test instead of returning null.
     */
    private static View page(ScoreQueryActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Every filter widget shows its value in a child with the same id, tv_show_text. The lookup
     * therefore goes through the filter's own view first, and the outer id tells filters apart.
     */
    private static String filterText(View root, int filterId) {
        return text(root.findViewById(filterId), R.id.tv_show_text);
    }

    /**
     * Uses the same yyyy-MM-dd format the screen sends and shows, so it can be compared with
     * endDate and with the end filter after a pick.
     */
    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    @Test
    public void totalScoreChartsTheWorkRangeAndPickedDatesAskAgain() {
        ScoreQueryActivity activity = open();
        View root = page(activity, TotalScoreFragment.class);
        BarChart tenders = root.findViewById(R.id.bar_chart_tender_score);
        BarChart layers = root.findViewById(R.id.bar_chart_structural_score);
        // Both bar charts fill asynchronously after the chart request. Waiting for both keeps the
        // test from asserting on half-loaded data.
        idleUntil(() -> tenders.getData() != null && layers.getData() != null);
        assertEquals("2024-05-01", filterText(root, R.id.filter_layout_start));
        assertEquals("2024-05-20", filterText(root, R.id.filter_layout_end));
        assertEquals(2, tenders.getData().getDataSetByIndex(0).getEntryCount());
        // The first tender's score string from bdChartData is parsed to a float.
        assertEquals(92.5f, tenders.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.001f);
        // One set per tender, grouped by layer.
        assertEquals(2, layers.getData().getDataSetCount());
        // Data sets follow the order of jgcChartData, so index 1 is the second tender.
        assertEquals("二标段", layers.getData().getDataSetByIndex(1).getLabel());
        // The work-range answer is applied to the filters before the chart request goes out, so
        // that request carries the range's end date.
        assertEquals("2024-05-20", backend.lastRequest(CHARTS).param("endDate"));
        assertEquals("p1", backend.lastRequest(CHARTS).param("pid"));

        // The warning page beside it loads too, with its loading dialog: let it finish before a picker shows.
        LineChart warningLine = page(activity, WarningInfoFragment.class).findViewById(R.id.line_chart_warning_type);
        idleUntil(() -> warningLine.getData() != null);
        // A start date (the first year of the list, 1990) opens the end picker, bounded by it; its end is today.
        press(root.findViewById(R.id.filter_layout_start).findViewById(R.id.layout_title));
        // Index 0 picks the first entry in the picker's list, and tv_finish confirms it. The end
        // picker that follows is confirmed through the latest dialog without any change.
        pick(0, R.id.tv_finish);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        idleUntil(() -> backend.lastRequest(CHARTS).param("startDate").startsWith("1990-"));
        // Only the year changes: today's month and day are kept. The expected start is therefore
        // the first listed year followed by today's -MM-dd part, which substring(4) extracts.
        assertEquals("1990" + today().substring(4), backend.lastRequest(CHARTS).param("startDate"));
        // The end picker defaults to today. Both the request and the end filter take that value,
        // replacing the range's end.
        assertEquals(today(), backend.lastRequest(CHARTS).param("endDate"));
        assertEquals(today(), filterText(root, R.id.filter_layout_end));
    }

    @Test
    public void warningInfoRatesTheDefaultFiltersAndAnalysesTheChosenType() {
        ScoreQueryActivity activity = open();
        // lin_layout_histroy switches the activity to the warning page.
        tap(activity.findViewById(R.id.lin_layout_histroy));
        View root = page(activity, WarningInfoFragment.class);
        PieChart pie = root.findViewById(R.id.pie_chart_warning_type);
        LineChart line = root.findViewById(R.id.line_chart_warning_type);
        idleUntil(() -> pie.getData() != null && line.getData() != null);
        // The default filters come from the alert-parameters answer: its tender id b2, its layer
        // and its start date. No module is chosen by default, so module is absent from the
        // request.
        Backend.Request rate = backend.lastRequest(RATE);
        assertEquals("b2", rate.param("bid"));
        assertEquals("上面层", rate.param("jiegouceng"));
        assertNull(rate.param("module"));
        assertEquals("2024-05-01", rate.param("startDate"));
        assertEquals("p1", rate.param("pid"));
        // The pie has one slice for each entry of valueList.
        assertEquals(2, pie.getData().getDataSet().getEntryCount());
        // The first type is analysed; a grading type gives one line per grading list.
        assertEquals("级配预警", text(root, R.id.tv_show_warning_type));
        // The analysed type is sent as alertType. That is how the keyed ANALYSE answer for 温度预警 is
        // reached in the next step.
        assertEquals("级配预警", backend.lastRequest(ANALYSE).param("alertType"));
        assertEquals(2, line.getData().getDataSetCount());

        // Another type from the list under the type's name: its values and its design line.
        tap(root.findViewById(R.id.tv_show_warning_type));
        tapText("温度预警");
        // The unit label is built from the xdes field of the answer's point, so its change shows
        // that the new answer has been drawn.
        idleUntil(() -> "单位: 时间".equals(text(root, R.id.tv_unit)));
        assertEquals(2, line.getData().getDataSetCount());
        // One set holds the y values, and a second set, labelled 设计值, is built from designValue.
        assertEquals("设计值", line.getData().getDataSetByIndex(1).getLabel());

        // With the tenders and layers in, the labels still name what was asked (not the lists' first entries).
        press(root.findViewById(R.id.filter_layout_structural_layer).findViewById(R.id.layout_title));
        // The layer list loads when the filter is pressed. A window showing 下面层 means the tenders
        // and layers have both arrived.
        idleUntil(() -> windows().stream().anyMatch(w -> withText(w, "下面层") != null));
        assertEquals("二标段", filterText(root, R.id.filter_layout_tender));
        assertEquals("上面层", filterText(root, R.id.filter_layout_structural_layer));
        // With no module chosen, the module filter keeps its placeholder text.
        assertEquals("工程类型", filterText(root, R.id.filter_layout_warning_module));

        // A layer without warnings in the range covers the charts with the notice.
        tapText("下面层");
        // For this layer RATE answers with code 1, which makes the screen cover the chart area
        // with the notice.
        idleUntil(() -> root.findViewById(R.id.layout_no_warning).getVisibility() == View.VISIBLE);
        assertEquals("该时间段内无预警信息", text(root, R.id.tv_no_data));
        assertEquals("下面层", backend.lastRequest(RATE).param("jiegouceng"));
        // The scroll view holding the charts is hidden, not just emptied.
        assertEquals(View.GONE, root.findViewById(R.id.scroll_view).getVisibility());
    }

    /**
     * Builds one module tag: the display name, the key sent in module, and whether the tag starts
     * selected.
     */
    private static SelectItemBean tag(String name, String key, boolean selected) {
        SelectItemBean bean = new SelectItemBean();
        bean.setItemName(name);
        bean.setItemNameStr(key);
        bean.setSelect(selected);
        return bean;
    }

    /** Nothing in the app opens the detail: started by its Intent with the tags and the query bean. */
    @Test
    public void scoreDetailPiesTheSelectedModulesAndChartsAChosenSlice() {
        ArrayList<SelectItemBean> tags = new ArrayList<>();
        tags.add(tag("混合料拌和", "banhe", true));
        tags.add(tag("混合料摊铺", "tanpu", true));
        // Left unselected, so tapping it later must add it to the query.
        tags.add(tag("混合料压实", "yashi", false));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreDetailActivity.class);
        intent.putExtra(ScoreDetailActivity.TAG_LIST, tags);
        // An empty parameter bean is passed, yet the test still expects pid p1, taken from the
        // stored project.
        intent.putExtra(ScoreDetailActivity.QUERY_SCORE_DATA_BEAN, new QueryScoreParamBean());
        ScoreDetailActivity activity = Robolectric.buildActivity(ScoreDetailActivity.class, intent).setup().get();
        PieChart pie = activity.findViewById(R.id.pie_chart);
        idleUntil(() -> pie.getData() != null);
        assertEquals(2, pie.getData().getDataSet().getEntryCount());
        // Only selected tags are sent, with the keys and the names each joined by commas in list
        // order.
        assertEquals("banhe,tanpu", backend.lastRequest("QueryScore/queryScoreByParam").param("module"));
        assertEquals("混合料拌和,混合料摊铺", backend.lastRequest("QueryScore/queryScoreByParam").param("modulestr"));
        assertEquals("p1", backend.lastRequest("QueryScore/queryScoreByParam").param("pid"));

        // A tag tapped joins the query.
        tapText("混合料压实");
        // A count of 2 marks the re-query caused by the tap. The module list then holds three
        // keys.
        idleUntil(() -> backend.count("QueryScore/queryScoreByParam") == 2);
        assertEquals("banhe,tanpu,yashi", backend.lastRequest("QueryScore/queryScoreByParam").param("module"));

        // A slice chosen: its module's limits and passing rates.
        LineChart line = activity.findViewById(R.id.line_chart);
        // Highlight x 1, y 0.7, data set 0 picks the second slice, 混合料摊铺 with alert rate 0.7. The
        // true flag calls the selection listener, as a user tap would.
        pie.highlightValue(new Highlight(1, 0.7f, 0), true);
        idleUntil(() -> line.getData() != null);
        assertEquals("混合料摊铺", backend.lastRequest("QueryScore/getTableDataByParam").param("module"));
        // The lower-limit, upper-limit and measured lists give three lines, and the measured line
        // comes last.
        assertEquals(3, line.getData().getDataSetCount());
        assertEquals("筛孔通过率", line.getData().getDataSetByIndex(2).getLabel());
        // The value 5.126 from lineRealList is expected as 5.13, so the value is rounded to two
        // decimals before it is charted.
        assertEquals(5.13f, line.getData().getDataSetByIndex(2).getEntryForIndex(0).getY(), 0.001f);
    }
}
