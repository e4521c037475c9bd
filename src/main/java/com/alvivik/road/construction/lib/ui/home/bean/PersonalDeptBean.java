/*
 * Exposes one record as public mutable fields with no accessors. All fields are strings except
 * sysFlag, a primitive boolean that reads false when never set.
 */
package com.alvivik.road.construction.lib.ui.home.bean;

import com.alvivik.baselib.base.BaseBean;

public class PersonalDeptBean extends BaseBean {

    public String id;
    public String createBy;
    public String createTime;
    public String updateBy;
    public String updateTime;
    public String delFlag;
    public String remark;
    public String type;
    public String label;
    public String value;
    public String sort;
    public String selectFlag;
    public boolean sysFlag;

    @Override
    public String getObjectName() {
        return null;
    }
}
