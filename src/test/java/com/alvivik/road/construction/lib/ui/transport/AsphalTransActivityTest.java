/*
 * Exercises the single activity that serves three home menu entries, chosen by the MenuBean passed
 * as home_menu_data: compaction, modified-asphalt production and paving. Each test starts the
 * Backend from DATA, stores a token and project p1, and opens the activity with a menu. It then
 * waits for the route, state or production requests before checking texts, request parameters and
 * the activity started by the analysis buttons. Controllers are collected in opened so teardown
 * can end every activity before the backend stops.
 */
package com.alvivik.road.construction.lib.ui.transport;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.host.Backend;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.productsbs.ProductionSbsActivity;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;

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

import static com.alvivik.host.Screens.awaitToast;
import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.chooseIn;
import static com.alvivik.host.Screens.row;
import static com.alvivik.host.Screens.tap;
import static com.alvivik.host.Screens.tapMap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AsphalTransActivityTest {

    /**
     * These are the paths for tender routes, a tender's working state, one roller's state, and
     * supplier production.
     */
    private static final String ROUTES = "app/projectGis/listGisByBids";
    private static final String STATE = "app/LiqingHunheliao/getVehicleStateBybid";
    private static final String ROLLER = "app/LiqingHunheliao/getVehicleStateBybidAndYalujiid";
    private static final String PRODUCE = "app/gaixing/getLiqingShengchan";

    /**
     * There are two tenders with one route each. The state answer has one working roller whose
     * fields make up the info line. The state answer keyed with biaoduanid b1 has a different
     * material, so switching tender shows up on screen.
     */
    private static final String DATA = "{users:[{id:'1',loginName:'demo',password:'demo123',token:'t-1'}],paths:{"
            + "'" + ROUTES + "':[{biaoduanid:'b1',biaoduanname:'一标段',gisObj:{l1:[['108.90','34.20'],['108.95','34.25']]}},"
            + "{biaoduanid:'b2',biaoduanname:'二标段',gisObj:{l1:[['109.90','35.20'],['109.95','35.25']]}}],"
            + "'" + STATE + "':{shigongcailiao:'AC-20',zhuanghao:'K10+100',tanpuwendu:'155',chushinianyawendu:'150',"
            + "nianyaxinxi:[{id:'n1',yalujiid:'y1',gdlat:'34.22',gdlng:'108.92',isworking:true,biaoduanname:'一标段',"
            + "yalujileixing:'双钢轮',zhuanghaostr:'K10+120'}]},"
            + "'" + STATE + "?biaoduanid=b1':{shigongcailiao:'AC-13',nianyaxinxi:[{id:'n1',yalujiid:'y1',gdlat:'34.22',"
            + "gdlng:'108.92'}]},"
            + "'" + ROLLER + "':{sudustr:'3.5',currenttimestr:'10:20'},"
            + "'" + PRODUCE + "':[{suppliername:'华通',devicename:'1号设备',totaldun:'1200',daydun:'80'},"
            + "{suppliername:'中石化',devicename:'2号设备',totaldun:'300',daydun:'0'}]}}";

    private Backend backend;
    /**
     * Holds every controller built by open, so stopBackend can end them all.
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
        // Each activity this test built is paused, stopped and destroyed before the backend goes
        // away.
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
        backend.stop();
    }

    /** IntegrateQueryFragment's grid entries icon_home_gxlq, icon_home_lqttp, icon_home_lqtyashi: the menu as home_menu_data. */
    private AsphalTransActivity open(String icon, String name) {
        // The icon picks the mode. The name is set both as the menu name and as the plain name,
        // and the production test later reads getName back from the forwarded menu.
        MenuBean menu = new MenuBean();
        menu.setMenuIcon(icon);
        menu.setMenuName(name);
        menu.setName(name);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AsphalTransActivity.class);
        intent.putExtra("home_menu_data", menu);
        ActivityController<AsphalTransActivity> controller = Robolectric.buildActivity(AsphalTransActivity.class, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void compactionShowsTheSavedTendersRollingAndAPickedTenderAndTappedRollerAreQueried() {
        // The saved tender id b2 becomes the default selection, so the state request and the
        // tender field follow it instead of the first route.
        SharedPrefsUtil.putValue(RuntimeEnvironment.getApplication(), "option_bid", "b2");
        AsphalTransActivity activity = open("icon_home_lqtyashi", "混合料压实");
        // The material line is filled from the state answer, so waiting for its text means that
        // answer has been applied.
        idleUntil(() -> text(activity, R.id.text_sg_cl).equals("施工材料：AC-20"));
        assertEquals("b2", backend.lastRequest(STATE).param("biaoduanid"));
        assertEquals("p1", backend.lastRequest(ROUTES).param("pid"));
        assertEquals("二标段", text(activity.findViewById(R.id.map_bname_options), R.id.edit_form_content));
        // The initial rolling temperature line and its layout are shown in compaction mode, while
        // the paving test expects the layout to be gone.
        assertEquals("初始碾压温度(℃)：150", text(activity, R.id.text_init_temp));
        assertTrue(activity.findViewById(R.id.layout_init_temp).getVisibility() == View.VISIBLE);
        // The info line joins the working roller's tender name, roller type and stake string.
        assertEquals("当前一标段 双钢轮正在碾压 K10+120", text(activity, R.id.text_show_info));
        assertEquals("当前碾压", text(activity, R.id.tv_bottom_title));
        // the first tap on 当前施工 shows the current construction info
        tap(activity.findViewById(R.id.tv_current_current_working));
        assertTrue(activity.findViewById(R.id.layout_tp_info).isShown());

        // Choosing position 0 switches to b1, whose state answer carries AC-13.
        chooseIn(activity.findViewById(R.id.map_bname_options), 0);
        idleUntil(() -> text(activity, R.id.text_sg_cl).equals("施工材料：AC-13"));
        assertEquals("b1", backend.lastRequest(STATE).param("biaoduanid"));
        assertEquals("一标段", text(activity.findViewById(R.id.map_bname_options), R.id.edit_form_content));

        MapView map = activity.findViewById(R.id.map_view);
        // Tapping the map at roller y1's coordinates from the state answer queries that roller
        // under the tender now selected.
        tapMap(map, new LatLng(34.22, 108.92));
        idleUntil(() -> text(activity, R.id.map_tip_text).startsWith("摊铺速度"));
        // The speed string and the current-time string are joined with two spaces.
        assertEquals("摊铺速度: 3.5  10:20", text(activity, R.id.map_tip_text));
        assertEquals("y1", backend.lastRequest(ROLLER).param("yalujiid"));
        assertEquals("b1", backend.lastRequest(ROLLER).param("biaoduanid"));

        tap(activity.findViewById(R.id.tv_history_analyse));
        // In compaction mode the history analysis opens TanpuActivity.
        assertEquals(TanpuActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void productionListsTheSuppliersAndItsAnalysesOpenTheProductionPages() {
        AsphalTransActivity activity = open("icon_home_gxlq", "改性沥青生产");
        RecyclerView suppliers = activity.findViewById(R.id.recyclerview_boot);
        // The first row is fetched before the production request is counted, then read again after
        // the wait.
        View first = row(suppliers, 0, R.id.text_item_gysname);
        idleUntil(() -> backend.count(PRODUCE) == 1);
        assertEquals("华通", text(first, R.id.text_item_gysname));
        assertEquals("1200", text(first, R.id.text_item_allweight));
        assertEquals("中石化", text(row(suppliers, 1, R.id.text_item_gysname), R.id.text_item_gysname));
        assertEquals("p1", backend.lastRequest(PRODUCE).param("projectid"));
        // The info line comes from the first supplier's name and device name.
        assertEquals("当前华通 1号设备正在生产", text(activity, R.id.text_show_info));
        assertEquals("供应商生产情况", text(activity, R.id.tv_bottom_title));
        // Production mode shows no tender chooser and never asks for routes.
        assertFalse(activity.findViewById(R.id.map_bname_options).isShown());
        assertEquals(0, backend.count(ROUTES));

        tap(activity.findViewById(R.id.tv_current_day_analyse));
        Intent day = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductionSbsActivity.class.getName(), day.getComponent().getClassName());
        // The day analysis forwards the same menu under TAG_MENU_DATA, with its name intact.
        assertEquals("改性沥青生产", ((MenuBean) day.getSerializableExtra(ProductionSbsActivity.TAG_MENU_DATA)).getName());
        // In production mode the history analysis opens LqTransportActvity instead of
        // TanpuActivity.
        tap(activity.findViewById(R.id.tv_history_analyse));
        assertEquals(LqTransportActvity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pavingWithoutTendersSaysSoAndQueriesNothingMore() {
        // Replacing ROUTES with an empty list before opening the screen leaves it with no tenders.
        backend.putJson(ROUTES, "[]");
        AsphalTransActivity activity = open("icon_home_lqttp", "混合料摊铺");
        // With no tenders the screen shows this toast and sends no state request. The paving title
        // and the hidden temperature layout are still set.
        awaitToast("暂无标段");
        assertEquals("当前摊铺", text(activity, R.id.tv_bottom_title));
        assertEquals(View.GONE, activity.findViewById(R.id.layout_init_temp).getVisibility());
        assertEquals(0, backend.count(STATE));
    }
}
