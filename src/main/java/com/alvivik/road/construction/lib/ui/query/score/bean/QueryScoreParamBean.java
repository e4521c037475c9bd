/*
 * Serializable so a filled instance can travel as an Intent extra. Any field added must be
 * serializable as well, or writing the extra fails.
 */
package com.alvivik.road.construction.lib.ui.query.score.bean;

import java.io.Serializable;

/**
 * Body of the score queries. Passed to ScoreDetailActivity as the query_score_data_bean extra.
 */
public class QueryScoreParamBean implements Serializable {

    /**
     * Project the scores are queried for.
     */
    private String pid;
    /**
     * Keys of the chosen modules, comma separated (or the label of a tapped pie slice).
     */
    private String module;
    /**
     * Display names of the chosen modules, comma separated.
     */
    private String modulestr;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getModulestr() {
        return modulestr;
    }

    public void setModulestr(String modulestr) {
        this.modulestr = modulestr;
    }
}
