package com.alvivik.road.construction.lib.ui.message.bean;

import com.alvivik.road.construction.lib.base.BaseWithEmptyBean;

/**
 * Maintenance plan message row; the plan list adapter shows fixed sample text, so it has no fields.
 */
public class MsgYhPlanBean extends BaseWithEmptyBean {
}
