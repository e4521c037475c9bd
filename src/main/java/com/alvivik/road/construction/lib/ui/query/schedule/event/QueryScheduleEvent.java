/*
 * Pairs a type name with a FilterScheduleBean so both travel together as one event object. The two
 * constants are the type names this class defines, but the constructor and setter accept any
 * string.
 */
package com.alvivik.road.construction.lib.ui.query.schedule.event;

import com.alvivik.road.construction.lib.ui.query.schedule.bean.FilterScheduleBean;

public class QueryScheduleEvent {

    public static final String TOTAL_TYPE = "total";
    public static final String SCHEDULE_TYPE = "schedule";

    private FilterScheduleBean filterScheduleBean;
    private String typeName;

    /**
     * Neither argument is checked, so either field may be null.
     */
    public QueryScheduleEvent(String typeName, FilterScheduleBean filterScheduleBean) {
        this.typeName = typeName;
        this.filterScheduleBean = filterScheduleBean;
    }

    public FilterScheduleBean getFilterScheduleBean() {
        return filterScheduleBean;
    }

    public void setFilterScheduleBean(FilterScheduleBean filterScheduleBean) {
        this.filterScheduleBean = filterScheduleBean;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
