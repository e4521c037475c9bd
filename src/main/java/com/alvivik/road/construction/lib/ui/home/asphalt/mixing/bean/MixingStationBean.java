/*
 * Holds one mixing station as returned by the station request: its id, name, coordinates as
 * strings, section name, working flag and project, plus production values such as mix temperature,
 * type and total. getPickerViewText makes the device name the text shown when the bean appears in
 * a contrarywind picker. MixtureMixingMapViewActivity copies the id, name, coordinates, section
 * name and working flag into a MarkerBean.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.alvivik.baselib.base.BaseBean;

public class MixingStationBean extends BaseBean implements IPickerViewData {

    private String shebeiid;
    private String shebeiname;
    private String gdlng;
    private String gdlat;
    private String biaoduanname;
    /**
     * Defaults to false when the source does not set it; it is exposed as getIsWork and copied
     * into MarkerBean.isWork.
     */
    private boolean isWork;
    /**
     * Declared as Object, so callers must cast it or call toString before treating it as text.
     */
    private Object projectName;
    private String projectid;

    private String d475;
    /**
     * This field is read and written through getD265 and setD265; there are no accessors named
     * after d236.
     */
    private String d236;
    private String mixTemp;
    private String typeName;
    private String dos;
    private String total;
    private String d0075;


    public String getShebeiid() {
        return shebeiid;
    }

    public void setShebeiid(String shebeiid) {
        this.shebeiid = shebeiid;
    }

    public String getShebeiname() {
        return shebeiname;
    }

    public void setShebeiname(String shebeiname) {
        this.shebeiname = shebeiname;
    }

    public String getGdlng() {
        return gdlng;
    }

    public void setGdlng(String gdlng) {
        this.gdlng = gdlng;
    }

    public String getGdlat() {
        return gdlat;
    }

    public void setGdlat(String gdlat) {
        this.gdlat = gdlat;
    }

    public String getBiaoduanname() {
        return biaoduanname;
    }

    public void setBiaoduanname(String biaoduanname) {
        this.biaoduanname = biaoduanname;
    }

    public boolean getIsWork() {
        return isWork;
    }

    public void setIsWork(boolean isWork) {
        this.isWork = isWork;
    }

    @Override
    public String getPickerViewText() {
        // The picker shows the device name, and a station with no name gives null text.
        return shebeiname;
    }

    public String getD475() {
        return d475;
    }

    public void setD475(String d475) {
        this.d475 = d475;
    }

    /**
     * Returns the d236 field.
     */
    public String getD265() {
        return d236;
    }

    public void setD265(String d236) {
        this.d236 = d236;
    }

    public String getMixTemp() {
        return mixTemp;
    }

    public void setMixTemp(String mixTemp) {
        this.mixTemp = mixTemp;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getDos() {
        return dos;
    }

    public void setDos(String dos) {
        this.dos = dos;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getD0075() {
        return d0075;
    }

    public void setD0075(String d0075) {
        this.d0075 = d0075;
    }

    public Object getProjectName() {
        return projectName;
    }

    public void setProjectName(Object projectName) {
        this.projectName = projectName;
    }

    public String getProjectid() {
        return projectid;
    }

    public void setProjectid(String projectid) {
        this.projectid = projectid;
    }

    @Override
    public String getObjectName() {
        // Returns null, so callers of getObjectName get no name for a station.
        return null;
    }
}
