/*
 * Drives the project manager screen's rows and checks which activity each tap launches. The mall
 * intent captured from the last tap is then used to start the mall screen itself, so the mall sees
 * exactly the extras the manager sent.
 */
package com.alvivik.road.construction.lib.ui.personal;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.matchine.MatchineArrangeActivity;
import com.alvivik.road.construction.lib.ui.matchine.WorkingPlatfromActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.tap;
import static com.alvivik.host.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProjectManagerActivityTest {

    /**
     * Taps the row and pops the next started intent from the activity's shadow. Each call consumes
     * one intent, so the rows must be tapped and checked one at a time.
     */
    private static Intent opens(ProjectManagerActivity manager, int row) {
        tap(manager.findViewById(row));
        return shadowOf(manager).getNextStartedActivity();
    }

    @Test
    public void rowsOpenMachinesPlatformAndTheMallWhichListsItsProducts() {
        ProjectManagerActivity manager = Robolectric.buildActivity(ProjectManagerActivity.class).setup().get();
        assertEquals(MatchineArrangeActivity.class.getName(), opens(manager, R.id.rel_computer_manager).getComponent().getClassName());
        assertEquals(WorkingPlatfromActivity.class.getName(), opens(manager, R.id.rel_work_platform).getComponent().getClassName());
        Intent mall = opens(manager, R.id.rel_mall);
        assertEquals(WisdomMallActivity.class.getName(), mall.getComponent().getClassName());

        WisdomMallActivity shop = Robolectric.buildActivity(WisdomMallActivity.class, mall).setup().get();
        RecyclerView list = shop.findViewById(R.id.super_yj_accident);
        // The adapter must report twelve items as soon as setup finishes.
        assertEquals(10 + 2, list.getAdapter().getItemCount());
        // The product titles appear later than the count, so the test waits for one of them to
        // show up instead of asserting it straight away.
        idleUntil(() -> withText(list, "公路工程实验室管理系统") != null);
    }
}
