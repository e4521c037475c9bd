/*
 * Exercises the password change screen: submit fills the old, new and confirmation fields and taps
 * the button. One test checks that a valid change sends both passwords with the saved token as a
 * header and then closes the screen. Another walks through the client-side rules, each of which
 * must show its toast without any request. The last makes the backend refuse the change and
 * expects the server's message to be shown while the screen stays open.
 */
package com.alvivik.road.construction.lib.ui.personal.updatepwd;

import android.widget.EditText;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.host.Backend;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.alvivik.host.Screens.awaitToast;
import static com.alvivik.host.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UpdatePwdActivityTest {

    private static final String MODIFY = "app/modifyPassword";

    private Backend backend;
    private UpdatePwdActivity screen;

    @Before
    public void setUp() {
        backend = new Backend().loadJson("{users:[{id:'1',loginName:'demo',password:'demo123',token:'t-1'}],"
                + "paths:{'" + MODIFY + "':null}}").start();
        TokenBean token = new TokenBean();
        token.setToken("t-1");
        // The modify request must carry this token in its "token" header, which the first test
        // asserts.
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "token_local", token);
        screen = Robolectric.buildActivity(UpdatePwdActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * All three fields are overwritten on every call, so one test can chain several attempts
     * without earlier input leaking into the next.
     */
    private void submit(String old, String fresh, String again) {
        ((EditText) screen.findViewById(R.id.edit_old_pwd)).setText(old);
        ((EditText) screen.findViewById(R.id.edit_new_pwd)).setText(fresh);
        ((EditText) screen.findViewById(R.id.edit_confirm_pwd)).setText(again);
        tap(screen.findViewById(R.id.btn_update_pwd));
    }

    @Test
    public void theChangeSendsTheOldAndNewPasswordAndCloses() {
        submit("demo123", "newpass1", "newpass1");
        awaitToast("密码修改成功");
        Backend.Request sent = backend.lastRequest(MODIFY);
        assertEquals("demo123", sent.param("oldPassword"));
        assertEquals("newpass1", sent.param("newPassword"));
        assertEquals("t-1", sent.header("token"));
        // Only a successful answer finishes the activity.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void entriesBreakingARuleAreRefusedBeforeSending() {
        // Each attempt breaks exactly one rule: empty old, empty new, empty confirmation, "short"
        // with 5 characters under the minimum of 6, two different new entries, and a new password
        // equal to the old one.
        submit("", "newpass1", "newpass1");
        awaitToast("请输入原密码");
        submit("demo123", "", "newpass1");
        awaitToast("请输入新密码");
        submit("demo123", "newpass1", "");
        awaitToast("请再次输入新密码");
        submit("demo123", "short", "short");
        awaitToast("新密码至少6位");
        submit("demo123", "newpass1", "newpass2");
        awaitToast("两次输入的新密码不一致");
        submit("demo123", "demo123", "demo123");
        awaitToast("新密码不能与原密码相同");
        // None of the six attempts may reach the backend, so no request to MODIFY is recorded.
        assertNull(backend.lastRequest(MODIFY));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aRefusedChangeShowsTheServerMessageAndStays() {
        // putError makes MODIFY answer with status 500 and this text, and the toast is expected to
        // show that server text.
        backend.putError(MODIFY, 500, "原密码错误");
        submit("wrong12", "newpass1", "newpass1");
        awaitToast("原密码错误");
        assertFalse(screen.isFinishing());
    }
}
