/*
 * Wraps a list of week-report rows. Inside this class the name RecordsBean means the nested type
 * below, not quality.bean.RecordsBean in the same package, so code using both must qualify one of
 * them. The outer class does not extend BaseWithEmptyBean, while the nested rows do.
 */
package com.alvivik.road.construction.lib.ui.query.quality.bean;

import com.alvivik.road.construction.lib.base.BaseWithEmptyBean;
import java.util.List;

/**
 * One page of week reports.
 */
public class WeekReportReturnBean {

    /**
     * Stays null until setRecords is called; an empty page and a missing page therefore look
     * different.
     */
    private List<RecordsBean> records;

    /**
     * One week report: tender, module, the week and its score (num).
     */
    public static class RecordsBean extends BaseWithEmptyBean {

        /**
         * Every field is text with plain accessors, and nothing here parses or validates a value.
         */
        private String biaoduanid;
        private String biaoduanName;
        private String module;
        private String starttime;
        private String endtime;
        /**
         * num is kept as text, so numeric comparison requires parsing it, and null must be
         * handled.
         */
        private String num;

        public String getBiaoduanid() {
            return biaoduanid;
        }

        public void setBiaoduanid(String biaoduanid) {
            this.biaoduanid = biaoduanid;
        }

        public String getBiaoduanName() {
            return biaoduanName;
        }

        public void setBiaoduanName(String biaoduanName) {
            this.biaoduanName = biaoduanName;
        }

        public String getModule() {
            return module;
        }

        public void setModule(String module) {
            this.module = module;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }
}
