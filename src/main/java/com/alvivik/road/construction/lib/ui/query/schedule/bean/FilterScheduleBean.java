package com.alvivik.road.construction.lib.ui.query.schedule.bean;

/**
 * Schedule filter carried by QueryScheduleEvent; no field of it is read yet.
 */
public class FilterScheduleBean {
}
