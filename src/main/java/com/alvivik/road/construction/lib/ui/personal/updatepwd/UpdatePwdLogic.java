/*
 * Puts the old and new password into a map under the keys oldPassword and newPassword and sends
 * roadConstApi.modifyPassword with the stored token, tagged with the caller's request id so the
 * answer can be matched.
 */
package com.alvivik.road.construction.lib.ui.personal.updatepwd;

import android.content.Context;

import com.alvivik.road.construction.lib.base.BaseLogic;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;

import java.util.HashMap;
import java.util.Map;

/**
 * The password change request (app/modifyPassword, the account's own login, not the Tianyi one).
 * Nothing is sent without a stored token.
 */
public class UpdatePwdLogic extends BaseLogic {

    public UpdatePwdLogic(Object subscriber, Context context) {
        super(subscriber, context);
    }

    /**
     * 修改密码
     *
     * @param oldPassword 原密码
     * @param newPassword 新密码
     * @param requestId   request code of the answer
     */
    public void modifyPassword(String oldPassword, String newPassword, int requestId) {
        TokenBean tokenBean = getSPToken();
        // When no token is stored the method returns without calling sendRequest, so no answer
        // tagged requestId follows from this call.
        if (tokenBean != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("oldPassword", oldPassword);
            map.put("newPassword", newPassword);
            sendRequest(roadConstApi.modifyPassword(map, tokenBean.getToken()), requestId);
        }
    }
}
