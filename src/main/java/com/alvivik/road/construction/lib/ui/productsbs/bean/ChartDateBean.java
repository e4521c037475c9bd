package com.alvivik.road.construction.lib.ui.productsbs.bean;

/**
 * Answer of the chart analysis request; no field of it is read yet.
 */
public class ChartDateBean {
}
