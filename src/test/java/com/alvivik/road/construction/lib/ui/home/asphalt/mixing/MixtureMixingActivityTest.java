/*
 * Drives the mixing-station screen against a Backend that answers each pavement path with canned
 * JSON and records every request it gets. setUp saves a token and a current project, then
 * registers the answers the screen needs as it starts. open builds the activity from the extras it
 * is normally opened with and waits for both filter dates before the pager's pages are made. Each
 * test finds a page fragment, waits on the UI with idleUntil, and checks both what is drawn and
 * which parameters reached the backend. tearDown must destroy the activity before the backend
 * stops.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.host.Backend;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.bean.MixingStationBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.bean.SupplierBean;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.CurrentDayAnalyseFragment;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.HistoryFragment;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.analyse.ComplexAnalyseActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.analyse.LandscapeDetailListActivity;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean.QueryParameterBean;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import static com.alvivik.host.Screens.find;
import static com.alvivik.host.Screens.awaitToast;
import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.pick;
import static com.alvivik.host.Screens.press;
import static com.alvivik.host.Screens.tap;
import static com.alvivik.host.Screens.tapText;
import static com.alvivik.host.Screens.withText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen: the current-day page lists its dosage table and its charts one under the other. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class MixtureMixingActivityTest {

    /**
     * Common prefix of every path the screen calls. The keys below add the endpoint name and,
     * where one endpoint answers differently per module, the query parameter a request must carry
     * to get that answer.
     */
    private static final String PAVE = "app/sphaltPavement/";
    private Backend backend;
    /**
     * Null until open runs, which tearDown checks before winding the activity down.
     */
    private ActivityController<MixtureMixingActivity> controller;

    @Before
    public void setUp() {
        // The user entry carries the same token that is saved below as token_local, so the two
        // agree.
        backend = new Backend().loadJson("{users:[{id:'1',loginName:'demo',password:'demo123',token:'t-1'}],paths:{}}").start();
        TokenBean token = new TokenBean();
        token.setToken("t-1");
        ProjectBean project = new ProjectBean();
        project.setId("p1");
        // Both values are saved before any activity is built, so they are already present when the
        // screen starts.
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "token_local", token);
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "current_project", project);
        // The last production's choice. Its biaoduanid, shebeiid, jiegoucheng and cailiaoleixing
        // seed the current-day filter, and its equalsDate is sent back with getScaleInfo, as the
        // first test asserts.
        backend.putJson(PAVE + "getLastShebeiInfoByProjectId", "{biaoduanid:'b1',shebeiid:'d1',jiegoucheng:'上面层',"
                + "cailiaoleixing:'AC-13',equalsDate:'2024-05-06'}");
        // The history page's default range. The filter test waits for its end date to appear in
        // formEnd.
        backend.putJson(PAVE + "getHistorySearchCondition", "{biaoduanid:'b1',shebeiid:'d1',jiegoucheng:'上面层',"
                + "cailiaoleixing:'AC-13',startDate:'2024-05-01',endDate:'2024-05-06'}");
        backend.putJson(PAVE + "getBidByProjectId", "[{id:'b1',projectName:'一标'}]");
        // Two stations, so the filter test can pick index 1 and see shebeiid d2 carried into the
        // later requests.
        backend.putJson(PAVE + "getbhzByBid", "[{shebeiid:'d1',shebeiname:'一号站'},{shebeiid:'d2',shebeiname:'二号站'}]");
        backend.putJson(PAVE + "getJiegoucengByShebeiId", "[{jiegoucheng:'下面层'},{jiegoucheng:'上面层'}]");
        backend.putJson(PAVE + "getCailiaoleixingByParam", "[{hunheliaoleixing:'AC-13'}]");
        // The second bin row has no design field. The total 96.5, together with the layer and
        // cailiaoleixing, makes up the heading text that the first test waits for.
        backend.putJson(PAVE + "getScaleInfo", "{biaoduanName:'一标',shebeiName:'一号站',cailiaoleixing:'AC-13',total:96.5,"
                + "equalsDate:'2024-05-06',banheStuffScaleVoList:[{depotName:'1#仓',bili:'20',design:'21'},{depotName:'2#仓',bili:'30'}]}");
        // The only answer here with two points, matching the two entries the first test expects in
        // the current-day bar chart.
        backend.putJson(PAVE + "getKeyIndicatorsFormToday?module=cycle", "[{xaxis:'08:00',yaxis:'45'},{xaxis:'09:00',yaxis:'50'}]");
        // The tmp module answers with an object that holds a line list and a bar list, not a plain
        // array.
        backend.putJson(PAVE + "getKeyIndicatorsFormToday?module=tmp", "{tmpResultList:[{xaxis:'08:00',yaxis:'160'}],"
                + "tmpBarResultList:[{xaxis:'150-160',yaxis:'40'}]}");
        // An empty bin-ratio history. A later putJson with the same key replaces it, as the
        // history test does.
        backend.putJson(PAVE + "getKeyIndicatorsFormTimeinterval?module=bili", "[]");
        // First page of the record list. Its id r1 is what a tapped row later passes on in
        // tag_query_parameter.
        backend.putJson(PAVE + "getKeyIndicatorsFormTimeinterval?module=list", "{records:[{id:'r1',projectName:'一标',dTime:'2024-05-06 08:00',"
                + "shebeiname:'一号站',dOs:'4.8'}]}");
    }

    @After
    public void tearDown() {
        // Left open, its pages would stay on the event bus and answer the next test's events.
        if (controller != null) controller.pause().stop().destroy();
        backend.stop();
    }

    /** As the map screen opens it. */
    private MixtureMixingActivity open(String tab) {
        // A single-station list goes under tag_station_list. The tab argument picks the page that
        // opens first, either current or history.
        ArrayList<MixingStationBean> stations = new ArrayList<>();
        MixingStationBean station = new MixingStationBean();
        station.setShebeiid("d1");
        station.setShebeiname("一号站");
        stations.add(station);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MixtureMixingActivity.class)
                .putExtra("select_supplier_tag", new SupplierBean())
                .putExtra("tag_station_list", stations)
                .putExtra("tab_item_tag", tab);
        // From the start the last production's answers are in before the pager has laid out (made) its pages.
        controller = Robolectric.buildActivity(MixtureMixingActivity.class, intent).create();
        MixtureMixingActivity activity = controller.get();
        // Polls until formDate and formEnd both show text, which depends on the answers registered
        // in setUp having arrived.
        idleUntil(() -> !activity.formDate.getShowText().isEmpty() && !activity.formEnd.getShowText().isEmpty());
        // The remaining lifecycle steps run by hand, the same ones setup() would run after create.
        controller.start().postCreate(null).resume().visible();
        return activity;
    }

    /**
     * Returns the first attached fragment of the given class. If none is attached, it throws an
     * AssertionError that names the class.
     */
    private static <T extends Fragment> T fragment(MixtureMixingActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static BarChart barChart(Fragment fragment) {
        return find(fragment.getView(), BarChart.class);
    }

    @Test
    public void currentDayShowsTheLastProductionsDosagesAndChartsAndFollowsTheTagAndFilter() {
        MixtureMixingActivity activity = open("current");
        CurrentDayAnalyseFragment current = fragment(activity, CurrentDayAnalyseFragment.class);
        // The heading joins the layer from the last production with cailiaoleixing and total from
        // getScaleInfo. Once it shows, the scale answer has been drawn.
        idleUntil(() -> withText(current.getView(), "上面层 AC-13 当日累计总产量：96.5吨") != null);
        assertNotNull(withText(current.getView(), "一标  一号站"));
        assertNotNull(withText(current.getView(), "1#仓"));
        // The date sent back is the equalsDate from getLastShebeiInfoByProjectId.
        assertEquals("2024-05-06", backend.lastRequest(PAVE + "getScaleInfo").param("equalsDate"));
        idleUntil(() -> barChart(current).getData() != null);
        assertEquals(2, barChart(current).getData().getEntryCount());

        // Switching tag fetches the current-day indicators again with module=tmp and draws them as
        // a line.
        tap(withText(current.getView(), "出料温度"));
        idleUntil(() -> find(current.getView(), LineChart.class).getData() != null);
        assertEquals("tmp", backend.lastRequest(PAVE + "getKeyIndicatorsFormToday").param("module"));

        // The filter fields fill in from the last production once their option lists arrive. The
        // test waits for the material type and then checks the other three.
        idleUntil(() -> "AC-13".equals(activity.formChooseMaterialType.getShowText()));
        assertEquals("一标", activity.formChooseTender.getShowText());
        assertEquals("一号站", activity.formChooseMixtureStation.getShowText());
        assertEquals("上面层", activity.formChooseStructuralLayer.getShowText());
        // Opens the filter panel, then the station field's picker, where index 1 is the second
        // station.
        tap(activity.findViewById(R.id.base_title_right_action));
        tap(activity.formChooseMixtureStation.findViewById(R.id.layout_form_container));
        pick(1, R.id.tv_option_finish);
        assertEquals("二号站", activity.formChooseMixtureStation.getShowText());
        // Changing the station reloads the layer list for d2. The test waits until that request
        // has gone out before it confirms.
        idleUntil(() -> "d2".equals(backend.lastRequest(PAVE + "getJiegoucengByShebeiId").param("shebeiid")));
        // The count is taken before the confirm, so the request at index before is the one the
        // confirm made, not an earlier one.
        int before = backend.count(PAVE + "getScaleInfo");
        tap(activity.findViewById(R.id.choose_btn_sure));
        backend.awaitRequest(PAVE + "getScaleInfo", before + 1, 5000);
        Backend.Request filtered = backend.requests(PAVE + "getScaleInfo").get(before);
        assertEquals("d2", filtered.param("shebeiid"));
        // The layer is kept because the single layer answer registered for every station also
        // contains it.
        assertEquals("上面层", filtered.param("jiegoucheng"));
    }

    @Test
    public void currentDayOilAndBinTagsKeepTheTagsAndChartAsWideAsTheList() {
        // The os and bili modules each answer with a design series and a real series, which give
        // two data sets.
        backend.putJson(PAVE + "getKeyIndicatorsFormToday?module=os", "{lineDesignList:[{xaxis:'08:00',yaxis:'4.9'}],"
                + "lineRealList:[{xaxis:'08:00',yaxis:'4.8'}]}");
        backend.putJson(PAVE + "getKeyIndicatorsFormToday?module=bili", "{stoneDesignList:[{xaxis:'08:00',yaxis:'21'}],"
                + "stoneRealList:[{xaxis:'08:00',yaxis:'20'}]}");
        MixtureMixingActivity activity = open("current");
        CurrentDayAnalyseFragment current = fragment(activity, CurrentDayAnalyseFragment.class);
        idleUntil(() -> withText(current.getView(), "1#仓") != null);
        // The dosage list is the width reference: both the tag strip and the line chart must match
        // it.
        View list = current.getView().findViewById(R.id.recycler_view_layout);
        LineChart line = find(current.getView(), LineChart.class);

        tap(withText(current.getView(), "油石比"));
        idleUntil(() -> line.getData() != null);
        assertEquals(list.getWidth(), line.getWidth());
        tap(withText(current.getView(), "各料仓比例"));
        // The test waits on the bili request as well, since the chart may still hold the two data
        // sets drawn for os.
        idleUntil(() -> line.getData().getDataSetCount() == 2
                && "bili".equals(backend.lastRequest(PAVE + "getKeyIndicatorsFormToday").param("module")));
        // The bin tag sends the first bin's depotName as stone.
        assertEquals("1#仓", backend.lastRequest(PAVE + "getKeyIndicatorsFormToday").param("stone"));
        assertEquals(list.getWidth(), line.getWidth());
        assertEquals(list.getWidth(), current.getView().findViewById(R.id.tag_recycler).getWidth());
    }

    @Test
    public void historyDrawsTheBinRatiosAndPagesTheRecordsWhichOpenTheirAnalysisAndTheLandscapeTable() {
        String interval = PAVE + "getKeyIndicatorsFormTimeinterval";
        // One day of bin ratios with only the first aggregate's design and real values, so the
        // design data set gets a single stack label.
        backend.putJson(interval + "?module=bili", "[{dTime:'05-06',dStone1Design:'30',dStone1Bili:'29'}]");
        // Keyed on currentPage=2, so page 1 still gets the list answer from setUp.
        backend.putJson(interval + "?module=list&currentPage=2", "{records:[{id:'r2',dTime:'2024-05-05 08:00'}]}");
        MixtureMixingActivity activity = open("history");
        HistoryFragment history = fragment(activity, HistoryFragment.class);
        idleUntil(() -> barChart(history).getData() != null);
        BarDataSet design = (BarDataSet) barChart(history).getData().getDataSetByIndex(0);
        assertArrayEquals(new String[]{"骨料1-设计值"}, design.getStackLabels());
        // The bar request's dates and station come from getHistorySearchCondition.
        Backend.Request bili = backend.lastRequest(interval);
        assertEquals("2024-05-01", bili.param("startDate"));
        assertEquals("2024-05-06", bili.param("endDate"));
        assertEquals("d1", bili.param("shebeiid"));

        tap(withText(history.getView(), "列表详情"));
        idleUntil(() -> withText(history.getView(), "2024-05-06 08:00") != null);
        // The list starts at page 1 with 10 rows per page.
        assertEquals("1", backend.lastRequest(interval).param("currentPage"));
        assertEquals("10", backend.lastRequest(interval).param("pageSize"));
        SuperRecyclerView list = history.getView().findViewById(R.id.recycler_view_list);
        // An idle scroll state makes the list load more, which fetches page 2. The first row is
        // still shown afterwards, so the new page is appended rather than replacing the old one.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        idleUntil(() -> withText(history.getView(), "2024-05-05 08:00") != null);
        assertNotNull(withText(history.getView(), "2024-05-06 08:00"));

        // Tapping a row opens the analysis with that record's id.
        tapText("2024-05-06 08:00");
        Intent analyse = shadowOf(activity).getNextStartedActivity();
        assertEquals(ComplexAnalyseActivity.class.getName(), analyse.getComponent().getClassName());
        assertEquals("r1", ((QueryParameterBean) analyse.getSerializableExtra("tag_query_parameter")).getId());

        // tv_detail_info opens the landscape table with module list.
        tap(history.getView().findViewById(R.id.tv_detail_info));
        Intent table = shadowOf(activity).getNextStartedActivity();
        assertEquals(LandscapeDetailListActivity.class.getName(), table.getComponent().getClassName());
        assertEquals("list", ((QueryParameterBean) table.getSerializableExtra("tag_query_parameter")).getModule());
    }

    @Test
    public void historyFilterWantsBothDatesInOrder() {
        MixtureMixingActivity activity = open("history");
        idleUntil(() -> "2024-05-06".equals(activity.formEnd.getShowText()));
        tap(activity.findViewById(R.id.base_title_right_action));
        assertEquals(View.VISIBLE, activity.layoutFilterHistory.getVisibility());

        // With an empty start date, confirming stops at a toast.
        activity.formStart.setShowText("");
        tap(activity.findViewById(R.id.choose_btn_sure));
        awaitToast("请选择开始日期");
        // A start date two days after the shown end date makes the screen toast and clear formEnd.
        activity.formStart.setShowText("2024-05-08");
        tap(activity.findViewById(R.id.choose_btn_sure));
        awaitToast("结束日期不能小于开始日期");
        assertEquals("", activity.formEnd.getShowText());

        activity.formEnd.setShowText("2024-05-09");
        // The count is taken before confirming, so the request at that index is the one the valid
        // dates produced.
        int before = backend.count(PAVE + "getKeyIndicatorsFormTimeinterval");
        tap(activity.findViewById(R.id.choose_btn_sure));
        backend.awaitRequest(PAVE + "getKeyIndicatorsFormTimeinterval", before + 1, 5000);
        Backend.Request filtered = backend.requests(PAVE + "getKeyIndicatorsFormTimeinterval").get(before);
        assertEquals("2024-05-08", filtered.param("startDate"));
        assertEquals("2024-05-09", filtered.param("endDate"));
    }

    @Test
    public void historyTemperatureTabSwitchesTheTemperatureThroughItsPopup() {
        String interval = PAVE + "getKeyIndicatorsFormTimeinterval";
        // culiaoTmp answers one point and liqingTmp answers two, so the entry count shows which
        // module was drawn.
        backend.putJson(interval + "?module=culiaoTmp", "[{xaxis:'05-06',yaxis:'160'}]");
        backend.putJson(interval + "?module=liqingTmp", "[{xaxis:'05-06',yaxis:'155'},{xaxis:'05-07',yaxis:'158'}]");
        MixtureMixingActivity activity = open("history");
        HistoryFragment history = fragment(activity, HistoryFragment.class);
        idleUntil(() -> backend.count(interval) >= 2);

        tap(withText(history.getView(), "出料温度"));
        LineChart line = find(history.getView(), LineChart.class);
        // The temperature tag first draws culiaoTmp's single point and shows the popup title.
        idleUntil(() -> line.getData() != null && line.getData().getEntryCount() == 1);
        View popupTitle = history.getView().findViewById(R.id.popup_view_item);
        assertEquals(View.VISIBLE, popupTitle.getVisibility());

        // Pressing the popup's title row opens its list, and choosing the asphalt temperature
        // fetches liqingTmp.
        press(popupTitle.findViewById(R.id.layout_title));
        tapText("沥青温度");
        idleUntil(() -> line.getData().getEntryCount() == 2);
        assertEquals("liqingTmp", backend.lastRequest(interval).param("module"));
        assertNotNull(withText(popupTitle, "沥青温度"));
    }
}
