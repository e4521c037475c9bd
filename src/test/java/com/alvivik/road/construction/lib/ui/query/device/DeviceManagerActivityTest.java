/*
 * Checks the device online screen, its fragment form and the device detail chart against a local
 * Backend. Each test starts the backend from DATA and stores a token and a current project, which
 * the screen reads for its list query. The list path has a default reply of three devices. A reply
 * keyed with bid=b2&deviceType=3 returns one offline device instead, so an assertion can tell
 * which query was answered. Helpers read a TextView's text, open a filter and pick one of its
 * rows, and collect the texts drawn on a canvas.
 */
package com.alvivik.road.construction.lib.ui.query.device;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.host.Backend;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.query.device.detail.BicycleInfoDetailActivity;
import com.alvivik.road.construction.lib.ui.view.chart.MachineRunTimeChartView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.util.ArrayList;
import java.util.List;

import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.press;
import static com.alvivik.host.Screens.tapTextOnTop;
import static com.alvivik.host.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Legacy graphics mode is used because drawnTexts extracts a ShadowLegacyCanvas to read the
 * drawText history.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class DeviceManagerActivityTest {

    private static final String LIST = "app/machineInfo/listAllShebeiOnlineInfo";
    /**
     * The default list's online values are 'true', 'true' and 'TRUE', with three devices in all.
     * The device s9 has a sevenList of two days, each with one start and end time.
     */
    private static final String DATA = "{users:[{id:'1',loginName:'demo',password:'demo123',token:'t-1'}],paths:{"
            + "'app/sphaltPavement/getBidByProjectId':[{id:'b1',projectName:'一标段'},{id:'b2',projectName:'二标段'}],"
            + "'" + LIST + "':[{biaoduanName:'一标段',shebeiname:'1号拌和楼',deviceType:'1',online:'true',onlineTime:'5.5'},"
            + "{biaoduanName:'一标段',shebeiname:'2号摊铺机',deviceType:'2',online:'true',onlineTime:'3'},"
            + "{biaoduanName:'二标段',shebeiname:'3号压路机',deviceType:'3',online:'TRUE',onlineTime:'0'}],"
            + "'" + LIST + "?bid=b2&deviceType=3':[{biaoduanName:'二标段',shebeiname:'5号压路机',deviceType:'3',online:'false'}],"
            + "'jixieGuanli/getXiaolv?shebeiid=s9':{shebeiid:'s9',shebeiName:'1号拌和楼',sevenList:["
            + "[{day:'2024-05-01',starttime:'2024-05-01 08:00:00',endtime:'2024-05-01 12:00:00'}],"
            + "[{day:'2024-05-02',starttime:'2024-05-02 09:00:00',endtime:'2024-05-02 17:30:00'}]]}}}";

    private Backend backend;

    @Before
    public void startBackend() {
        // Built fresh for each test, so the request counts asserted below start from zero.
        backend = new Backend().loadJson(DATA).start();
        TokenBean token = new TokenBean();
        token.setToken("t-1");
        ProjectBean project = new ProjectBean();
        project.setId("p1");
        // Stored before any screen is built; the first list query takes pid "p1" from the project.
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "token_local", token);
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "current_project", project);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private static String text(View root, int id) {
        // The view must be a TextView; any other view throws ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens a filter of the screen and picks a row of its list. */
    private static void pickFilter(View root, int filterId, String row) {
        // The filter opens on a press of its layout_title child. tapTextOnTop then picks the row
        // from the list in the topmost window.
        press(root.findViewById(filterId).findViewById(R.id.layout_title));
        tapTextOnTop(row);
    }

    /** The query menu's "icon_find_sbgl" entry opens it with a plain Intent. */
    @Test
    public void devicesShowWithTotalsAndTheFiltersAskAgain() {
        DeviceManagerActivity activity = Robolectric.buildActivity(DeviceManagerActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // Waits for both the total and a device row, so both the header counts and the list have
        // taken the first reply.
        idleUntil(() -> "3".equals(text(root, R.id.tv_sum_count)) && withText(root, "1号拌和楼") != null);
        // Only the exact "true" counts as online.
        assertEquals("2", text(root, R.id.tv_online_machine_count));
        assertEquals("p1", backend.lastRequest(LIST).param("pid"));
        // No tender is chosen on opening, so bid is sent empty.
        assertEquals("", backend.lastRequest(LIST).param("bid"));

        pickFilter(root, R.id.filter_layout_tender, "二标段");
        // Choosing a tender sends exactly one more list query, the second in this test.
        idleUntil(() -> backend.count(LIST) == 2);
        assertEquals("b2", backend.lastRequest(LIST).param("bid"));
        // The type filter keeps its empty value while only the tender changes.
        assertEquals("", backend.lastRequest(LIST).param("deviceType"));

        // "压路机" maps to deviceType 3. Together with bid b2, the keyed reply answers with its one
        // offline device, giving a total of 1 and 0 online.
        pickFilter(root, R.id.filter_layout_type, "压路机");
        idleUntil(() -> "1".equals(text(root, R.id.tv_sum_count)));
        assertEquals("3", backend.lastRequest(LIST).param("deviceType"));
        assertEquals("0", text(root, R.id.tv_online_machine_count));
        assertNotNull(withText(root, "5号压路机"));
        assertNotNull(withText(root, "离线"));

        // "全部" at the head of the tender list goes back to no tender.
        pickFilter(root, R.id.filter_layout_tender, "全部");
        // The fourth query clears bid but keeps deviceType 3, so each filter holds its value
        // independently of the other.
        idleUntil(() -> backend.count(LIST) == 4);
        assertEquals("", backend.lastRequest(LIST).param("bid"));
        assertEquals("3", backend.lastRequest(LIST).param("deviceType"));
    }

    /** A server record may come without a device type. */
    @Test
    public void aDeviceWithoutATypeStillShows() {
        // put replaces the list reply before the screen exists, so the very first query gets a
        // record whose deviceType is null.
        backend.put(LIST, "[{biaoduanName:'一标段',shebeiname:'6号设备',deviceType:null,online:'true',onlineTime:'2'}]");
        DeviceManagerActivity activity = Robolectric.buildActivity(DeviceManagerActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        idleUntil(() -> withText(root, "6号设备") != null);
        assertEquals("1", text(root, R.id.tv_sum_count));
        assertNotNull(withText(root, "在线"));
    }

    /** The fragment form of the same screen, in any host. */
    @Test
    public void fragmentFormShowsTheSameTotals() {
        // A plain FragmentActivity hosts the fragment in android.R.id.content. commitNow attaches
        // it at once, so getView below is not null.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DeviceOnlineFragment fragment = new DeviceOnlineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idleUntil(() -> "3".equals(text(fragment.getView(), R.id.tv_sum_count)));
        assertEquals("2", text(fragment.getView(), R.id.tv_online_machine_count));
    }

    /** Nothing in the app opens the detail: started by its Intent with the device id. */
    @Test
    public void detailDrawsTheSevenDaysOfTheDevice() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BicycleInfoDetailActivity.class);
        intent.putExtra(BicycleInfoDetailActivity.DEVICE_ID_KEY, "s9");
        // The detail reads the device id from the Intent extra under DEVICE_ID_KEY.
        BicycleInfoDetailActivity activity = Robolectric.buildActivity(BicycleInfoDetailActivity.class, intent).setup().get();
        // Waits up to 5000 ms for the chart's query to reach the backend.
        backend.awaitRequest("jixieGuanli/getXiaolv", 5000);
        MachineRunTimeChartView chart = activity.findViewById(R.id.machine_run_time_view);
        // The chart is redrawn on each check until the second day's label appears among the drawn
        // texts.
        idleUntil(() -> drawnTexts(chart).contains("2024-05-02"));
        assertTrue(drawnTexts(chart).contains("2024-05-01"));
        // The id from the Intent is sent unchanged as shebeiid.
        assertEquals("s9", backend.lastRequest("jixieGuanli/getXiaolv").param("shebeiid"));
    }

    private static List<String> drawnTexts(View view) {
        // A fixed 720 by 1200 bitmap; the view draws within its own laid-out bounds on it.
        Canvas canvas = new Canvas(Bitmap.createBitmap(720, 1200, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        ShadowLegacyCanvas shadow = Shadow.extract(canvas);
        List<String> texts = new ArrayList<>();
        // Collects every drawn text in drawing order, so labels drawn twice appear twice.
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) texts.add(shadow.getDrawnTextEvent(i).text);
        return texts;
    }
}
