/*
 * Holds token values in public fields. expires_in is a boxed Integer that stays null when never
 * set, so unboxing it then throws; active defaults to false.
 */
package com.alvivik.road.construction.lib.ui.home.bean;

import com.alvivik.baselib.base.BaseBean;

public class TokenInfoBean extends BaseBean {

    public String access_token;
    public Integer expires_in;
    public String jwt_token;
    public String license;
    public String refresh_token;
    public String scope;
    public String token_type;
    public boolean active;
    public String Jwt;

    public TokenInfoBean() {
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
