/*
 * Wraps a list of HeWeatherBean entries under the field HeWeather5, which stays null until set;
 * getObjectName returns null.
 */
package com.alvivik.road.construction.lib.ui.home.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class WeatherBean extends BaseBean {


    private List<HeWeatherBean> HeWeather5;

    public List<HeWeatherBean> getHeWeather5() {
        return HeWeather5;
    }

    public void setHeWeather5(List<HeWeatherBean> HeWeather5) {
        this.HeWeather5 = HeWeather5;
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
