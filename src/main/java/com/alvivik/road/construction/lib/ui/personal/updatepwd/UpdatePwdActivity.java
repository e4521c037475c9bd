/*
 * Reads the three entries on a button press, trims them and runs them through checkInput; the
 * first broken rule is shown as a toast and nothing is sent. When all rules pass, the progress
 * indicator is shown and UpdatePwdLogic sends the request tagged R.id.modify_password. The answer
 * comes back through onSuccessResponse or onErrorResponse, which act only on that tag. An error
 * answer is shown as a toast and the screen stays open for another try.
 */
package com.alvivik.road.construction.lib.ui.personal.updatepwd;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;

import java.util.List;

/**
 * 修改密码: the old password, the new one twice; the entries are checked here (all filled, the new
 * one at least {@link #MIN_LENGTH} characters, typed the same twice and different from the old
 * one) before the change is sent. A successful change closes the screen.
 */
public class UpdatePwdActivity extends BaseRoadConstructionActivity implements View.OnClickListener {

    /**
     * Counted on the trimmed new password in checkInput.
     */
    public static final int MIN_LENGTH = 6;

    EditText editOldPwd;
    EditText editNewPwd;
    EditText editConfirmPwd;
    Button btnSubmit;

    private UpdatePwdLogic updatePwdLogic;

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_update_pwd;
    }

    @Override
    public void init() {
        editOldPwd = (EditText) findViewById(R.id.edit_old_pwd);
        editNewPwd = (EditText) findViewById(R.id.edit_new_pwd);
        editConfirmPwd = (EditText) findViewById(R.id.edit_confirm_pwd);
        btnSubmit = (Button) findViewById(R.id.btn_update_pwd);
        btnSubmit.setOnClickListener(this);

        // registLogic returns a base type, hence the cast; the logic is kept so every submit
        // reuses it.
        updatePwdLogic = (UpdatePwdLogic) registLogic(new UpdatePwdLogic(this, mContext));
    }

    @Override
    protected void initToolbar() {
        new BaseActivity.TitleBuilder(mContext)
                .setShowToolbar(true)
                .setShowBackEnable()
                .setTitle(R.string.road_update_pwd_title)
                .build();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_update_pwd) {
            submit();
        }
    }

    private void submit() {
        // trim drops leading and trailing spaces, so "  abc12 " becomes "abc12" and fails the
        // length rule with 5 characters; the trimmed text is also what gets sent.
        String oldPwd = editOldPwd.getText().toString().trim();
        String newPwd = editNewPwd.getText().toString().trim();
        String confirmPwd = editConfirmPwd.getText().toString().trim();
        int error = checkInput(oldPwd, newPwd, confirmPwd);
        if (error != 0) {
            AppUtil.toast(mContext, getString(error));
            return;
        }
        showProgress();
        updatePwdLogic.modifyPassword(oldPwd, newPwd, R.id.modify_password);
    }

    /**
     * The message (string id) of the first rule the entries break, or 0 when they may be sent.
     */
    public static int checkInput(String oldPwd, String newPwd, String confirmPwd) {
        // Rules run in order and the first hit wins: with old "abc123", new "abc" and confirm
        // "abd", the result is road_pwd_too_short, not road_pwd_not_same, because length is
        // checked before the match.
        if (TextUtils.isEmpty(oldPwd)) {
            return R.string.road_pwd_empty_old;
        }
        if (TextUtils.isEmpty(newPwd)) {
            return R.string.road_pwd_empty_new;
        }
        if (TextUtils.isEmpty(confirmPwd)) {
            return R.string.road_pwd_empty_confirm;
        }
        if (newPwd.length() < MIN_LENGTH) {
            return R.string.road_pwd_too_short;
        }
        if (!newPwd.equals(confirmPwd)) {
            return R.string.road_pwd_not_same;
        }
        if (newPwd.equals(oldPwd)) {
            return R.string.road_pwd_same_as_old;
        }
        // 0 cannot clash with a message, since Android resource ids are never 0.
        return 0;
    }

    @Override
    public void onSuccessResponse(Message msg) {
        // super runs first for every answer; only the modify_password answer shows the toast and
        // closes the screen.
        super.onSuccessResponse(msg);
        if (msg.what == R.id.modify_password) {
            AppUtil.toast(mContext, getString(R.string.road_pwd_success));
            finish();
        }
    }

    @Override
    public void onErrorResponse(Message msg) {
        super.onErrorResponse(msg);
        if (msg.what == R.id.modify_password) {
            BaseResult result = (BaseResult) msg.obj;
            // Prefers getError and falls back to getMsg when it is empty; with no BaseResult at
            // all the toast text is empty.
            String text = result == null ? "" : (TextUtils.isEmpty(result.getError()) ? result.getMsg() : result.getError());
            AppUtil.toast(mContext, text);
        }
    }

    @Override
    protected void afterReloginAction(List<Integer> requestCodes) {

    }
}
