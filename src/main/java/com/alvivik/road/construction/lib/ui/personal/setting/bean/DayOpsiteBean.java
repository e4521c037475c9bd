package com.alvivik.road.construction.lib.ui.personal.setting.bean;

/**
 * Answer of the project daily state condition request; no field of it is read yet.
 */
public class DayOpsiteBean {
}
