/*
 * Checks that the feedback screen refuses an empty submission with a toast and stays open. It also
 * checks that typing text hides the input hint, and that a typed submission is confirmed with a
 * toast and closes the screen.
 */
package com.alvivik.road.construction.lib.ui.personal.setting;

import android.view.View;
import android.widget.EditText;

import com.alvivik.road.construction.lib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.alvivik.host.Screens.awaitToast;
import static com.alvivik.host.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @Test
    public void emptyFeedbackIsRefusedAndTypedFeedbackIsSubmitted() {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // The hint stays visible while the input is empty and is hidden as soon as text is set.
        View hint = feedback.findViewById(R.id.tv_show_input);
        tap(feedback.findViewById(R.id.btn_feedback));
        awaitToast("请输入反馈内容");
        assertFalse(feedback.isFinishing());
        assertEquals(View.VISIBLE, hint.getVisibility());

        ((EditText) feedback.findViewById(R.id.edit_feedback)).setText("压实度曲线看不清");
        assertEquals(View.GONE, hint.getVisibility());
        tap(feedback.findViewById(R.id.btn_feedback));
        awaitToast("提交成功");
        assertTrue(feedback.isFinishing());
    }
}
