/*
 * Declares an empty bean type that adds no fields or methods to BaseWithEmptyBean.
 */
package com.alvivik.road.construction.lib.ui.query.warning.bean;

import com.alvivik.road.construction.lib.base.BaseWithEmptyBean;

public class WarningRecordBean extends BaseWithEmptyBean {

}
