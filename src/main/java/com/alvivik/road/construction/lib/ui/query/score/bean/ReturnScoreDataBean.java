/*
 * Wraps the rate list, with one SectorRateBean per module and every value kept as text.
 */
package com.alvivik.road.construction.lib.ui.query.score.bean;

import java.util.List;

/**
 * Warning rates of the chosen modules.
 */
public class ReturnScoreDataBean {

    /**
     * One entry per chosen module, in the order set.
     */
    private List<SectorRateBean> alertDatas;

    /**
     * One pie slice: a module and its warning rate.
     */
    public static class SectorRateBean {

        /**
         * The module this slice stands for.
         */
        private String type;
        /**
         * Share of the sector, a number as text.
         */
        private String alertRate;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Kept as text; nothing here turns it into a number.
         */
        public String getAlertRate() {
            return alertRate;
        }

        public void setAlertRate(String alertRate) {
            this.alertRate = alertRate;
        }
    }

    public List<SectorRateBean> getAlertDatas() {
        return alertDatas;
    }

    public void setAlertDatas(List<SectorRateBean> alertDatas) {
        this.alertDatas = alertDatas;
    }
}
