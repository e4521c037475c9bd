package com.alvivik.road.construction.lib.ui.productsbs.bean;

/**
 * One device of a supplier, as answered by getDeviceByGYS; no field of it is read yet.
 */
public class DeviceBean {
}
