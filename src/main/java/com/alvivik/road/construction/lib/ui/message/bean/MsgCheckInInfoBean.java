package com.alvivik.road.construction.lib.ui.message.bean;

import com.alvivik.road.construction.lib.base.BaseWithEmptyBean;

/**
 * 报检信息实体类
 */
public class MsgCheckInInfoBean extends BaseWithEmptyBean {
}
