/*
 * Carries message-list query parameters as public fields that callers set directly: isRead, a
 * startDate to endDate range, bid, typeDict and the ints current and size. getObjectName returns
 * null.
 */
package com.alvivik.road.construction.lib.ui.message.bean;

import com.alvivik.baselib.base.BaseBean;

public class QueryMsgListParamBean extends BaseBean {

    public  String isRead;
    public  String endDate;
    public  String startDate;
    public  String bid;
    public  String typeDict;
    public  int    current;
    public  int    size;

    @Override
    public String getObjectName() {
        return null;
    }
}
