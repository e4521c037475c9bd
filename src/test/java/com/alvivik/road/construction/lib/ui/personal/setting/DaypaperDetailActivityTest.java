/*
 * Drives the daily-report detail screen under Robolectric against a local Backend that answers the
 * day query, the tender list and delete. setUp stores a token and a current project first, because
 * the screen reads them to build its first query. It then waits until the paving record's row is
 * shown, so every test starts from a loaded list. Helpers find a list row by its text and open an
 * entry of the title bar's popup menu. The tests check the query parameters, the edit and add
 * Intents, delete behind a confirm dialog, the pinned group header and the tender/day filter.
 */
package com.alvivik.road.construction.lib.ui.personal.setting;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.host.Backend;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.personal.setting.bean.NewDayBean;
import com.alvivik.road.construction.lib.view.expandheader.PinnedHeaderRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import static com.alvivik.host.Screens.awaitToast;
import static com.alvivik.host.Screens.chooseIn;
import static com.alvivik.host.Screens.find;
import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.tap;
import static com.alvivik.host.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DaypaperDetailActivityTest {

    /**
     * Path of the day query; it seeds the backend reply and is the key for reading back the
     * requests the screen sent.
     */
    private static final String DAY = "PersonSetting/getProjectDailyByDate";

    private Backend backend;
    private DaypaperDetailActivity screen;
    private RecyclerView list;

    @Before
    public void setUp() {
        // Seeds one login user, two tenders (b1, b2) and a day reply. That reply holds one paving
        // record under hunheliaotanpus and one transport record under liqingyunshus. Delete gets a
        // null body. start() must run before the activity sends its first query.
        backend = new Backend().loadJson("{users:[{id:'1',loginName:'demo',password:'demo123',token:'t-1'}],paths:{"
                + "'app/sphaltPavement/getBidByProjectId':[{id:'b1',projectName:'一标段'},{id:'b2',projectName:'二标段'}],"
                + "'" + DAY + "':{hunheliaotanpus:[{id:'r1',biaoduanid:'b1',biaoduanname:'一标段',jiegoucheng:'上面层',"
                + "cailiaoleixing:'AC-13',tanpulicheng:'1.2',currenttime:'2024-05-06'}],"
                + "liqingyunshus:[{id:'t1',biaoduanname:'一标段',banhezhanname:'1号站',cailiaoleixing:'AC-13'}]},"
                + "'PersonSetting/delete':null}}").start();
        TokenBean token = new TokenBean();
        token.setToken("t-1");
        ProjectBean project = new ProjectBean();
        project.setId("p1");
        // Both beans are saved before buildActivity, since the screen's first query takes its
        // token and projectid ("p1", asserted later) from them.
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "token_local", token);
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "current_project", project);
        screen = Robolectric.buildActivity(DaypaperDetailActivity.class).setup().get();
        list = screen.findViewById(R.id.recycleview_expand);
        // setup() returns before the reply is bound, so without this wait the tests would race the
        // list.
        idleUntil(() -> withText(list, "上面层") != null);
    }

    @After
    public void tearDown() {
        // Stops this test's backend so the next test's fresh instance owns the port and the
        // request log.
        backend.stop();
    }

    /**
     * Climbs from the text view up to the direct child of the RecyclerView, which is the whole
     * row. The text must be shown: withText gives null otherwise and the loop throws.
     */
    private View rowOf(String text) {
        View v = withText(list, text);
        while (v.getParent() != list) {
            v = (View) v.getParent();
        }
        return v;
    }

    private View menu(int entry) {
        // The right title image opens a PopupWindow; the application shadow's latest popup is that
        // menu, and the entry is looked up inside its content view.
        tap(screen.findViewById(R.id.base_title_right_img));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(entry);
    }

    @Test
    public void showsTheDaysReportsByModuleAndEditOpensTheRecord() {
        // Most recent day request, here the one sent while setUp loaded the screen.
        Backend.Request query = backend.lastRequest(DAY);
        assertEquals("p1", query.param("projectid"));
        // No tender is chosen at start, so the query sends an empty tenderid.
        assertEquals("", query.param("tenderid"));
        // The default day is the current date in yyyy-MM-dd with the same locale the test formats
        // with.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()), query.param("currenttime"));
        // findViewById returns the first group header in the list, which belongs to the paving
        // module.
        assertEquals("沥青摊铺", ((TextView) list.findViewById(R.id.text_group_moudle)).getText().toString());
        // the transport reports are only shown
        assertEquals("", ((TextView) rowOf("1号站").findViewById(R.id.item_paper_update)).getText().toString());

        // The paving row's update text starts the edit screen for that record.
        tap(rowOf("上面层").findViewById(R.id.item_paper_update));
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditDayPaperActivity.class.getName(), edit.getComponent().getClassName());
        // The Intent carries the module type constant, the UPDATE mode, the module key and the
        // record itself, whose id r1 matches the seeded row.
        assertEquals(DaypaperDetailActivity.TYPE_LQ_TANPU, edit.getIntExtra("MOUDLE_TYPE", 0));
        assertEquals("UPDATE", edit.getStringExtra("MANAGER_TYPE"));
        assertEquals("hunheliaotanpu", edit.getStringExtra("MOUDLE"));
        assertEquals("r1", ((NewDayBean) edit.getSerializableExtra("DATA")).getId());
    }

    @Test
    public void deleteModeAsksFirstThenDeletesTheRecord() {
        // Delete mode reveals a delete control on each editable row.
        tap(menu(R.id.text_delete_day));
        View row = rowOf("上面层");
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_paper_delete).getVisibility());
        tap(row.findViewById(R.id.item_paper_delete));
        // The delete tap only opens a confirm dialog; the null check below shows no delete request
        // has been sent before confirming.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNull(backend.lastRequest("PersonSetting/delete"));
        tap(ask.findViewById(R.id.tv_option_yes));

        // The success toast appears only after the backend has answered the delete.
        awaitToast("删除成功");
        Backend.Request delete = backend.lastRequest("PersonSetting/delete");
        assertEquals("r1", delete.param("id"));
        assertEquals("hunheliaotanpu", delete.param("module"));
        // The record was its group's only one, so the whole paving group, header included, leaves
        // the list.
        assertNull(withText(list, "上面层"));
        assertNull(withText(list, "沥青摊铺"));
    }

    /** Draws the list, which binds its pinned header, and reads the module title that header shows. */
    private String pinnedTitle() throws Exception {
        // The bitmap takes the list's own width and height, which must be non-zero. createBitmap
        // fails on a zero size, so the list has to be laid out first.
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
        // Reads PinnedHeaderRecyclerView's private pinnedHolder by reflection; renaming that field
        // breaks this helper.
        Field holder = PinnedHeaderRecyclerView.class.getDeclaredField("pinnedHolder");
        holder.setAccessible(true);
        View header = ((RecyclerView.ViewHolder) holder.get(list)).itemView;
        return ((TextView) header.findViewById(R.id.text_group_moudle)).getText().toString();
    }

    @Test
    public void thePinnedTitleFollowsTheGroupThatMovesToTheTop() throws Exception {
        // Before any delete, the paving group is first, so it is the pinned one.
        assertEquals("沥青摊铺", pinnedTitle());
        tap(menu(R.id.text_delete_day));
        tap(rowOf("上面层").findViewById(R.id.item_paper_delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_option_yes));
        awaitToast("删除成功");
        // Deleting the only paving record leaves the transport group on top, and the redraw
        // rebinds the pinned header to it.
        assertEquals("沥青运输", pinnedTitle());
    }

    @Test
    public void addAsksForTheModuleThenOpensAnEmptyReportOfIt() {
        tap(menu(R.id.layot_add_day));
        // The add entry opens an AlertDialog listing the modules; position 1 is "沥青拌合", which
        // performItemClick then picks.
        AlertDialog modules = ShadowAlertDialog.getLatestAlertDialog();
        ListView items = modules.getListView();
        assertEquals("沥青拌合", items.getAdapter().getItem(1).toString());
        items.performItemClick(null, 1, 1);

        Intent add = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditDayPaperActivity.class.getName(), add.getComponent().getClassName());
        // An add Intent carries the ADD mode, the chosen module's type and its key, but no record.
        assertEquals("ADD", add.getStringExtra("MANAGER_TYPE"));
        assertEquals(DaypaperDetailActivity.TYPE_LQ_BANHE, add.getIntExtra("MOUDLE_TYPE", 0));
        assertEquals("hunheliaobanhe", add.getStringExtra("MOUDLE"));
    }

    @Test
    public void theFilterQueriesTheChosenTenderAndDay() {
        // This menu entry opens the tender and date filter form.
        tap(menu(R.id.layot_opsite_day));
        // Position 1 of the tender chooser is the second seeded tender, b2.
        chooseIn(screen.findViewById(R.id.form_bid_name), 1);
        // Tapping the date field's content opens the date picker dialog.
        tap(screen.findViewById(R.id.form_date_name).findViewById(R.id.edit_form_content));
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        // Finds the picker's first ListView and clicks each row whose text starts with last year's
        // number. Only the year changes, so the expected day below is today one year back.
        ListView years = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < years.getCount(); i++) {
            if (years.getAdapter().getItem(i).toString().startsWith(String.valueOf(lastYear.get(Calendar.YEAR)))) {
                years.performItemClick(null, i, i);
            }
        }
        // tv_finish closes the picker and writes the chosen day into the form.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));

        // Counted before confirming, so the wait below is met by the new query and not by the one
        // from setUp.
        int before = backend.requests(DAY).size();
        tap(screen.findViewById(R.id.choose_btn_sure));
        idleUntil(() -> backend.requests(DAY).size() > before);
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(lastYear.getTime());
        assertEquals("b2", backend.lastRequest(DAY).param("tenderid"));
        assertEquals(day, backend.lastRequest(DAY).param("currenttime"));
        // The title joins the day and the tender name with two spaces.
        assertEquals(day + "  二标段", ((TextView) screen.findViewById(R.id.text_title_datpaper)).getText().toString());
    }
}
