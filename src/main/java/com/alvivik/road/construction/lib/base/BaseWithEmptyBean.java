/*
 * Base bean for rows of BaseWithEmptyAdapter lists; getObjectName always returns null.
 */
package com.alvivik.road.construction.lib.base;

import com.alvivik.baselib.base.BaseBean;

/**
 * {@link BaseWithEmptyAdapter}列表的数据父类；默认没有显示名称。
 */
public class BaseWithEmptyBean extends BaseBean {

    @Override
    public String getObjectName() {
        return null;
    }
}
