/*
 * Holds a single code string, set in the constructor and replaceable later through its setter.
 */
package com.alvivik.road.construction.lib.ui.personal.event;

/**
 * Carries the authorisation code WeChat returns after a login or bind request.
 */
public class OnReceiveCodeEvent {

    private String code;

    public OnReceiveCodeEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
