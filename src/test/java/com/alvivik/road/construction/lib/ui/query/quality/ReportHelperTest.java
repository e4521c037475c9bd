/*
 * Checks that ReportHelper.handlePush reads a pushed JSON message and starts the screen its type
 * names. report_week opens the week report page with an encoded URL, banhe_sign opens the clock-in
 * detail with a record built from the message, and curing_plan opens the daily plan detail by id.
 */
package com.alvivik.road.construction.lib.ui.query.quality;

import android.app.Activity;
import android.content.Intent;

import com.alvivik.host.Backend;
import com.alvivik.road.construction.lib.ui.home.clockin.ClockDetailActivity;
import com.alvivik.road.construction.lib.ui.home.clockin.bean.BhClockBean;
import com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.DailyPlanDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReportHelperTest {

    /**
     * handlePush starts the activity from the given one. The started Intent is then popped from
     * Robolectric's record of started activities.
     */
    private static Intent push(Activity from, String json) {
        ReportHelper.handlePush(from, json);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void pushedReportsOpenTheirPageAndClockInsAndPlansTheirScreen() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // An unstarted Backend is used only for its base URL, which the pushed week page address
        // is expected to begin with.
        String server = new Backend().baseUrl();

        Intent week = push(from, "{type:'report_week',biaoduanId:'二 标',startDate:'2024-05-06',endDate:'2024-05-12',module:'0'}");
        assertEquals(WebViewActivity.class.getName(), week.getComponent().getClassName());
        assertEquals("周报详情", week.getStringExtra(WebViewActivity.REPORT_TITLE));
        // The tender value is percent-encoded as UTF-8 with the space as %20. Its key changes from
        // biaoduanId in the message to biaoduanid in the URL.
        assertEquals(server + "app/page/toWeekReport?biaoduanid=%E4%BA%8C%20%E6%A0%87&startDate=2024-05-06&endDate=2024-05-12&module=0",
                week.getStringExtra(WebViewActivity.REPORT_URL));

        Intent clock = push(from, "{type:'banhe_sign',id:'s1',biaoduanId:'b2',biaoduanName:'二标段',banhezhanName:'1号拌和楼',"
                + "curingPlanDayId:'d1',startTime:'2024-05-15 08:00'}");
        assertEquals(ClockDetailActivity.class.getName(), clock.getComponent().getClassName());
        // The message fields become a BhClockBean extra. For example, banhezhanName comes back
        // through getShebeiName. The message id travels separately as tag_msg_id.
        BhClockBean record = (BhClockBean) clock.getSerializableExtra("fragment_data_bean");
        assertEquals("1号拌和楼", record.getShebeiName());
        assertEquals("d1", record.getCuringPlanDayId());
        assertEquals("s1", clock.getStringExtra("tag_msg_id"));

        Intent plan = push(from, "{type:'curing_plan',id:'plan-7'}");
        assertEquals(DailyPlanDetailActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals("plan-7", plan.getStringExtra("tag_id"));
    }
}
