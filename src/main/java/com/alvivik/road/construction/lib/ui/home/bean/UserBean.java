/*
 * Plain data holder for the user profile, with no logic. All values are strings, including ids and
 * the department type, so code that checks deptTypeValue must compare text. getObjectName returns
 * null, so the user object has no display name of its own.
 */
package com.alvivik.road.construction.lib.ui.home.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * The logged-in user (app/userInfo), cached as "user_info". alias is the push alias;
 * wxNickName is empty when no WeChat account is bound; deptId and deptTypeValue are the user's
 * department and its type, sent with the report pages.
 */
public class UserBean extends BaseBean {

    private String id;
    /**
     * loginName and username are separate fields, and nothing here derives one from the other.
     */
    private String loginName;
    private String username;
    private String alias;
    private String wxNickName;
    private String deptId;
    private String deptTypeValue;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * Test this with an empty-string check such as TextUtils.isEmpty, not only against null, since
     * an unbound account may arrive as an empty string.
     */
    public String getWxNickName() {
        return wxNickName;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptTypeValue() {
        return deptTypeValue;
    }

    public void setDeptTypeValue(String deptTypeValue) {
        this.deptTypeValue = deptTypeValue;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
