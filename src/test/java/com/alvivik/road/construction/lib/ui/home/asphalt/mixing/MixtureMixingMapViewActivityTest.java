/*
 * Runs the station map screen against canned station and production answers. The screen asks
 * getbhzByProject for the saved project's stations and places each one on the map at its gdlat and
 * gdlng. It then fetches getInfoByShebeiid for the selected station to fill the production list
 * below the map. Choosing another station, either on the map or by its name, repeats that fetch
 * and updates the labels. The history link starts the mixing-station screen on its history tab
 * with the whole station list.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing;

import android.content.Intent;
import android.view.View;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.host.Backend;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.asphalt.mixing.bean.MixingStationBean;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.amap.api.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.tap;
import static com.alvivik.host.Screens.tapMap;
import static com.alvivik.host.Screens.tapText;
import static com.alvivik.host.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MixtureMixingMapViewActivityTest {

    private static final String STATIONS = "app/sphaltPavement/getbhzByProject";
    /**
     * Production answers are keyed per station through the shebeiid query parameter.
     */
    private static final String PRODUCE = "app/sphaltPavement/getInfoByShebeiid";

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

    /** As the query tab's menu entry opens it: no extras. */
    private MixtureMixingMapViewActivity open() {
        // setup() takes the activity to resumed and visible, so the station request goes out as it
        // opens.
        return Robolectric.buildActivity(MixtureMixingMapViewActivity.class, new Intent()).setup().get();
    }

    @Test
    public void showsTheProjectsStationsTheirPopupAndProductionAndOpensTheStationScreen() {
        // d1 is working and carries its own total and dos for the map popup. d2 is not working and
        // has neither.
        backend.putJson(STATIONS, "[{shebeiid:'d1',shebeiname:'一号站',gdlng:'116.1',gdlat:'39.1',biaoduanname:'一标',"
                + "isWork:true,typeName:'AC-13',total:'120',dos:'4.8'},"
                + "{shebeiid:'d2',shebeiname:'二号站',gdlng:'116.3',gdlat:'39.3',biaoduanname:'二标',isWork:false}]");
        backend.putJson(PRODUCE + "?shebeiid=d1", "{code:1000,data:[{typeName:'AC-13',dTotal:'80',asphalt:'4'}]}");
        backend.putJson(PRODUCE + "?shebeiid=d2", "{code:1000,data:[{typeName:'AC-20',dTotal:'55',asphalt:'3'}]}");
        MixtureMixingMapViewActivity map = open();

        // The production list shows d1's dTotal from getInfoByShebeiid, not the total field from
        // the station list.
        idleUntil(() -> withText(map.recyclerView_boot, "总量（t）：80") != null);
        assertEquals("p1", backend.lastRequest(STATIONS).param("projectid"));
        assertEquals("一标", map.tvTender.getText().toString());
        // An isWork of true gives the producing label.
        assertEquals("正在生产", map.tvIsProduce.getText().toString());
        assertNotNull(withText(map.findViewById(R.id.map_view), "设备名称：一号站"));
        // The popup's ratio line shows the station's dos value.
        assertNotNull(withText(map.findViewById(R.id.map_view), "油石比(%)：4.8"));

        // LatLng takes latitude first, so the point is d2's gdlat followed by its gdlng.
        tapMap(map.findViewById(R.id.map_view), new LatLng(39.3, 116.3));
        idleUntil(() -> withText(map.findViewById(R.id.map_view), "设备名称：二号站") != null);
        assertNotNull(withText(map.findViewById(R.id.map_view), "标段：二标"));

        // Choosing d2 by name fetches its production again and updates the labels. Its isWork of
        // false gives the not-producing label.
        tapText("二号站");
        idleUntil(() -> withText(map.recyclerView_boot, "总量（t）：55") != null);
        assertEquals("二标", map.tvTender.getText().toString());
        assertEquals("未生产", map.tvIsProduce.getText().toString());

        tap(map.findViewById(R.id.tv_history_analyse));
        Intent station = shadowOf(map).getNextStartedActivity();
        assertEquals(MixtureMixingActivity.class.getName(), station.getComponent().getClassName());
        assertEquals("history", station.getStringExtra("tab_item_tag"));
        // Index 1 is d2, so the whole list is passed in the order getbhzByProject returned it.
        assertEquals("二号站", ((List<MixingStationBean>) station.getSerializableExtra("tag_station_list")).get(1).getShebeiname());
    }

    @Test
    public void aStationWithoutAProductionListLeavesItsProductionEmpty() {
        // Neither station has isWork or any production fields.
        backend.putJson(STATIONS, "[{shebeiid:'d1',shebeiname:'一号站',gdlng:'116.1',gdlat:'39.1',biaoduanname:'一标'},"
                + "{shebeiid:'d2',shebeiname:'二号站',gdlng:'116.3',gdlat:'39.3',biaoduanname:'二标'}]");
        backend.putJson(PRODUCE + "?shebeiid=d1", "{code:1000,data:[{typeName:'AC-13',dTotal:'80',asphalt:'4'}]}");
        // d2's answer has code 1000 but no data field.
        backend.putJson(PRODUCE + "?shebeiid=d2", "{code:1000}");
        MixtureMixingMapViewActivity map = open();
        idleUntil(() -> withText(map.recyclerView_boot, "总量（t）：80") != null);

        tapText("二号站");
        // After both production requests, d1's row must be gone rather than left on screen.
        idleUntil(() -> backend.count(PRODUCE) == 2);
        idleUntil(() -> withText(map.recyclerView_boot, "总量（t）：80") == null);
        assertEquals("二标", map.tvTender.getText().toString());
    }

    @Test
    public void noStationsShowsTheEmptyView() {
        backend.putJson(STATIONS, "[]");
        MixtureMixingMapViewActivity map = open();
        // Makes sure the station list was actually asked for before the empty view is checked.
        backend.awaitRequest(STATIONS, 5000);
        idleUntil(() -> map.layoutEmpty.getVisibility() == View.VISIBLE);
        // With no stations, layout_2 is hidden.
        assertEquals(View.GONE, map.layout_2.getVisibility());
    }
}
