/*
 * Checks two module warning screens by starting them directly. WarningInfoActivity shows one
 * module passed in its Intent, and WarnInfomationActivity shows a tab for each menu kept in shared
 * preferences. Both read their warning list from the local Backend in DATA, where the key with
 * '?bid=b2' gives the filtered request its own record, so a row's text reveals which query was
 * sent. The first test walks the whole path: load, open the filter drawer, pick a section,
 * confirm, then open a detail and inspect the Bundle it carries.
 */
package com.alvivik.road.construction.lib.ui.warning;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.alvivik.host.Backend;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.transport.MenuBean;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.road.construction.lib.ui.warning.bean.WarningInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.pick;
import static com.alvivik.host.Screens.tap;
import static com.alvivik.host.Screens.tapText;
import static com.alvivik.host.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Two warning screens nothing in the app opens: started by their Intent. */
@RunWith(RobolectricTestRunner.class)
public class WarningInfoActivityTest {

    private static final String WARN = "app/appWarn/warnInfo";
    /**
     * Two sections give the filter a second choice, and one alert type and one material give the
     * drawer's forms content.
     */
    private static final String DATA = "{" + WarnInfoListActivityTest.USERS + ",paths:{"
            + "'app/sphaltPavement/getBidByProjectId':[{id:'b1',projectName:'一标段'},{id:'b2',projectName:'二标段'}],"
            + "'app/appWarn/getAlertType':[{name:'油石比'}],'app/appWarn/getLqCailiaoleixing':[{name:'AC-20'}],"
            + "'app/appWarn/getParams':{},'app/appWarn/getLqBanheshebei':[],'app/wxUserWarnRole/getWxUserWarnType':[],"
            + "'app/sphaltPavement/getYujingDelete':[],"
            + "'" + WARN + "':[{sysAlertId:'a1',tenderName:'一标段',type:'油石比',alerttime:'2024-05-06 08:00:00',"
            + "content:'油石比超标',hasProcess:'0'}],"
            + "'" + WARN + "?bid=b2':[{sysAlertId:'a7',tenderName:'二标段',content:'二标段油石比超标',hasProcess:'0'}]}}";

    private Backend backend;

    @Before
    public void startBackend() {
        backend = new Backend().loadJson(DATA).start();
        WarnInfoListActivityTest.login();
        SharedPrefsUtil.putValue(RuntimeEnvironment.getApplication(), "home_menu_data", WarnInfoListActivityTest.MENUS);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void warningInfoListsAModuleFiltersByTheDrawerAndOpensADetail() {
        MenuBean menu = new MenuBean();
        menu.setId("m1");
        menu.setMenuName("沥青混合料拌和");
        menu.setName("混合料拌和");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WarningInfoActivity.class);
        intent.putExtra(WarningInfoActivity.MENU_BEAN_KEY, menu);
        WarningInfoActivity activity = Robolectric.buildActivity(WarningInfoActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // Also waits for the section list, because the drawer's picker needs it before the filter
        // step.
        idleUntil(() -> withText(root, "油石比超标") != null && backend.count("app/sphaltPavement/getBidByProjectId") > 0);
        assertEquals("日期: 2024-05-06 08:00:00", ((android.widget.TextView) WarnInfoListActivityTest.row(root, "油石比超标")
                .findViewById(R.id.text_date_time)).getText().toString());
        // moduleType takes the menu's id, while warnmoudle and module both take its menuName, not
        // its name.
        assertEquals("m1", backend.lastRequest(WARN).param("moduleType"));
        assertEquals("沥青混合料拌和", backend.lastRequest(WARN).param("warnmoudle"));
        assertEquals("沥青混合料拌和", backend.lastRequest("app/appWarn/getAlertType").param("module"));

        tapText("筛选");
        // The condition is always true, so this only lets the drawer's opening settle before its
        // form is tapped.
        idleUntil(() -> true);
        tap(activity.findViewById(R.id.form_bname_warn).findViewById(R.id.layout_form_container));
        // Index 1 picks the second section, b2. The pick alone refetches materials for b2, before
        // the drawer is confirmed.
        pick(1, R.id.tv_option_finish);
        assertEquals("b2", backend.awaitRequest("app/appWarn/getLqCailiaoleixing", 5000).param("bid"));
        // Confirming reloads the list from pageNo 1 with bid b2, and the '?bid=b2' key answers it
        // with its own record.
        tap(activity.findViewById(R.id.btnsure_warn));
        idleUntil(() -> withText(root, "二标段油石比超标") != null);
        assertEquals("b2", backend.lastRequest(WARN).param("bid"));
        assertEquals("1", backend.lastRequest(WARN).param("pageNo"));

        tap(WarnInfoListActivityTest.row(root, "二标段油石比超标").findViewById(R.id.text_lqpro_find_detail));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(WarningDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail receives its data inside a Bundle extra named bundle, which holds the warning
        // bean and the MenuBean; the menu keeps its short name there.
        Bundle bundle = detail.getBundleExtra("bundle");
        assertEquals("a7", ((WarningInfoBean) bundle.getSerializable("WarnInfoBean")).getSysAlertId());
        assertEquals("混合料拌和", ((MenuBean) bundle.getSerializable("MenuBean")).getName());
    }

    @Test
    public void warnInfomationHasATabPerStoredMenuEachWithItsList() {
        WarnInfomationActivity activity = Robolectric.buildActivity(WarnInfomationActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.warn_tab_layout);
        // There is one tab for each menu stored from MENUS, three in all. The first tab loads its
        // list with that menu's name as warnmoudle.
        assertEquals(3, tabs.getTabCount());
        assertEquals("沥青混合料拌和", tabs.getTabAt(0).getText().toString());
        idleUntil(() -> withText(activity.getWindow().getDecorView(), "油石比超标") != null);
        assertEquals("沥青混合料拌和", backend.lastRequest(WARN).param("warnmoudle"));
    }
}
