/*
 * Plain holder with no logic of its own. getObjectName returns null, so it is not meant to appear
 * in named lists.
 */
package com.alvivik.road.construction.lib.ui.home.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * Login result: the token sent as the "token" header. The login screens also keep the typed
 * user name here; the password is not stored.
 */
public class TokenBean extends BaseBean {

    private String token;
    private String username;
    /**
     * userpwd has a getter and setter like the other fields. Whatever value is set simply stays in
     * this object.
     */
    private String userpwd;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserpwd() {
        return userpwd;
    }

    public void setUserpwd(String userpwd) {
        this.userpwd = userpwd;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
