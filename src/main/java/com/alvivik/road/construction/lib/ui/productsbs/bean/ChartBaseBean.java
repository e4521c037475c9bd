/*
 * Abstract chart point whose subclasses supply one date string and one data string.
 */
package com.alvivik.road.construction.lib.ui.productsbs.bean;

abstract public class ChartBaseBean {
    abstract public String getDate();

    abstract public String getData();
}
