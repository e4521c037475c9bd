/*
 * Empty placeholder type so that the weather list can be deserialized; getObjectName always
 * returns null.
 */
package com.alvivik.road.construction.lib.ui.home.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * One entry of the HeWeather5 list of WeatherBean. No field of it is read yet.
 */
public class HeWeatherBean extends BaseBean {

    @Override
    public String getObjectName() {
        return null;
    }
}
