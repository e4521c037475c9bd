/*
 * Wraps one parameter map; the constructor and setMap keep the caller's map itself, so later
 * changes to that map show through getMap.
 */
package com.alvivik.road.construction.lib.ui.warning;

import java.util.Map;

/**
 * Carries the warning filter parameters last sent by the list, so the filter popup can start
 * from them.
 */
public class OnReceiveWarnEvent {

    private Map<String, Object> map;

    public OnReceiveWarnEvent(Map<String, Object> map) {
        this.map = map;
    }

    public Map<String, Object> getMap() {
        return map;
    }

    public void setMap(Map<String, Object> map) {
        this.map = map;
    }
}
