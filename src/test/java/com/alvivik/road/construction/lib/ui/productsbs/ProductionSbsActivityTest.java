/*
 * Tests one activity, ProductionSbsActivity, which shows a different view depending on the menu
 * name it is started with: a production list, a paving list or transport charts. Every activity is
 * opened through start, which keeps its controller so stopBackend can tear down each one,
 * including the history screen, before the backend stops. DATA gives the answer for each path, and
 * the tests check the rendered text and the parameters of the recorded queries, including the new
 * query each filter pick sends.
 */
package com.alvivik.road.construction.lib.ui.productsbs;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.host.Backend;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.productsbs.bean.TanpuBean;
import com.alvivik.road.construction.lib.ui.transport.HisplaybackActivity;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.github.mikephil.charting.charts.BarChart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.alvivik.host.Screens.chooseIn;
import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.row;
import static com.alvivik.host.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductionSbsActivityTest {

    private static final String PRODUCTION = "app/gaixing/dayAnalysis";
    private static final String PAVING = "app/LiqingHunheliao/getTpNowVehicleStateBypid";
    private static final String TRANSPORT = "app/transportLiqingTrail/dayAnalysis";

    /**
     * The history URL answer contains "${server}", and the paving test expects the WebView to load
     * backend.url("files/cloud.html"), so the backend replaces it with its own address.
     */
    private static final String DATA = "{users:[{id:'1',loginName:'demo',password:'demo123',token:'t-1'}],paths:{"
            + "'app/sphaltPavement/getBidByProjectId':[{id:'b1',projectName:'一标段'},{id:'b2',projectName:'二标段'}],"
            + "'app/appWarn/selectGYSByProjectId':[{id:'g1',name:'华通'},{id:'g2',name:'中石化'}],"
            + "'" + PRODUCTION + "':[{devicename:'1号设备',ctime:'2024-05-01 10:00',sbspercent:'4.5',fayutemp:'170.4',"
            + "cycle:'45',lqweight:'10',sbsweight:'0.5',addweight:'0.25'}],"
            + "'" + PAVING + "':[{biaoduanName:'一标段',biaoduanid:'b1',zhuanghao:'K10+120',cailiaoleixing:'AC-20',"
            + "jiegouceng:'上面层',lasttime:'2024-05-01 10:20:00'}],"
            + "'historicalPlayback/getHistoyWorkURL':'${server}files/cloud.html',"
            + "'" + TRANSPORT + "':{supplierList:[{suppliername:'华通',carcount:'5',liqingWeight:'120'},"
            + "{suppliername:'中石化',carcount:'3',liqingWeight:'80'}],bhzLisst:[{shebeiname:'1号拌和楼',carcount:'8',liqingWeight:'200'}]}}}";

    private Backend backend;
    /**
     * Every controller built by start is added here, so stopBackend can pause, stop and destroy it
     * after each test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startBackend() {
        backend = new Backend().loadJson(DATA).start();
        TokenBean token = new TokenBean();
        token.setToken("t-1");
        ProjectBean project = new ProjectBean();
        project.setId("p1");
        // The project has only an id, which the tests expect as projectid on the production query
        // and as projectId on the paving query.
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "token_local", token);
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "current_project", project);
    }

    @After
    public void stopBackend() {
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
        backend.stop();
    }

    /**
     * Builds and sets up an activity from the given intent and registers its controller for
     * teardown.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** AsphalTransActivity's day analysis: a menu carrying the query menu's name and icon, named for CurrentFragment. */
    private ProductionSbsActivity open(String name) {
        // Both fields get the same name, so whichever one the screen reads, the view it shows
        // matches the name passed in.
        MenuBean menu = new MenuBean();
        menu.setMenuName(name);
        menu.setName(name);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductionSbsActivity.class);
        intent.putExtra(ProductionSbsActivity.TAG_MENU_DATA, menu);
        return start(ProductionSbsActivity.class, intent);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Formatted with the default time zone, to match the date the screen sends for the current
     * day.
     */
    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    @Test
    public void productionListsTheDaysDevicesAndThePickedSupplierReloadsIt() {
        ProductionSbsActivity activity = open("改性沥青生产");
        RecyclerView list = activity.findViewById(R.id.recycle_current_day);
        // The device fields are read from list position 1, not 0.
        View device = row(list, 1, R.id.text_gx_sbname);
        assertEquals("设备名称: 1号设备", text(device, R.id.text_gx_sbname));
        // The shown values are formatted: sbspercent "4.5" becomes "4.50%", fayutemp "170.4"
        // becomes "170°C", and the weight 10.75 is lqweight 10 plus sbsweight 0.5 plus addweight
        // 0.25.
        assertEquals("SBS含量: 4.50%", text(device, R.id.text_gx_sbs));
        assertEquals("发育温度: 170°C", text(device, R.id.text_gx_temp));
        assertEquals("改性沥青重量: 10.75 t", text(device, R.id.text_gx_weight));
        Backend.Request day = backend.lastRequest(PRODUCTION);
        assertEquals("p1", day.param("projectid"));
        assertEquals(today(), day.param("date"));
        // Before any filter pick, the supplier id is sent as an empty string.
        assertEquals("", day.param("supplierId"));

        tap(activity.findViewById(R.id.base_title_right_action));
        // The production filter offers only the supplier, not the tender.
        assertFalse(activity.findViewById(R.id.form_filter_tender).isShown());
        // Index 1 of the supplier list is g2.
        chooseIn(activity.findViewById(R.id.form_filter_supplier), 1);
        tap(activity.findViewById(R.id.choose_btn_sure));
        // A count of 2 means confirming the filter sent exactly one new production query after the
        // first load.
        idleUntil(() -> backend.count(PRODUCTION) == 2);
        assertEquals("g2", backend.lastRequest(PRODUCTION).param("supplierId"));
    }

    @Test
    public void pavingListsTheCurrentPaversAndOneOpensItsHistoryPage() throws InterruptedException {
        ProductionSbsActivity activity = open("混合料摊铺");
        RecyclerView list = activity.findViewById(R.id.recycle_current_day);
        View paver = row(list, 1, R.id.text_sg_zh);
        assertEquals("施工桩号: K10+120", text(paver, R.id.text_sg_zh));
        assertEquals("标段: 一标段", text(paver, R.id.text_bname));
        assertEquals("p1", backend.lastRequest(PAVING).param("projectId"));

        // The detail link's intent is read from the shadow's queue, because Robolectric does not
        // launch it. It must target HisplaybackActivity with biaoduanid b1 and the row's TanpuBean
        // under "BEAN".
        tap(paver.findViewById(R.id.text_lqpro_find_detail));
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(HisplaybackActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("b1", history.getStringExtra("biaoduanid"));
        assertTrue(history.getSerializableExtra("BEAN") instanceof TanpuBean);

        // The history screen is started from the captured intent through start, so it is torn down
        // with the rest.
        HisplaybackActivity playback = start(HisplaybackActivity.class, history);
        WebView page = playback.findViewById(R.id.web_view_hisplay);
        idleUntil(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertEquals(backend.url("files/cloud.html"), shadowOf(page).getLastLoadedUrl());
        Backend.Request url = backend.lastRequest("historicalPlayback/getHistoyWorkURL");
        assertEquals("b1", url.param("bid"));
        assertEquals("AC-20", url.param("cailiaoleixing"));
        // currenttime is the date part of the row's lasttime "2024-05-01 10:20:00".
        assertEquals("2024-05-01", url.param("currenttime"));

        // the paving list is not filtered: no filter is offered
        assertFalse(activity.findViewById(R.id.base_title_right_action).isShown());
    }

    @Test
    public void transportChartsGroupTheSuppliersAndStationsAndFollowThePickedTender() {
        ProductionSbsActivity activity = open("沥青运输");
        BarChart suppliers = activity.findViewById(R.id.barchart_trans_total);
        BarChart stations = activity.findViewById(R.id.barchart_consume);
        // The charts get their data after the transport answer arrives, so both are awaited before
        // they are read.
        idleUntil(() -> suppliers.getData() != null && stations.getData() != null);
        // The supplier chart has two data sets. The first has one entry per supplier, and the
        // second's first entry is 华通's liqingWeight of 120.
        assertEquals(2, suppliers.getData().getDataSetCount());
        assertEquals(2, suppliers.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(120f, suppliers.getData().getDataSetByIndex(1).getEntryForIndex(0).getY(), 0.01f);
        // The station chart has one entry for the single bhzLisst item.
        assertEquals(1, stations.getData().getDataSetByIndex(0).getEntryCount());
        // In transport mode the day list is hidden and only the charts are shown.
        assertFalse(activity.findViewById(R.id.recycle_current_day).isShown());
        assertEquals("", backend.lastRequest(TRANSPORT).param("bid"));

        tap(activity.findViewById(R.id.base_title_right_action));
        // Index 1 of the tender picker is b2. The reload must send it as bid while keeping today's
        // date.
        chooseIn(activity.findViewById(R.id.form_filter_tender), 1);
        tap(activity.findViewById(R.id.choose_btn_sure));
        idleUntil(() -> backend.count(TRANSPORT) == 2);
        assertEquals("b2", backend.lastRequest(TRANSPORT).param("bid"));
        assertEquals(today(), backend.lastRequest(TRANSPORT).param("date"));
    }
}
