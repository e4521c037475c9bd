/*
 * Declares no fields, so the request still has a typed result; getObjectName returns null.
 */
package com.alvivik.road.construction.lib.ui.home.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * Answer of the SMS verification code request; the code itself is never read back, the
 * caller only needs the request to succeed.
 */
public class VerificodeBean extends BaseBean {

    @Override
    public String getObjectName() {
        return null;
    }
}
