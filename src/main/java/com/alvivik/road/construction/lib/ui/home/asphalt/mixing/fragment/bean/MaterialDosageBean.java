/*
 * Data holder for one material row whose values, including the numeric-looking ones, are all
 * Strings. depotName does three jobs: it is returned as the object name, as the picker text, and
 * through two pairs of accessors. Nothing here parses or range-checks values such as max, min,
 * design or deviation against one another.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.alvivik.baselib.base.BaseBean;

public class MaterialDosageBean extends BaseBean implements IPickerViewData {
    private String shebeiid;
    private String cailiaoleixing;
    private String depotName;
    /**
     * bili, max, min, design, deviation and dosageTotal are kept as text. Any arithmetic on them
     * has to parse them first.
     */
    private String bili;
    private String max;
    private String min;
    private String design;
    private String deviation;
    private String dtime;
    private String jiegouceng;
    private String dosageTotal;

    /**
     * The object name is depotName, the same value getPickerViewText shows, so both read the same
     * field.
     */
    @Override
    public String getObjectName() {
        return depotName;
    }

    /**
     * The declared return type is Object even though the field is a String, so callers get an
     * Object and must cast it or call toString.
     */
    public Object getShebeiid() {
        return shebeiid;
    }

    public void setShebeiid(String shebeiid) {
        this.shebeiid = shebeiid;
    }

    public String getJiegouceng() {
        return jiegouceng;
    }

    public void setJiegouceng(String jiegouceng) {
        this.jiegouceng = jiegouceng;
    }

    public String getCailiaoleixing() {
        return cailiaoleixing;
    }

    public void setCailiaoleixing(String cailiaoleixing) {
        this.cailiaoleixing = cailiaoleixing;
    }

    /**
     * getDepotname and setDepotname read and write the same depotName field as getDepotName and
     * setDepotName, so a value set through either pair is seen by both.
     */
    public String getDepotname() {
        return depotName;
    }

    public void setDepotname(String depotName) {
        this.depotName = depotName;
    }

    public String getBili() {
        return bili;
    }

    public void setBili(String bili) {
        this.bili = bili;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getDesign() {
        return design;
    }

    public void setDesign(String design) {
        this.design = design;
    }

    public String getDeviation() {
        return deviation;
    }

    public void setDeviation(String deviation) {
        this.deviation = deviation;
    }

    public String getDtime() {
        return dtime;
    }

    public void setDtime(String dtime) {
        this.dtime = dtime;
    }

    public String getDepotName() {
        return depotName;
    }

    public void setDepotName(String depotName) {
        this.depotName = depotName;
    }

    public String getDosageTotal() {
        return dosageTotal;
    }

    public void setDosageTotal(String dosageTotal) {
        this.dosageTotal = dosageTotal;
    }

    /**
     * The picker lists each entry by its depotName.
     */
    @Override
    public String getPickerViewText() {
        return depotName;
    }
}
