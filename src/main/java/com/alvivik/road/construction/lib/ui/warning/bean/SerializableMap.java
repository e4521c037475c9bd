/*
 * Holds a reference to a map so that it can be written with Java serialization. The map is neither
 * copied nor checked, and a null map is kept as null.
 */
package com.alvivik.road.construction.lib.ui.warning.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * Wraps the warning filter parameters so they can travel as an Intent extra ("warn_map").
 * The map itself must hold serializable values (a HashMap of strings and numbers does).
 */
public class SerializableMap implements Serializable {

    private Map<String, Object> map;

    public Map<String, Object> getMap() {
        return map;
    }

    public void setMap(Map<String, Object> map) {
        this.map = map;
    }
}
