/*
 * Exercises the warning list screen, its selection screen, row delete and swipe, and the warning
 * detail with its full-screen recurrence and expert suggestion, all against a local Backend seeded
 * from DATA. startBackend logs in and stores MENUS under "home_menu_data". The list screen reads
 * that store to build its tabs. WARN replies are keyed by parameter (alertlevel=2, the transport
 * module, pageNo=2), so each assertion can tell which query was answered. The static delete-right
 * flag in Constants outlives a test, so it is cleared both in login and in stopBackend.
 */
package com.alvivik.road.construction.lib.ui.warning;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.host.Backend;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.Constants;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.road.construction.lib.ui.warning.bean.SerializableMap;
import com.alvivik.road.construction.lib.ui.warning.bean.SuggestBean;
import com.github.mikephil.charting.charts.PieChart;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.alvivik.host.Screens.awaitToast;
import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.press;
import static com.alvivik.host.Screens.tap;
import static com.alvivik.host.Screens.tapText;
import static com.alvivik.host.Screens.withText;
import static com.alvivik.host.Screens.windows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WarnInfoListActivityTest {

    static final String WARN = "app/appWarn/warnInfo";
    /** The quality menus the query page stores: mixing, the video entry (no warnings), mixture transport. */
    static final String MENUS = "[{id:'m1',menuName:'沥青混合料拌和',menuIcon:'icon_home_lqtbh',name:'混合料拌和'},"
            + "{id:'m9',menuName:'视频管理',menuIcon:'icon_home_spgl',name:'视频管理'},"
            + "{id:'m2',menuName:'沥青混合料运输',menuIcon:'icon_home_lqtyunshu',name:'混合料运输'}]";
    /**
     * This user's username matches the userName in the getYujingDelete reply;
     * aRowIsDeletedOnlyWithTheModulesDeleteRight swaps in an empty reply to show the right is then
     * missing.
     */
    static final String USERS = "users:[{id:'1',loginName:'demo',password:'demo123',token:'t-1',username:'张工'}]";
    /**
     * getParams keyed with moduleType=m1 supplies the mixing module's saved tender and alert time,
     * and other modules get an empty object. The default WARN reply has a1, unprocessed with a
     * process step, and a2, processed.
     */
    private static final String DATA = "{" + USERS + ",paths:{"
            + "'app/appWarn/getParams?moduleType=m1':{bid:'b1',tenderName:'一标段',alerttime:'2024-05-06'},"
            + "'app/appWarn/getParams':{},"
            + "'app/appWarn/getAlertType':[{name:'油石比'},{name:'级配'}],"
            + "'app/sphaltPavement/getBidByProjectId':[{id:'b1',projectName:'一标段'},{id:'b2',projectName:'二标段'}],"
            + "'app/appWarn/getLqBanheshebei':[{shebeiid:'s1',shebeiname:'1号拌和楼'}],"
            + "'app/appWarn/getLqCailiaoleixing':[{name:'AC-20'}],"
            + "'app/appWarn/getYunshuPlates':[{name:'苏A12345'}],"
            + "'app/wxUserWarnRole/getWxUserWarnType':['1','2'],"
            + "'app/sphaltPavement/getYujingDelete':[{userName:'张工'}],"
            + "'" + WARN + "':[{sysAlertId:'a1',alerttime:'2024-05-06 08:00:00',content:'油石比超标',type:'油石比',modulename:'沥青混合料拌和',"
            + "hasProcess:'1',nowStep:'1',userStep:'1',isprocessed:0},"
            + "{sysAlertId:'a2',alerttime:'2024-05-06 09:00:00',content:'出料温度偏高',type:'温度',hasProcess:'0',isprocessed:1}],"
            + "'" + WARN + "?alertlevel=2':[{sysAlertId:'a3',content:'级配二级预警',hasProcess:'0',isprocessed:0}],"
            + "'" + WARN + "?warnmoudle=沥青混合料运输':[{sysAlertId:'a9',content:'运输超时',hasProcess:'0',isprocessed:0}],"
            + "'warn/del':true,"
            + "'app/appWarn/getParticulars':{warnIncident:[{dTime:'2024-05-06 08:00:01',dOs:'5.12',dPower1:'3.1',dAsphalttmp:'165.4'}],"
            + "typeWarnNum:[{type:'油石比',warnNumber:'3'},{type:'级配',warnNumber:'1'}],"
            + "fiveDaysDeforeWarnNum:[{alerttime:'2024-05-05 00:00:00',warnNumber:'2'}],todayWarnNum:'4',"
            + "details:[{id:'z1',detail:'调整油石比'}]},"
            + "'app/appWarn/getZhuanjiayijian':[{id:'z1',detail:'调整油石比'},{id:'z2',detail:'检查计量秤'}]}}";

    private Backend backend;

    @Before
    public void startBackend() {
        backend = new Backend().loadJson(DATA).start();
        login();
        // Stored before open(), because the list screen builds its tabs from these menus when it
        // is created.
        SharedPrefsUtil.putValue(RuntimeEnvironment.getApplication(), "home_menu_data", MENUS);
    }

    static void login() {
        TokenBean token = new TokenBean();
        token.setToken("t-1");
        ProjectBean project = new ProjectBean();
        project.setId("p1");
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "token_local", token);
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "current_project", project);
        // Cleared so a right granted in an earlier test cannot make a later one pass.
        Constants.isWarnDeletePermisson = false;
    }

    @After
    public void stopBackend() {
        backend.stop();
        // Cleared again because the screen sets this static while a test runs.
        Constants.isWarnDeletePermisson = false;
    }

    /** The query menu's "icon_find_yjxx" entry opens it with a plain Intent. */
    static WarnInfoListActivity open() {
        return Robolectric.buildActivity(WarnInfoListActivity.class).setup().get();
    }

    static View page(WarnInfoListActivity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.warn_viewpager);
        // Relies on getItem returning the fragment the pager already shows; its view is only
        // non-null once the pager has created that page.
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    static String filterText(View page, int filterId) {
        // A filter shows its current choice in its tv_show_text child.
        return ((TextView) page.findViewById(filterId).findViewById(R.id.tv_show_text)).getText().toString();
    }

    /** Waits until a list request with this parameter value has been answered and shown. */
    private void awaitList(View page, String key, String value, String row) {
        // lastRequest is null before any query. Requiring both the parameter value and the row
        // keeps an earlier reply's rows from meeting the wait.
        idleUntil(() -> {
            Backend.Request last = backend.lastRequest(WARN);
            return last != null && value.equals(last.param(key)) && withText(page, row) != null;
        });
    }

    @Test
    public void aTabPerModuleListsItsWarningsUnderTheSavedFiltersAndTheLevelTabs() {
        WarnInfoListActivity activity = open();
        TabLayout tabs = activity.findViewById(R.id.warn_tab_layout);
        // The video entry has no warnings and no tab.
        assertEquals(2, tabs.getTabCount());
        // Tab 1 is the transport module because the video entry between the two gets no tab.
        assertEquals("沥青混合料运输", tabs.getTabAt(1).getText().toString());

        View page = page(activity, 0);
        // The first level tab, alertlevel 1, is the one listed on opening.
        awaitList(page, "alertlevel", "1", "油石比超标");
        Backend.Request list = backend.lastRequest(WARN);
        // bid and alerttime come from the module's saved getParams reply. moduleType and
        // warnmoudle come from the menu's id and menuName.
        assertEquals("b1", list.param("bid"));
        assertEquals("2024-05-06", list.param("alerttime"));
        assertEquals("m1", list.param("moduleType"));
        assertEquals("沥青混合料拌和", list.param("warnmoudle"));
        assertEquals("1", list.param("pageNo"));
        assertEquals("一标段", filterText(page, R.id.pop_layout_tender));
        assertEquals("2024-05-06", filterText(page, R.id.pop_layout_date));
        // getWxUserWarnType answered '1' and '2', so the mid level shows and the high level stays
        // hidden.
        assertEquals(View.VISIBLE, page.findViewById(R.id.lin_warn_mid).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.lin_warn_high).getVisibility());
        // a1 has isprocessed 0, so its row carries the unprocessed label.
        assertEquals(View.VISIBLE, withText(page, "未处理").getVisibility());

        // Another level.
        tap(page.findViewById(R.id.lin_warn_mid));
        awaitList(page, "alertlevel", "2", "级配二级预警");
        assertNull(withText(page, "油石比超标"));

        // Another tender: its levels are asked for again and the first one lists.
        press(page.findViewById(R.id.pop_layout_tender).findViewById(R.id.layout_title));
        tapText("二标段");
        // No reply is keyed for b2, so the default list answers again.
        awaitList(page, "bid", "b2", "油石比超标");
        assertEquals("1", backend.lastRequest(WARN).param("alertlevel"));
        // The level tabs are asked for again with the new tender.
        assertEquals("b2", backend.lastRequest("app/wxUserWarnRole/getWxUserWarnType").param("bid"));

        // The tab after the video entry lists its own module.
        tap(tabs.getTabAt(1).view);
        View transport = page(activity, 1);
        awaitList(transport, "warnmoudle", "沥青混合料运输", "运输超时");
        assertEquals("m2", backend.lastRequest(WARN).param("moduleType"));
        // The transport module sends transportType 0 along with its own moduleType and warnmoudle.
        assertEquals("0", backend.lastRequest(WARN).param("transportType"));
    }

    /** The user drags the list to its end and lets go. */
    static void scrollToEnd(RecyclerView list) {
        // 100000 px is far past any content here, so the list stops at its end.
        list.scrollBy(0, 100000);
        idleUntil(() -> true);
        // scrollBy does not move the list through scroll states, so the idle callback is invoked
        // by hand after the scroll.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        idleUntil(() -> true);
    }

    @Test
    public void theMenuSelectsWarningsOfTheSameQueryAndDeletesThem() {
        WarnInfoListActivity activity = open();
        View page = page(activity, 0);
        awaitList(page, "alertlevel", "1", "油石比超标");
        // The module's delete right comes with the list.
        idleUntil(() -> Constants.isWarnDeletePermisson);

        // The right title image opens the menu window.
        tap(activity.findViewById(R.id.base_title_right_img));
        // the menu keeps its 120dp, so its entries show whole
        View menu = windows().get(windows().size() - 1);
        // 120dp in pixels: at density 1.0 this is 120, at density 2.0 it is 240.
        assertEquals(Math.round(120 * activity.getResources().getDisplayMetrics().density),
                menu.findViewById(R.id.lin_warn_select).getWidth());
        tapText("选择");
        Intent select = shadowOf(activity).getNextStartedActivity();
        assertEquals(WarnInfoSelectActivity.class.getName(), select.getComponent().getClassName());
        // warn_map carries the list's current query, so the selection screen queries with tender
        // b1 too.
        assertEquals("b1", ((SerializableMap) select.getSerializableExtra("warn_map")).getMap().get("bid"));

        WarnInfoSelectActivity selection = Robolectric.buildActivity(WarnInfoSelectActivity.class, select).setup().get();
        idleUntil(() -> withText(selection.getWindow().getDecorView(), "出料温度偏高") != null);
        // The selection screen repeats the list's level and alert time.
        assertEquals("1", backend.lastRequest(WARN).param("alertlevel"));
        assertEquals("2024-05-06", backend.lastRequest(WARN).param("alerttime"));
        // a2 is selected once, while a1 is tapped twice and so ends unselected; only a2 goes into
        // the delete.
        tapText("出料温度偏高");
        tapText("油石比超标");
        tapText("油石比超标");
        tap(selection.findViewById(R.id.tv_delete));
        // Deletion waits for the dialog's positive button.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg_positive));
        awaitToast("删除成功");
        assertEquals("a2", backend.lastRequest("warn/del").param("ids"));
    }

    @Test
    public void theSelectionLoadsTheNextPageAtTheEndOfAFullPage() {
        StringBuilder rows = new StringBuilder();
        // Builds rows p1 to p10 each prefixed by a comma; substring(1) below drops the first comma
        // to give a valid JSON array.
        for (int i = 1; i <= 10; i++) {
            rows.append(",{sysAlertId:'p").append(i).append("',content:'第一页预警").append(i)
                    .append("',hasProcess:'0',isprocessed:0}");
        }
        backend.putJson(WARN, "[" + rows.substring(1) + "]");
        // Only a query with pageNo=2 gets this one-row reply.
        backend.putJson(WARN + "?pageNo=2", "[{sysAlertId:'p11',content:'第二页预警',hasProcess:'0',isprocessed:0}]");
        WarnInfoListActivity activity = open();
        awaitList(page(activity, 0), "alertlevel", "1", "第一页预警1");
        tap(activity.findViewById(R.id.base_title_right_img));
        tapText("选择");
        WarnInfoSelectActivity selection = Robolectric.buildActivity(WarnInfoSelectActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        View root = selection.getWindow().getDecorView();
        idleUntil(() -> withText(root, "第一页预警1") != null);

        RecyclerView list = selection.findViewById(R.id.recycle_warn_list);
        scrollToEnd(list);
        // the next page's rows join below the end the list stands at
        idleUntil(() -> {
            // Each check scrolls further down, so rows appended below the end are bound and become
            // findable.
            list.scrollBy(0, 1000);
            return withText(root, "第二页预警") != null;
        });
        assertEquals("2", backend.lastRequest(WARN).param("pageNo"));
    }

    @Test
    public void aRowIsDeletedOnlyWithTheModulesDeleteRight() {
        // An empty list of delete users leaves the module without the delete right.
        backend.putJson("app/sphaltPavement/getYujingDelete", "[]");
        WarnInfoListActivity activity = open();
        View page = page(activity, 0);
        awaitList(page, "alertlevel", "1", "油石比超标");
        // The right's reply must arrive and be handled before the delete tap, or the toast would
        // not come from the right check.
        backend.awaitRequest("app/sphaltPavement/getYujingDelete", 5000);
        idleUntil(() -> true);
        tap(row(page, "油石比超标").findViewById(R.id.iv_delete));
        awaitToast("您没有删除权限");

        // The right is asked again each time the tab shows.
        backend.putJson("app/sphaltPavement/getYujingDelete", "[{userName:'张工'}]");
        TabLayout tabs = activity.findViewById(R.id.warn_tab_layout);
        // Switching away and back shows the first tab again, which asks for the right again.
        tap(tabs.getTabAt(1).view);
        tap(tabs.getTabAt(0).view);
        idleUntil(() -> Constants.isWarnDeletePermisson);
        tap(row(page, "油石比超标").findViewById(R.id.iv_delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg_positive));
        idleUntil(() -> withText(page, "油石比超标") == null);
        assertEquals("a1", backend.lastRequest("warn/del").param("ids"));
    }

    @Test
    public void aTapOnARowOnlyClosesTheOpenRowAndOpensItsDetailOnceTheSwipedRowIsDeleted() {
        // Keyed by alertlevel=1, this reply answers the first level's query in place of the
        // default list.
        backend.putJson(WARN + "?alertlevel=1", "[{sysAlertId:'a4',content:'摊铺温度偏低',hasProcess:'0',isprocessed:0},"
                + "{sysAlertId:'a5',content:'碾压遍数不足',hasProcess:'0',isprocessed:0}]");
        WarnInfoListActivity activity = open();
        View page = page(activity, 0);
        awaitList(page, "alertlevel", "1", "碾压遍数不足");
        // The delete right must be granted first; the swipe and delete steps below depend on it.
        idleUntil(() -> Constants.isWarnDeletePermisson);
        RecyclerView list = page.findViewById(R.id.super_gx_his_list);

        // While a row is open, a tap on another row only closes it.
        drag(list, row(page, "摊铺温度偏低"), 0.9f, 0.2f);
        // Equal from and to make a tap at the row's middle.
        drag(list, row(page, "碾压遍数不足"), 0.5f, 0.5f);
        // No Intent was started, so the tap only closed the open row.
        assertNull(shadowOf(activity).getNextStartedActivity());

        drag(list, row(page, "摊铺温度偏低"), 0.9f, 0.2f);
        tap(row(page, "摊铺温度偏低").findViewById(R.id.iv_delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg_positive));
        // The row leaves the list once the backend has confirmed the delete.
        idleUntil(() -> withText(page, "摊铺温度偏低") == null);
        // The deleted row was the open one: the next tap opens a row's detail.
        drag(list, row(page, "碾压遍数不足"), 0.5f, 0.5f);
        assertEquals(WarningDetailActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A finger on the list across this row, from and to these parts of its width; with from == to, a tap. */
    private static void drag(RecyclerView list, View row, float from, float to) {
        long t = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        // Four points: down at from, a move halfway, a move at to, and up at to. For a row 1000 px
        // wide at left 0, from 0.9 and to 0.2, the x values are 900, 550, 200 and 200.
        float[] xs = {from, (from + to) / 2, to, to};
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Events are 20 ms apart at the row's vertical centre with no meta state; each is
            // recycled once dispatched.
            MotionEvent e = MotionEvent.obtain(t, t + 20 * i, action, row.getLeft() + xs[i] * row.getWidth(), y, 0);
            list.dispatchTouchEvent(e);
            e.recycle();
        }
        // Lets the list's touch handling finish its queued work before the caller checks the
        // result.
        idleUntil(() -> true);
    }

    /** The list row showing this text. */
    static View row(View page, String text) {
        View view = withText(page, text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aWarningOpensItsDetailWithTheRecurrenceFullScreenAndAChosenSuggestion() {
        WarnInfoListActivity list = open();
        awaitList(page(list, 0), "alertlevel", "1", "油石比超标");
        // A tap on the row itself opens that warning's detail.
        tapText("油石比超标");
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(WarningDetailActivity.class.getName(), detailIntent.getComponent().getClassName());

        WarningDetailActivity detail = Robolectric.buildActivity(WarningDetailActivity.class, detailIntent).setup().get();
        View root = detail.getWindow().getDecorView();
        // 5.12 is the recurrence value dOs, so its presence means the particulars reply has been
        // bound.
        idleUntil(() -> withText(root, "5.12") != null);
        // The detail queries its particulars by the warning's sysAlertId.
        assertEquals("a1", backend.lastRequest("app/appWarn/getParticulars").param("sysAlertId"));
        assertEquals("预警信息: 油石比超标", text(root, R.id.text_warn_detail_yjinfo));
        assertEquals("预警时间: 2024-05-06 08:00:00", text(root, R.id.text_warn_detail_date));
        // todayWarnNum from the particulars reply fills this count line.
        assertEquals("今日预警次数: 4 次", text(root, R.id.text_yj_count_today));
        assertEquals("调整油石比", text(root, R.id.text_expertise_content));
        // typeWarnNum holds two types, which become the pie's two entries.
        assertEquals(2, ((PieChart) root.findViewById(R.id.pie_chart)).getData().getDataSet().getEntryCount());
        // The recurrence table's columns for mixing.
        assertEquals(View.VISIBLE, withText(root, "骨料温度(°C)").getVisibility());

        tap(root.findViewById(R.id.text_show_all_screen));
        Intent fullIntent = shadowOf(detail).getNextStartedActivity();
        WarningRecurFullScreenActivity full = Robolectric.buildActivity(WarningRecurFullScreenActivity.class, fullIntent).setup().get();
        idleUntil(() -> withText(full.getWindow().getDecorView(), "5.12") != null);
        // The no-data text stays hidden because the recurrence has a row.
        assertEquals(View.GONE, full.findViewById(R.id.text_show_full_no).getVisibility());
        assertEquals(View.VISIBLE, withText(full.getWindow().getDecorView(), "出料温度").getVisibility());

        // The expert suggestion: the one shown comes as the user's own text.
        tap(root.findViewById(R.id.text_suggest_tip));
        Intent suggestIntent = shadowOf(detail).getNextStartedActivity();
        DealWithSuggestActivity suggest = Robolectric.buildActivity(DealWithSuggestActivity.class, suggestIntent).setup().get();
        View suggestRoot = suggest.getWindow().getDecorView();
        idleUntil(() -> withText(suggestRoot, "检查计量秤") != null);
        // The suggestion query sends the warning's type and module name.
        assertEquals("油石比", backend.lastRequest("app/appWarn/getZhuanjiayijian").param("type"));
        assertEquals("沥青混合料拌和", backend.lastRequest("app/appWarn/getZhuanjiayijian").param("modulename"));
        EditText own = suggestRoot.findViewById(R.id.edit_feedback);
        // The suggestion shown on the detail is prefilled into the user's own text field.
        assertEquals("调整油石比", own.getText().toString());
        own.setText("");
        tap(suggest.findViewById(R.id.text_experise_subm));
        // Submitting with an empty text is refused with a toast.
        awaitToast("请输入自定义的专家意见");

        tapText("检查计量秤");
        tap(suggest.findViewById(R.id.text_experise_subm));
        // Picking a listed suggestion returns RESULT_OK with that SuggestBean, here z2.
        assertEquals(Activity.RESULT_OK, shadowOf(suggest).getResultCode());
        Intent result = shadowOf(suggest).getResultIntent();
        assertEquals("z2", ((SuggestBean) result.getSerializableExtra("SUGGESTBEAN")).getId());
        // Hands the result to the detail as if the suggestion screen had finished.
        shadowOf(detail).receiveResult(suggestIntent, Activity.RESULT_OK, result);
        assertEquals("检查计量秤", text(root, R.id.text_expertise_content));
    }

    @Test
    public void aDetailReplyWithoutDataShowsTheWarningWithAnEmptyRecurrence() {
        // A null body for particulars, so the detail has no recurrence data to bind.
        backend.put("app/appWarn/getParticulars", null);
        WarnInfoListActivity list = open();
        awaitList(page(list, 0), "alertlevel", "1", "油石比超标");
        tapText("油石比超标");
        WarningDetailActivity detail = Robolectric.buildActivity(WarningDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        backend.awaitRequest("app/appWarn/getParticulars", 5000);
        // The empty view shows in place of the recurrence table.
        idleUntil(() -> detail.findViewById(R.id.lin_list_empty).getVisibility() == View.VISIBLE);
        // The warning header still comes from the list row the detail was opened with.
        assertEquals("预警信息: 油石比超标", text(detail.getWindow().getDecorView(), R.id.text_warn_detail_yjinfo));
    }
}
