/*
 * Text-only holder for a map marker popup. AsphalTransActivity reads only sudustr and
 * currenttimestr for a tapped roller, and shows "-" in place of a missing speed. getObjectName
 * returns null.
 */
package com.alvivik.road.construction.lib.ui.transport.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * Info window of a map marker: for a mixing station the device, today's tonnage and time;
 * for a paver its speed and time (sudustr, currenttimestr). All as text.
 */
public class PopBean extends BaseBean {

    private String devicename;
    private String daydun;
    private String ctime;
    /**
     * Speed as already formatted text; it is shown as it is, with no parsing.
     */
    private String sudustr;
    private String currenttimestr;

    public String getDevicename() {
        return devicename;
    }

    public void setDevicename(String devicename) {
        this.devicename = devicename;
    }

    public String getDaydun() {
        return daydun;
    }

    public void setDaydun(String daydun) {
        this.daydun = daydun;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getSudustr() {
        return sudustr;
    }

    public void setSudustr(String sudustr) {
        this.sudustr = sudustr;
    }

    public String getCurrenttimestr() {
        return currenttimestr;
    }

    public void setCurrenttimestr(String currenttimestr) {
        this.currenttimestr = currenttimestr;
    }

    /**
     * Returns null, since a popup has no display name.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
