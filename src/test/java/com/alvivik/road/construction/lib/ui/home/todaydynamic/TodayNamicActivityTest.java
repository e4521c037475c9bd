/*
 * Robolectric tests for the daily construction dynamic screen, opened with a DynamicBean extra and
 * run against a Backend holding the day's figures, the mixing detail, a curve, the paving detail
 * and a web page URL. The first test checks the day figures, the first mixing plant's detail with
 * its three-line chart, and that the web view loads the URL returned by the server. The second
 * test switches to the pave and roll tabs and checks that each tab requests its own detail with
 * the bean's ids. It also checks that tapping the title row folds and unfolds the content.
 */
package com.alvivik.road.construction.lib.ui.home.todaydynamic;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.host.Backend;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.home.todaydynamic.bean.DynamicBean;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TodayNamicActivityTest {

    /**
     * The getTodayMessage path ends in d1, the id of the bean passed in. The ${server} prefix in
     * the URL reply is expected to resolve to the Backend's own address, since the assertion
     * compares the loaded URL with backend.url.
     */
    private static final String DATA = "{users:[{id:'1',loginName:'demo',password:'demo123',token:'t-1'}],paths:{"
            + "'app/toadyConstruct/getTodayMessage/d1':{total:'1200.5',yunshuNum:35,shigongZhuanghao:'K10+200',alterNum:2},"
            + "'app/toadyConstruct/getBanheDetail':[{shebeiname:'1号拌和楼',shebeiid:'s1',cailiaoleixing:'AC-20',time:'08:00',dtotal:'600'}],"
            + "'app/toadyConstruct/getDosAnalysis':{dOsList:['4.5','4.6'],dOsUpLimitList:['5','5'],dOsDownLimitList:['4','4'],dTimeList:['08:00','09:00']},"
            + "'app/toadyConstruct/getTanpuDeatail':{startZh:'K10+000',shigongZhuanghao:'K10+150',currenttime:'10:30',total:'0.15'},"
            + "'historicalPlayback/getHistoyWorkURL':'${server}files/cloud.html'}}";

    private Backend backend;

    @Before
    public void startBackend() {
        backend = new Backend().loadJson(DATA).start();
        TokenBean token = new TokenBean();
        token.setToken("t-1");
        ProjectBean project = new ProjectBean();
        project.setId("p1");
        // The project name is what the screen shows as the project, so it is stored along with the
        // id.
        project.setProjectName("示范路面工程");
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "token_local", token);
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "current_project", project);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** HomeFragment's banner page: the DynamicBean of that page as the "DynamicBean" extra. */
    private TodayNamicActivity open() {
        DynamicBean bean = new DynamicBean();
        // The id d1 selects the getTodayMessage reply and is sent as curingPlanDayId; biaoduanId
        // b1 goes with the roll request; the biaoduan name and jiegoucheng appear as text on the
        // screen.
        bean.setId("d1");
        bean.setBiaoduanId("b1");
        bean.setBiaoduanName("一标段");
        bean.setCailiaoleixing("AC-20");
        bean.setJiegoucheng("中面层");
        bean.setPlanStartZh("K10+000");
        bean.setUpDown("上行");
        bean.setWorkLane("2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TodayNamicActivity.class);
        intent.putExtra("DynamicBean", bean);
        return Robolectric.buildActivity(TodayNamicActivity.class, intent).setup().get();
    }

    private static String text(TodayNamicActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void bannerPageShowsTheDayFiguresAndMixingDetailWithItsCurve() {
        TodayNamicActivity activity = open();
        LineChart ysb = activity.findViewById(R.id.line_ysb_chart);
        // The total and the chart data come from separate requests, so the wait covers both before
        // any assertion.
        idleUntil(() -> "1200.5".equals(text(activity, R.id.tv_bh_total)) && ysb.getData() != null);

        assertEquals("一标段", text(activity, R.id.tv_tender_name));
        assertEquals("示范路面工程", text(activity, R.id.tv_pro_name));
        assertEquals("35", text(activity, R.id.tv_trans_count));
        assertEquals("1号拌和楼", text(activity, R.id.tv_item_name));
        assertEquals("600", text(activity, R.id.tv_item_total));
        // Three data sets, one for each of the value lists in the getDosAnalysis reply.
        assertEquals(3, ysb.getData().getDataSetCount());
        // The curve is asked for the shebeiid of the first mixing plant in the detail list, s1.
        assertEquals("s1", backend.lastRequest("app/toadyConstruct/getDosAnalysis").param("shebeiid"));
        WebView cloud = activity.findViewById(R.id.web_view_today);
        idleUntil(() -> shadowOf(cloud).getLastLoadedUrl() != null);
        // The web view loads exactly the URL returned by getHistoyWorkURL, which was requested
        // with the project id as pid.
        assertEquals(backend.url("files/cloud.html"), shadowOf(cloud).getLastLoadedUrl());
        assertEquals("p1", backend.lastRequest("historicalPlayback/getHistoyWorkURL").param("pid"));
    }

    @Test
    public void paveAndRollTabsAskTheirOwnDetailAndTheTitleRowFoldsIt() {
        TodayNamicActivity activity = open();
        // Waiting for the mixing detail first keeps its late reply from overwriting the pave tab's
        // fields.
        idleUntil(() -> "1号拌和楼".equals(text(activity, R.id.tv_item_name)));

        tap(activity.findViewById(R.id.rb_today_pave));
        // On the pave tab the item name shows K10+000, total 0.15 comes from the getTanpuDeatail
        // reply, and the jp chart is hidden.
        idleUntil(() -> "K10+000".equals(text(activity, R.id.tv_item_name)));
        assertEquals(activity.getString(R.string.road_today_pave_item), text(activity, R.id.tv_item_title));
        assertEquals("0.15", text(activity, R.id.tv_item_total));
        assertEquals(View.GONE, activity.findViewById(R.id.line_jp_chart).getVisibility());
        assertEquals("d1", backend.lastRequest("app/toadyConstruct/getTanpuDeatail").param("curingPlanDayId"));

        tap(activity.findViewById(R.id.rb_today_roll));
        // The roll tab shows the bean's jiegoucheng at once, before its request is answered.
        assertEquals("中面层", text(activity, R.id.tv_item_name));
        // No reply is set for this path; the check is only that the request carries biaoduanId b1.
        assertEquals("b1", backend.awaitRequest("app/toadyConstruct/getInitialRollingTemperatureAnalysis", 5000).param("biaoduanId"));

        View content = activity.findViewById(R.id.lin_content_layout);
        // The tap goes to the title's parent row, which toggles the content: the first tap hides
        // it and the second shows it again.
        tap((View) activity.findViewById(R.id.tv_item_title).getParent());
        assertEquals(View.GONE, content.getVisibility());
        tap((View) activity.findViewById(R.id.tv_item_title).getParent());
        assertEquals(View.VISIBLE, content.getVisibility());
    }
}
