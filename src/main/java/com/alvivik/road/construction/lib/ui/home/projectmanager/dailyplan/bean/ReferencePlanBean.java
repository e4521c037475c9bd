package com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.bean;

import com.alvivik.road.construction.lib.base.BaseWithEmptyBean;

/**
 * <p>
 * desc: 参照计划方案的bean
 */
public class ReferencePlanBean extends BaseWithEmptyBean {

}
