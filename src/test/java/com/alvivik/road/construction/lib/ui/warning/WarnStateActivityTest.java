/*
 * Robolectric tests that open the warning-handling screen, WarnStateActivity, from four places:
 * the pending list reached from the home count, the pending-tasks list, a module's warning list
 * and the detail's process action. A fake Backend answers each request path with canned data from
 * DATA. Each test checks the parameters the screen sends and what it then shows or submits. Setup
 * starts the backend, logs in and stores the user name and menus before any activity is built, and
 * teardown stops the backend after each test.
 */
package com.alvivik.road.construction.lib.ui.warning;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.host.Backend;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.bean.UserBean;
import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.alvivik.host.Screens.awaitLoaded;
import static com.alvivik.host.Screens.awaitToast;
import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.tap;
import static com.alvivik.host.Screens.tapText;
import static com.alvivik.host.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WarnStateActivityTest {

    /**
     * DATA gives this path a second entry with "?current=2", so the second page returns a record
     * different from the first.
     */
    private static final String PENDING = "app/appWarn/pageAlertData";
    private static final String LOG = "app/warnProcess/addLog";
    /**
     * Data in a lenient JSON form: single quotes and unquoted keys. h1 is a pending warning with
     * no flow fields. t1 is a task at step 2 with isprocessed 2. In warnInfo, n1 sits at step 1
     * unprocessed and r1 at step 2 with isprocessed 2. The module lookups answer empty so only
     * these rows appear.
     */
    private static final String DATA = "{" + WarnInfoListActivityTest.USERS + ",paths:{"
            + "'" + PENDING + "':{records:[{id:'h1',content:'摊铺温度偏低',alerttime:'2024-05-07 10:00:00',"
            + "modulename:'沥青混合料摊铺',biaoduanname:'一标段',type:'温度',isprocessed:0}]},"
            + "'" + PENDING + "?current=2':{records:[{id:'h2',content:'第二页的预警',modulename:'沥青混合料摊铺',isprocessed:0}]},"
            + "'app/warnProcess/listLog':[{userName:'李工',processStep:1,processTime:'2024-05-07 11:00:00',content:'已通知现场'}],"
            + "'" + LOG + "':true,"
            + "'app/appWarn/saveAlert':true,"
            + "'app/warnProcess/getTodoTasksByPid':{records:[{id:'t1',alertid:'a5',isprocessed:2,step:2,modulename:'沥青混合料拌和',"
            + "content:'级配超标',biaoduanname:'二标段',type:'级配',alerttime:'2024-05-07 09:00:00'}]},"
            // the warning lists of a module (see WarnInfoListActivityTest), here with no levels
            + "'app/appWarn/getParams':{},'app/appWarn/getAlertType':[],'app/sphaltPavement/getBidByProjectId':[],"
            + "'app/appWarn/getLqBanheshebei':[],'app/appWarn/getLqCailiaoleixing':[],'app/wxUserWarnRole/getWxUserWarnType':[],"
            + "'app/sphaltPavement/getYujingDelete':[],"
            + "'app/appWarn/warnInfo':[{sysAlertId:'n1',content:'压实度不足',type:'压实度',hasProcess:'1',nowStep:'1',userStep:'1',isprocessed:0},"
            + "{sysAlertId:'r1',content:'级配待审核',type:'级配',hasProcess:'1',nowStep:'2',userStep:'2',isprocessed:2}],"
            + "'app/appWarn/getParticulars':{details:[]}}}";

    /**
     * Created fresh in each setup, so requests counted in one test never carry into the next.
     */
    private Backend backend;

    @Before
    public void startBackend() {
        // The backend must be running before any activity is built, because the lists request data
        // as soon as they are set up.
        backend = new Backend().loadJson(DATA).start();
        WarnInfoListActivityTest.login();
        UserBean user = new UserBean();
        user.setUsername("张工");
        // The name stored here is what the handling submission sends as chuzhiren.
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "user_info", user);
        SharedPrefsUtil.putValue(RuntimeEnvironment.getApplication(), "home_menu_data", WarnInfoListActivityTest.MENUS);
    }

    @After
    public void stopBackend() {
        // Stopping here lets the next test start its own backend with untouched data.
        backend.stop();
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Checking the target first makes a wrong navigation fail here rather than as a confusing
     * screen mismatch.
     */
    private static WarnStateActivity openState(Intent intent) {
        assertEquals(WarnStateActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WarnStateActivity.class, intent).setup().get();
    }

    /** HomeFragment's warning count opens the list with tag_from_home. */
    @Test
    public void pendingWarningsFromTheHomeCountAreHandledAndTheListReloads() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToHandleWarningListActivity.class);
        intent.putExtra("tag_from_home", true);
        // The extra selects the home-count variant of the pending list.
        ToHandleWarningListActivity list = Robolectric.buildActivity(ToHandleWarningListActivity.class, intent).setup().get();
        View listRoot = list.getWindow().getDecorView();
        idleUntil(() -> withText(listRoot, "摊铺温度偏低") != null);
        // The first load asks for project p1, unprocessed warnings only, page 1.
        assertEquals("p1", backend.lastRequest(PENDING).param("pid"));
        assertEquals("0", backend.lastRequest(PENDING).param("isprocessed"));
        assertEquals("1", backend.lastRequest(PENDING).param("current"));

        // The next page joins the list.
        WarnInfoListActivityTest.scrollToEnd(list.findViewById(R.id.recycler_list));
        // Scrolling to the end is what triggers the page 2 request.
        idleUntil(() -> withText(listRoot, "第二页的预警") != null);
        assertEquals("2", backend.lastRequest(PENDING).param("current"));

        // Tapping the row's pending mark, not the row itself, is what starts the handling screen.
        tap(WarnInfoListActivityTest.row(listRoot, "摊铺温度偏低").findViewById(R.id.text_pending));
        WarnStateActivity state = openState(shadowOf(list).getNextStartedActivity());
        View root = state.getWindow().getDecorView();
        // The title joins module name, bid section and type with two spaces each, taken from the
        // h1 record.
        assertEquals("沥青混合料摊铺  一标段  温度", text(root, R.id.text_warn_state_title));
        idleUntil(() -> withText(root, "李工") != null);
        assertEquals("h1", backend.lastRequest("app/warnProcess/listLog").param("alertId"));

        // With the content box still empty, submitting only shows this toast and sends nothing.
        tap(state.findViewById(R.id.btn_deal_with_submit));
        awaitToast("请填写处理情况");
        ((EditText) state.findViewById(R.id.edit_warn_state_content)).setText("已复测，温度正常");
        // Counting loads before the successful submit lets the check below demand exactly one
        // reload.
        int loads = backend.count(PENDING);
        tap(state.findViewById(R.id.btn_deal_with_submit));
        awaitToast("提交成功");
        // The list hands on the warning as one without a process flow: the handling is saved on the warning.
        Backend.Request saved = backend.lastRequest("app/appWarn/saveAlert");
        assertEquals("h1", saved.param("sysAlertId"));
        assertEquals("已复测，温度正常", saved.param("note"));
        assertEquals("张工", saved.param("chuzhiren"));
        assertTrue(state.isFinishing());
        // The pending list loads again from its first page.
        idleUntil(() -> backend.count(PENDING) == loads + 1);
        // After the submit the list reloads from page 1 rather than from page 2, where it had
        // scrolled.
        assertEquals("1", backend.lastRequest(PENDING).param("current"));
    }

    /** HomeFragment's pending tasks entry opens the list with a plain Intent. */
    @Test
    public void aTaskAwaitingReviewIsSentBackOnlyWithAnOpinion() {
        // Built with no extras, as the pending-tasks entry starts it.
        WaitDealListActivity list = Robolectric.buildActivity(WaitDealListActivity.class).setup().get();
        View listRoot = list.getWindow().getDecorView();
        // The row text is built from the task's modulename and type plus the fixed review prompt.
        idleUntil(() -> withText(listRoot, "沥青混合料拌和 级配预警,请审核!") != null);
        assertEquals("p1", backend.lastRequest("app/warnProcess/getTodoTasksByPid").param("projectId"));

        tapText("沥青混合料拌和 级配预警,请审核!");
        WarnStateActivity state = openState(shadowOf(list).getNextStartedActivity());
        // Because t1 is awaiting review, the resubmit buttons replace the normal submit buttons.
        assertEquals(View.VISIBLE, state.findViewById(R.id.lin_resubmit_layout).getVisibility());
        assertEquals(View.GONE, state.findViewById(R.id.lin_submit_layout).getVisibility());
        assertEquals("状态: 待审核", text(state.getWindow().getDecorView(), R.id.text_warn_state_state));

        tap(state.findViewById(R.id.btn_re_submit));
        // A send-back with an empty opinion is refused in the same way as an empty handling.
        awaitToast("请填写审核意见");
        ((EditText) state.findViewById(R.id.edit_warn_state_content)).setText("请重新取样");
        tap(state.findViewById(R.id.btn_re_submit));
        awaitToast("提交成功");
        Backend.Request log = backend.lastRequest(LOG);
        assertEquals("a5", log.param("alertId"));
        // Status 0 marks a send-back, and processStep 2 repeats the task's own step.
        assertEquals("0", log.param("status"));
        assertEquals("2", log.param("processStep"));
        assertEquals("请重新取样", log.param("content"));
    }

    /** The pending tasks are asked again on every resume; an answer without data empties the list. */
    @Test
    public void anAnswerWithoutDataOnResumeEmptiesThePendingTasks() {
        // The controller is kept so the test can drive pause and resume itself.
        ActivityController<WaitDealListActivity> controller = Robolectric.buildActivity(WaitDealListActivity.class).setup();
        View listRoot = controller.get().getWindow().getDecorView();
        idleUntil(() -> withText(listRoot, "沥青混合料拌和 级配预警,请审核!") != null);

        // A null answer stands for a reply without data.
        backend.put("app/warnProcess/getTodoTasksByPid", null);
        controller.pause().resume();
        // Waits for the reload to settle before checking that the row is gone.
        awaitLoaded();
        assertNull(withText(listRoot, "沥青混合料拌和 级配预警,请审核!"));
    }

    /** A module's list (EmptyFragment): the pending mark of a warning at its flow's first step. */
    @Test
    public void aPendingMarkInAModulesListRecordsTheHandlingAsAStepOfItsFlow() {
        // Opens the module list through the sibling test's helper and uses its first page.
        WarnInfoListActivity list = WarnInfoListActivityTest.open();
        View page = WarnInfoListActivityTest.page(list, 0);
        idleUntil(() -> withText(page, "压实度不足") != null);
        tap(WarnInfoListActivityTest.row(page, "压实度不足").findViewById(R.id.text_pending));
        WarnStateActivity state = openState(shadowOf(list).getNextStartedActivity());
        // isprocessed 0 is shown as not handled.
        assertEquals("状态: 未处理", text(state.getWindow().getDecorView(), R.id.text_warn_state_state));

        ((EditText) state.findViewById(R.id.edit_warn_state_content)).setText("已补压两遍");
        tap(state.findViewById(R.id.btn_deal_with_submit));
        awaitToast("提交成功");
        Backend.Request log = backend.lastRequest(LOG);
        assertEquals("n1", log.param("alertId"));
        assertEquals("已补压两遍", log.param("content"));
        // n1 has a flow, so the handling goes to the log as step 1 with status 1 and is not saved
        // on the warning itself, unlike h1 in the first test.
        assertEquals("1", log.param("processStep"));
        assertEquals("1", log.param("status"));
        assertEquals(0, backend.count("app/appWarn/saveAlert"));
    }

    /** The detail's "处理流程" only shows the record of a warning that has one. */
    @Test
    public void theDetailsProcessActionShowsTheRecordOnly() {
        WarnInfoListActivity list = WarnInfoListActivityTest.open();
        View page = WarnInfoListActivityTest.page(list, 0);
        idleUntil(() -> withText(page, "级配待审核") != null);
        tapText("级配待审核");
        WarningDetailActivity detail = Robolectric.buildActivity(WarningDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // Waits up to 5000 ms for the details request so the process action exists before it is
        // tapped.
        backend.awaitRequest("app/appWarn/getParticulars", 5000);
        tapText("处理流程");
        WarnStateActivity state = openState(shadowOf(detail).getNextStartedActivity());
        View root = state.getWindow().getDecorView();
        idleUntil(() -> withText(root, "已通知现场") != null);
        assertEquals("r1", backend.lastRequest("app/warnProcess/listLog").param("alertId"));
        // r1 already has a record, so the form and both button rows are hidden and only the log is
        // shown.
        assertEquals(View.GONE, state.findViewById(R.id.lin_warn_state_form).getVisibility());
        assertEquals(View.GONE, state.findViewById(R.id.lin_submit_layout).getVisibility());
        assertEquals(View.GONE, state.findViewById(R.id.lin_resubmit_layout).getVisibility());
    }
}
