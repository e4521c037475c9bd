package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.event;

/**
 * Describe:加载上一次生产界面信息结束事件
 */
public class FinishLoadLastProduceInfoEvent {
}
