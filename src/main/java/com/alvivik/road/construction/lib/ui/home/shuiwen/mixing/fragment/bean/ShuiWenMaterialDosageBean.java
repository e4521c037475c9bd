/*
 * Carries one material dosage entry: a list of per-depot rows, summary text fields and a double
 * total, each behind a plain getter and setter. The nested row type implements IPickerViewData, so
 * a picker can list rows and label each one by its depotName. Both the outer and nested classes
 * return null from getObjectName.
 */
package com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class ShuiWenMaterialDosageBean extends BaseBean {

    /**
     * Null until set. The setter keeps the list reference it receives and the getter returns that
     * same reference, so later changes to the caller's list show through here.
     */
    private List<ShuiwenBanheStuffScaleVoListBean> shuiwenBanheStuffScaleVoList;
    /**
     * 变动时间
     */
    private String equalsDate;
    private String shebeiName;
    /**
     * 变动材料
     */
    private String cailiaoleixing;
    /**
     * 结构层
     */
    private String jiegoucheng;
    /**
     * 标段
     */
    private String biaoduanName;
    /**
     * 合计
     */
    private double total;


    public List<ShuiwenBanheStuffScaleVoListBean> getShuiwenBanheStuffScaleVoList() {
        return shuiwenBanheStuffScaleVoList;
    }

    public void setShuiwenBanheStuffScaleVoList(List<ShuiwenBanheStuffScaleVoListBean> shuiwenBanheStuffScaleVoList) {
        this.shuiwenBanheStuffScaleVoList = shuiwenBanheStuffScaleVoList;
    }

    /**
     * total is a primitive double, so an unset value reads as 0.0 rather than null, unlike the
     * String fields. A real zero and a never-set total look the same to callers.
     */
    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getBiaoduanName() {
        return biaoduanName;
    }

    public void setBiaoduanName(String biaoduanName) {
        this.biaoduanName = biaoduanName;
    }


    public String getCailiaoleixing() {
        return cailiaoleixing;
    }

    public void setCailiaoleixing(String cailiaoleixing) {
        this.cailiaoleixing = cailiaoleixing;
    }

    public String getEqualsDate() {
        return equalsDate;
    }

    public void setEqualsDate(String equalsDate) {
        this.equalsDate = equalsDate;
    }

    public String getJiegoucheng() {
        return jiegoucheng;
    }

    public void setJiegoucheng(String jiegoucheng) {
        this.jiegoucheng = jiegoucheng;
    }

    public String getShebeiName() {
        return shebeiName;
    }

    public void setShebeiName(String shebeiName) {
        this.shebeiName = shebeiName;
    }

    @Override
    public String getObjectName() {
        return null;
    }

    /**
     * A static nested row whose seven values are all Strings. The bean holds no logic relating
     * realValue to realMinValue, realMaxValue, deviation or percentage, so any comparison between
     * them needs the text parsed first.
     */
    public static class ShuiwenBanheStuffScaleVoListBean extends BaseBean implements IPickerViewData {
        private String realValue;
        private String percentage;
        private String depotName;
        private String deviation;
        private String realMaxValue;
        private String realMinValue;
        private String dosageTotal;

        public String getDepotName() {
            return depotName;
        }

        public void setDepotName(String depotName) {
            this.depotName = depotName;
        }

        public String getRealValue() {
            return realValue;
        }

        public void setRealValue(String realValue) {
            this.realValue = realValue;
        }

        public String getPercentage() {
            return percentage;
        }

        public void setPercentage(String percentage) {
            this.percentage = percentage;
        }

        public String getDeviation() {
            return deviation;
        }

        public void setDeviation(String deviation) {
            this.deviation = deviation;
        }


        public String getRealMaxValue() {
            return realMaxValue;
        }

        public void setRealMaxValue(String realMaxValue) {
            this.realMaxValue = realMaxValue;
        }

        public String getRealMinValue() {
            return realMinValue;
        }

        public void setRealMinValue(String realMinValue) {
            this.realMinValue = realMinValue;
        }

        /**
         * Supplies the picker label by returning depotName directly; a row whose depotName was
         * never set yields null as its label.
         */
        @Override
        public String getPickerViewText() {
            return depotName;
        }

        /**
         * Unlike the outer total, dosageTotal is text, so adding rows together requires converting
         * each value to a number first.
         */
        public String getDosageTotal() {
            return dosageTotal;
        }

        public void setDosageTotal(String dosageTotal) {
            this.dosageTotal = dosageTotal;
        }

        /**
         * Returns null, matching the outer bean.
         */
        @Override
        public String getObjectName() {
            return null;
        }
    }
}
