/*
 * Covers the paving history screen, its playback calendar, and the photo viewer it opens. Tests
 * start the Backend with day and stake lists, store token and project p1, and build activities
 * through start so teardown ends them. The first test walks the tabs and period buttons and checks
 * the date ranges sent. The playback tests tap day 1 of the shown month with synthetic touches and
 * check how a present or empty picture answer is shown.
 */
package com.alvivik.road.construction.lib.ui.transport;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.host.Backend;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.view.calendar.CalendarView;
import com.alvivik.road.construction.lib.view.calendar.CalendarViewPagerAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.row;
import static com.alvivik.host.Screens.tap;
import static com.alvivik.host.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TanpuActivityTest {

    private static final String DAYS = "app/LiqingHunheliao/getDayList";
    private static final String STAKES = "app/LiqingHunheliao/getZhList";
    private static final String PICTURE = "app/LiqingHunheliao/getPic";

    /**
     * Holds two days of summaries and one stake record. Each test adds its own picture answer with
     * putJson, so it chooses whether a picture exists.
     */
    private static final String DATA = "{users:[{id:'1',loginName:'demo',password:'demo123',token:'t-1'}],paths:{"
            + "'" + DAYS + "':[{currenttime:'2024-05-01 18:00:00',endzhuanghao:'K10+200',wenduavg:'155',suduavg:'3.2',"
            + "wendumax:'165',wendumin:'140',tanpulicheng:'200'},{currenttime:'2024-05-02 18:00:00',endzhuanghao:'K10+400',"
            + "wenduavg:'150',suduavg:'3.0',wendumax:'160',wendumin:'138',tanpulicheng:'180'}],"
            + "'" + STAKES + "':[{biaoduanname:'一标段',zhuanghao:'K10+120',zuoyoufu:'左幅',wenduavg:'155.6',sudu:'3.1',"
            + "currenttime:'2024-05-01 10:00',cailiaoleixing:'AC-20'}]}}";

    private Backend backend;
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
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
        backend.stop();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** AsphalTransActivity's history entry in the paving and compaction modes starts it with no extras. */
    private TanpuActivity open() {
        return start(TanpuActivity.class, new Intent(RuntimeEnvironment.getApplication(), TanpuActivity.class));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Returns the date daysBack days before today, in the format sent as starttime and endtime.
     * day(0) is today.
     */
    private static String day(int daysBack) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysBack);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /**
     * Encodes a blank RGB image of the given size as base64 PNG, so the width seen later tells
     * which field reached which view.
     */
    private static String png(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** A finger's tap on day 1 of the month the playback calendar shows. */
    private static void tapFirstDay(HisplaybackActivity playback) {
        ViewPager months = playback.findViewById(R.id.viewpager);
        // The adapter cycles three calendar views across its pages, so the page shown uses view
        // current mod 3. For example, page 7 would use view 1.
        CalendarView shown = ((CalendarViewPagerAdapter) months.getAdapter()).getAllItems()[months.getCurrentItem() % 3];
        // A width of 700 gives seven day columns of 100 pixels each, which the x below relies on.
        shown.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        shown.layout(0, 0, 700, 600);
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Finds day 1's column counted from Sunday and aims at its centre. If the first falls on a
        // Wednesday, x = (4 - 1) * 100 + 50 = 350. A y of 20 is near the top, in the week that
        // holds day 1.
        float x = (first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY) * 100 + 50;
        // A down and an up 50 ms apart at the same spot read as a tap, not a drag.
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 20, 0);
        shown.dispatchTouchEvent(down);
        shown.dispatchTouchEvent(up);
        // Events from obtain are returned to the pool once they have been dispatched.
        down.recycle();
        up.recycle();
    }

    @Test
    public void tabsShowTheCurrentWorkTheMapAndTheHistoryByPeriod() {
        TanpuActivity activity = open();
        View page = activity.getWindow().getDecorView();
        assertEquals("当前施工", text(page, R.id.text_show_list_tab));
        // The picked speed turns white, and the first speed is left dark gray.
        tap(activity.findViewById(R.id.text_speed_two));
        TextView two = activity.findViewById(R.id.text_speed_two);
        assertEquals(activity.getResources().getColor(R.color.white), two.getCurrentTextColor());
        assertEquals(activity.getResources().getColor(R.color.text_dark_gray),
                ((TextView) activity.findViewById(R.id.text_speed_one)).getCurrentTextColor());
        ViewGroup controller = activity.findViewById(R.id.rel_play_controller);
        tap(activity.findViewById(R.id.iv_start_play));
        // Starting play hides the controller's second child and shows its third.
        assertEquals(View.GONE, controller.getChildAt(1).getVisibility());
        assertEquals(View.VISIBLE, controller.getChildAt(2).getVisibility());

        ViewPager pages = activity.findViewById(R.id.layout_anaylise_fragment);
        tap(activity.findViewById(R.id.lin_layout_current));
        assertEquals(1, pages.getCurrentItem());
        assertNotNull(withText(pages, "压实信息"));

        tap(activity.findViewById(R.id.lin_layout_histroy));
        assertEquals(2, pages.getCurrentItem());
        LineChart temps = activity.findViewById(R.id.mp_chart);
        // The history page loads both the days chart and the stake list. Waiting on both keeps
        // later checks from racing either request.
        idleUntil(() -> temps.getData() != null && backend.count(STAKES) == 1);
        // Each chart gets one entry per day in DAYS, and the bar chart holds two data sets.
        assertEquals(2, temps.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(2, ((BarChart) activity.findViewById(R.id.tp_temp_bar)).getData().getDataSetCount());
        Backend.Request week = backend.lastRequest(DAYS);
        // The default period is a week counted inclusively, from six days back through today.
        assertEquals(day(6), week.param("starttime"));
        assertEquals(day(0), week.param("endtime"));
        assertEquals("p1", week.param("projectid"));

        tap(activity.findViewById(R.id.rb_his_list));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lin_list_super).getVisibility());
        View stake = row(activity.findViewById(R.id.recycle_histroy_all), 1, R.id.text_tp_item_zhuang);
        assertEquals("K10+120", text(stake, R.id.text_tp_item_zhuang));
        // The average temperature 155.6 is expected as 156, rounded to a whole number.
        assertEquals("156", text(stake, R.id.text_tp_item_temp));

        // The today button re-sends both requests with today as the start, so each count reaches
        // 2.
        tap(activity.findViewById(R.id.text_his_today));
        idleUntil(() -> backend.count(DAYS) == 2 && backend.count(STAKES) == 2);
        assertEquals(day(0), backend.lastRequest(STAKES).param("starttime"));
        assertEquals(day(0), backend.lastRequest(DAYS).param("starttime"));
    }

    @Test
    public void playbackShowsThePickedDaysImagesAndOpensThePhoto() throws Exception {
        // tupian carries a data-URI prefix, while tupian2 is bare base64. Their widths of 6 and 3
        // identify them on screen.
        backend.putJson(PICTURE, "{tupian:'data:image/png;base64," + png(6, 4) + "',tupian2:'" + png(3, 3) + "'}");
        TanpuActivity activity = open();
        // The title's right action opens HisplaybackActivity, and the test builds that screen from
        // the same Intent.
        tap(activity.findViewById(R.id.base_title_right_action));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(HisplaybackActivity.class.getName(), intent.getComponent().getClassName());

        HisplaybackActivity playback = start(HisplaybackActivity.class, intent);
        // The calendar header shows the current month in yyyy年M月 form.
        assertEquals(new SimpleDateFormat("yyyy年M月").format(new Date()), text(playback.getWindow().getDecorView(), R.id.tv_show_date));
        tapFirstDay(playback);
        ImageView picture = playback.findViewById(R.id.img_play_back);
        idleUntil(() -> picture.getDrawable() != null);
        assertEquals(6, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
        assertEquals(3, ((BitmapDrawable) ((ImageView) playback.findViewById(R.id.imageview_bst)).getDrawable()).getBitmap().getWidth());
        Calendar now = Calendar.getInstance();
        // workDate has no zero padding. For month index 4 the middle part is 5, and the day is 1
        // because of the tap.
        assertEquals(now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1) + "-1",
                backend.lastRequest(PICTURE).param("workDate"));
        // Picking a day hides the date layout.
        assertEquals(View.GONE, playback.findViewById(R.id.date_layout_show).getVisibility());

        // Tapping the shown picture starts PhotoViewActivity, which displays the same 6-pixel-wide
        // image.
        tap(picture);
        Intent photo = shadowOf(playback).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), photo.getComponent().getClassName());
        PhotoViewActivity photoScreen = start(PhotoViewActivity.class, photo);
        ImageView photoView = photoScreen.findViewById(R.id.photo_img_back);
        assertEquals(6, ((BitmapDrawable) photoView.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void playbackWithoutAPictureOfTheDaySaysSo() {
        // The picture answer is empty, and the playback screen is started directly.
        backend.putJson(PICTURE, "{}");
        HisplaybackActivity playback = start(HisplaybackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HisplaybackActivity.class));
        tapFirstDay(playback);
        // Captures the loading dialog shown for the picture request now, before it closes.
        Dialog loading = ShadowDialog.getLatestDialog();
        // Waiting until the dialog stops showing means the empty answer has been handled before
        // the tap.
        idleUntil(() -> backend.count(PICTURE) == 1 && !loading.isShowing());
        tap(playback.findViewById(R.id.img_play_back));
        // Exactly one toast is shown, and no photo screen starts.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("暂无图片", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(playback).getNextStartedActivity());
        // The image view still has a bitmap drawable, but the drawable holds no bitmap.
        assertNull(((BitmapDrawable) ((ImageView) playback.findViewById(R.id.img_play_back)).getDrawable()).getBitmap());
    }
}
