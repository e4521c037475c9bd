/*
 * Holds one page of construction daily report records along with the paging fields (total, size,
 * current, pages and the count flags) as plain public strings and Booleans. SgrbAdapter renders
 * the nested records list.
 */
package com.alvivik.road.construction.lib.ui.query.quality.bean;

import com.alvivik.baselib.base.BaseBean;
import com.alvivik.road.construction.lib.base.BaseWithEmptyBean;

import java.util.List;

/**
 * Description:施工日报
 */
public class SgrbReturnBean extends BaseBean {

    public String total;
    public String size;
    public String current;
    public Boolean searchCount;
    public String pages;
    public Boolean optimizeCountSql;
    public Boolean hitCount;
    public List<RecordsBean> records;

    @Override
    public String getObjectName() {
        return null;
    }

    /**
     * One report entry. qualityScore is a primitive int, so it is 0 when never set. mainProject
     * may hold several comma-separated items, which SgrbAdapter puts on separate lines.
     */
    public static class RecordsBean extends BaseWithEmptyBean{

        public String biaoduanid;
        public String reportDate;
        public String reportNumber;
        public int qualityScore;
        public String mainProject;

        @Override
        public String getObjectName() {
            return null;
        }
    }
}
