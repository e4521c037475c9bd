/*
 * Pairs an int code with a payload of any type S. The code is stored unchecked and starts at 0,
 * the value of SCORE_RESPONSE_CODE_HAS_VALUE, until setCode runs.
 */
package com.alvivik.road.construction.lib.ui.query.score.bean;

import com.alvivik.baselib.base.BaseBean;

public class WrapScoreBaseBean<S> extends BaseBean {

    public static final int SCORE_RESPONSE_CODE_HAS_VALUE = 0;
    public static final int SCORE_RESPONSE_CODE_FULL = 1;
    public static final int SCORE_RESPONSE_CODE_NO_DATA = 2;
    private int code;
    private S valueList;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public S getValueList() {
        return valueList;
    }

    public void setValueList(S valueList) {
        this.valueList = valueList;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
