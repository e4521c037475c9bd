package com.alvivik.road.construction.lib.base;

import com.alvivik.baselib.net.framework.BaseResult;

/**
 * 天气查询（telematics/v3/weather）的返回结果，形式同BaseResult。
 */
public class BaseWeatherResult extends BaseResult<Object> {
}
