/*
 * Message object carrying an int type, an optional string value and an optional Bundle;
 * implementing BaseMsgType gives it the type constants such as LOGIN_OUT.
 */
package com.alvivik.baselib.constant;

import android.os.Bundle;

public class BaseMsgEvent implements BaseMsgType
{
    private int msgType;
    private String msgValue;
    private Bundle bundle;
    public int getMsgType()
    {
        return this.msgType;
    }

    /**
     * This is the only constructor that creates a Bundle, so put chains work here; the String-only
     * and int-plus-String constructors leave bundle null.
     */
    public BaseMsgEvent(int type)
    {
        this.msgType = type;
        this.bundle = new Bundle();
    }

    public String getMsgValue()
    {
        return this.msgValue;
    }

    public BaseMsgEvent(String msgValue)
    {
        this.msgValue = msgValue;
    }
    public BaseMsgEvent(int type, String msgValue)
    {
        this.msgType = type;
        this.msgValue = msgValue;
    }

    public BaseMsgEvent(int type, Bundle bundle)
    {
        this.msgType = type;
        this.bundle = bundle;
    }

    public Bundle getBundle()
    {
        return this.bundle;
    }

    /**
     * Returns this so calls chain, e.g. new BaseMsgEvent(type).put("k", "v").put("n", 1).
     */
    public BaseMsgEvent put(String key, String value)
    {
        this.bundle.putString(key, value);
        return this;
    }

    public BaseMsgEvent put(String key, int value)
    {
        this.bundle.putInt(key, value);
        return this;
    }
}
