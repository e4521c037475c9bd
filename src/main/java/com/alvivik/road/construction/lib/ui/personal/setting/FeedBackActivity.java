/*
 * Collects free-text feedback: a text watcher on editFeedback shows the textShowInput hint only
 * while the field is empty, and the submit handler, wired up by the view-binding class, checks the
 * text before closing. Both fields must be assigned by that binding before init runs, since init
 * uses editFeedback directly.
 */
package com.alvivik.road.construction.lib.ui.personal.setting;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;

import java.util.List;

public class FeedBackActivity extends BaseRoadConstructionActivity {

    EditText editFeedback;
    TextView textShowInput;

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_feedback;
    }

    @Override
    public void init() {
        editFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, deletions included, so clearing the field brings the hint
                // back; an empty sequence gives "", which TextUtils.isEmpty treats as empty.
                if (!TextUtils.isEmpty(s.toString())) {
                    textShowInput.setVisibility(View.GONE);
                } else {
                    textShowInput.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext).setShowToolbar(true).setShowBackEnable().setTitle(R.string.text_title_feedback).setShowRightAction(true).build();
    }

    public void onClick(View view) {
        int idView = view.getId();
        // Only btn_feedback is handled. Empty text shows the text_input_feed prompt and keeps the
        // screen open. Any other text shows a success toast and finishes the activity, and a field
        // holding only spaces counts as non-empty because isEmpty does not trim.
        if (idView == R.id.btn_feedback) {
            if (TextUtils.isEmpty(editFeedback.getText().toString())) {
                AppUtil.toast(mContext, getResources().getString(R.string.text_input_feed));
            } else {
                AppUtil.toast(mContext, getResources().getString(R.string.text_top_success));
                finish();
            }
        }
    }

    @Override
    protected void afterReloginAction(List<Integer> reloginActionResIds) {

    }
}
