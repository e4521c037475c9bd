package com.alvivik.road.construction.lib.ui.message.bean;

import com.alvivik.road.construction.lib.base.BaseWithEmptyBean;

/**
 * Device state message data structure
 */

public class MsgDeviceStateBean extends BaseWithEmptyBean {
}
