/*
 * Checks under Robolectric that SingleSelectDialog acts as a single-choice list. The test marks
 * the first of three MultiSelectBean items selected and registers a listener. It then passes in
 * the list with notifyDataSetChanged and calls create and showDialog, in that order, before
 * tapping the third label. The listener must report index 2, the earlier selection must be cleared
 * and the dialog must be dismissed.
 */
package com.alvivik.road.construction.lib.ui.view.dialog;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.alvivik.host.Screens.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SingleSelectDialogTest {

    /**
     * Smallest MultiSelectBean that works here: its label is the fixed name, and the selected flag
     * set and read below comes from the base class.
     */
    static class Shift extends MultiSelectBean {
        private final String name;

        Shift(String name) {
            this.name = name;
        }

        @Override
        public String getObjectName() {
            return name;
        }
    }

    @Test
    public void aTapKeepsOnlyThatItemHandsBackItsIndexAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<MultiSelectBean> shifts = new ArrayList<>(Arrays.asList(new Shift("早班"), new Shift("中班"), new Shift("晚班")));
        shifts.get(0).setSelected(true);
        // A one-element array lets the lambda write out the reported position; -1 means the
        // callback has not run.
        int[] picked = {-1};
        SingleSelectDialog dialog = new SingleSelectDialog();
        dialog.setOnSingleDialogListener((position, view) -> picked[0] = position);
        dialog.notifyDataSetChanged(shifts);
        dialog.create(activity);
        dialog.showDialog();

        // Tapping the third label must both move the selection and close the dialog, so one tap
        // covers all four asserts.
        tapText("晚班");
        assertEquals(2, picked[0]);
        assertFalse(shifts.get(0).isSelected());
        assertTrue(shifts.get(2).isSelected());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
