/*
 * Answer of the total score charts. bdChartData holds one score per tender, and jgcChartData holds
 * one inner list per tender with a score per layer. For example, two tenders with three layers
 * each give two tender entries and two inner lists of three. All scores are text.
 */
package com.alvivik.road.construction.lib.ui.query.score.bean;

import java.util.List;

/**
 * Data of the total score charts: per tender and per structural layer.
 */
public class ReturnTotalScoreChartDataBean {

    private List<BdChartDataBean> bdChartData;
    /**
     * One list per tender, each with the same layers in the same order.
     */
    private List<List<JgcChartDataBean>> jgcChartData;

    /**
     * Score of one tender.
     */
    public static class BdChartDataBean {

        private String biaoduanname;
        /**
         * The tender's total score, as text; nothing here parses it.
         */
        private String score;

        public String getBiaoduanname() {
            return biaoduanname;
        }

        public void setBiaoduanname(String biaoduanname) {
            this.biaoduanname = biaoduanname;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }

    /**
     * Score of one structural layer of a tender.
     */
    public static class JgcChartDataBean {

        private String biaoduanname;
        /**
         * Name of the layer this score belongs to.
         */
        private String jiegoucheng;
        /**
         * The layer's score, as text.
         */
        private String score;

        public String getBiaoduanname() {
            return biaoduanname;
        }

        public void setBiaoduanname(String biaoduanname) {
            this.biaoduanname = biaoduanname;
        }

        public String getJiegoucheng() {
            return jiegoucheng;
        }

        public void setJiegoucheng(String jiegoucheng) {
            this.jiegoucheng = jiegoucheng;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }

    public List<BdChartDataBean> getBdChartData() {
        return bdChartData;
    }

    public void setBdChartData(List<BdChartDataBean> bdChartData) {
        this.bdChartData = bdChartData;
    }

    /**
     * The outer index picks a tender and the inner index picks a layer, so the same inner index
     * means the same layer across tenders.
     */
    public List<List<JgcChartDataBean>> getJgcChartData() {
        return jgcChartData;
    }

    public void setJgcChartData(List<List<JgcChartDataBean>> jgcChartData) {
        this.jgcChartData = jgcChartData;
    }
}
