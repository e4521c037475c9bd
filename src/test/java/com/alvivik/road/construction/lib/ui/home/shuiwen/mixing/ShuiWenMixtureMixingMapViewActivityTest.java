/*
 * Drives the cement-stabilised plant map screen against a fake backend. open() stubs the plant
 * list and one production summary shared by every plant, then builds the activity. The first test
 * covers several steps: the first plant's summary, switching plants from the list, the supplier
 * window from a marker tap, and the link to the station screen's current-day tab. The second test
 * checks that a plant with an empty supplier list shows "暂无生产数据" both as a toast and on the map.
 */
package com.alvivik.road.construction.lib.ui.home.shuiwen.mixing;

import android.content.Intent;
import android.widget.TextView;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.host.Backend;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.alvivik.host.Screens.awaitToast;
import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.tap;
import static com.alvivik.host.Screens.tapMap;
import static com.alvivik.host.Screens.tapText;
import static com.alvivik.host.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShuiWenMixtureMixingMapViewActivityTest {

    /**
     * Prefix for every stub and request lookup in this test.
     */
    private static final String SHUIWEN = "app/shuiwenBanhe/";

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

    private ShuiWenMixtureMixingMapViewActivity open(String plants) {
        // Each test passes its own plant list; the summary answer is the same for every plant, so
        // only the shebeiid parameter shows which plant was asked for.
        backend.putJson(SHUIWEN + "getMapInfoByProjectId", plants);
        backend.putJson(SHUIWEN + "getInfoByShebeiid", "{code:1000,data:[{typeName:'水稳碎石',dTotal:'300',shuini:'15'}]}");
        return Robolectric.buildActivity(ShuiWenMixtureMixingMapViewActivity.class, new Intent()).setup().get();
    }

    @Test
    public void showsThePlantsTheirProductionAndATappedPlantsSuppliersAndOpensTheStationScreen() {
        // The stub key includes shebeiid=s2, the plant whose marker is tapped below.
        backend.putJson(SHUIWEN + "getRecentGongyingBySbid?shebeiid=s2", "[{projectName:'二标',shebeiname:'水泥厂',typeName:'P.O42.5',total:'80'}]");
        ShuiWenMixtureMixingMapViewActivity map = open("[{shebeiid:'s1',shebeiName:'水稳一站',biaoduanName:'一标',"
                + "lng:'116.1',lat:'39.1',isWork:1},{shebeiid:'s2',shebeiName:'水稳二站',biaoduanName:'二标',"
                + "lng:'116.9',lat:'39.9',isWork:0}]");

        // The first plant, s1, is queried on open; its isWork 1 is shown as "正在生产".
        idleUntil(() -> withText(map.findViewById(R.id.recycler), "水泥（t）：15") != null);
        assertEquals("p1", backend.lastRequest(SHUIWEN + "getMapInfoByProjectId").param("projectId"));
        assertEquals("s1", backend.lastRequest(SHUIWEN + "getInfoByShebeiid").param("shebeiid"));
        assertEquals("正在生产", ((TextView) map.findViewById(R.id.tv_is_produce)).getText().toString());
        tapText("水稳二站");
        // A count of 2 waits for the second summary request, the one made for the tapped plant.
        backend.awaitRequest(SHUIWEN + "getInfoByShebeiid", 2, 5000);
        assertEquals("s2", backend.lastRequest(SHUIWEN + "getInfoByShebeiid").param("shebeiid"));
        // s2 has isWork 0, shown as "未生产".
        assertEquals("未生产", ((TextView) map.findViewById(R.id.tv_is_produce)).getText().toString());

        MapView mapView = map.findViewById(R.id.map_view);
        // LatLng takes latitude first, so (39.9, 116.9) is s2's marker.
        tapMap(mapView, new LatLng(39.9, 116.9));
        idleUntil(() -> withText(mapView, "设备名称：水泥厂") != null);
        assertEquals("s2", backend.lastRequest(SHUIWEN + "getRecentGongyingBySbid").param("shebeiid"));
        assertNotNull(withText(mapView, "材料类型：P.O42.5"));

        // The current-day analysis opens the station screen on the "current" tab, the same tag
        // ShuiWenMixtureMixingActivityTest opens with.
        tap(map.findViewById(R.id.tv_current_day_analyse));
        Intent station = shadowOf(map).getNextStartedActivity();
        assertEquals(ShuiWenMixtureMixingActivity.class.getName(), station.getComponent().getClassName());
        assertEquals("current", station.getStringExtra("tab_item_tag"));
    }

    @Test
    public void aPlantWithoutSuppliersSaysSo() {
        // An empty supplier list for the plant tapped below.
        backend.putJson(SHUIWEN + "getRecentGongyingBySbid", "[]");
        ShuiWenMixtureMixingMapViewActivity map = open("[{shebeiid:'s1',shebeiName:'水稳一站',biaoduanName:'一标',lng:'116.1',lat:'39.1',isWork:0}]");
        MapView mapView = map.findViewById(R.id.map_view);
        // Waiting for the first summary means the screen has loaded its plants before the marker
        // is tapped.
        idleUntil(() -> withText(map.findViewById(R.id.recycler), "水泥（t）：15") != null);
        tapMap(mapView, new LatLng(39.1, 116.1));
        awaitToast("暂无生产数据");
        assertNotNull(withText(mapView, "暂无生产数据"));
    }
}
