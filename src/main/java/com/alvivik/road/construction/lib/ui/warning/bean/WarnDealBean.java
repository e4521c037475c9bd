/*
 * Holds one log step as the server sends it, with the step number as an int and the attached
 * pictures as a list of the nested type. getObjectName returns null. The nested class declares no
 * members of its own.
 */
package com.alvivik.road.construction.lib.ui.warning.bean;

import com.alvivik.baselib.base.BaseBean;
import java.util.List;

/**
 * One step of the processing log of a warning.
 */
public class WarnDealBean extends BaseBean {

    private String userName;
    /**
     * 1 handled, 2 reviewed, 3 final review.
     */
    private int processStep;
    /**
     * Text as sent; it is not parsed into a date.
     */
    private String processTime;
    private String content;
    /**
     * Null until setProcessPicList is called; the list is kept by reference, not copied.
     */
    private List<ProcessPicListBean> processPicList;

    /**
     * One picture of a processing step; the same data as the package's ProcessPicListBean, named
     * here as WarnDealBean.ProcessPicListBean.
     */
    public static class ProcessPicListBean extends com.alvivik.road.construction.lib.ui.warning.bean.ProcessPicListBean {
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returns 0 for a bean whose step was never set, which matches none of the step values listed
     * above.
     */
    public int getProcessStep() {
        return processStep;
    }

    public void setProcessStep(int processStep) {
        this.processStep = processStep;
    }

    public String getProcessTime() {
        return processTime;
    }

    public void setProcessTime(String processTime) {
        this.processTime = processTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<ProcessPicListBean> getProcessPicList() {
        return processPicList;
    }

    public void setProcessPicList(List<ProcessPicListBean> processPicList) {
        this.processPicList = processPicList;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
