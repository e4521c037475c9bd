/*
 * Carries one car's plate and position as text, plus a selection flag kept only on the client.
 * Placing a marker needs gdlat and gdlng parsed into numbers, and the plate doubles as the object
 * name.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.transport.fragment.filter;

import com.alvivik.baselib.base.BaseBean;

/**
 * A transport car on the car location map: its plate and its position (gdlat/gdlng, as text).
 * isSelected marks the plate chosen in the plate filter popup; the adapter reads the field itself.
 */
public class PlateBean extends BaseBean {

    private String plate;
    private String gdlat;
    private String gdlng;
    /**
     * Not part of the response; read directly by PlateFilterAdapter.
     */
    public boolean isSelected;

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getGdlat() {
        return gdlat;
    }

    public void setGdlat(String gdlat) {
        this.gdlat = gdlat;
    }

    public String getGdlng() {
        return gdlng;
    }

    public void setGdlng(String gdlng) {
        this.gdlng = gdlng;
    }

    /**
     * isSelected() and setSelected read and write the same public field that the adapter uses
     * directly, so changes made either way are always seen by both; the flag starts false.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String getObjectName() {
        return plate;
    }
}
