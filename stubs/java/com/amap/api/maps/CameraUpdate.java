// Stand-in for the AMap 3D SDK's CameraUpdate (com.amap.api.maps): one camera move, worked out
// against the map's current camera when moveCamera/animateCamera applies it.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.MapEngine;

public abstract class CameraUpdate {
    CameraUpdate() {
    }

    /** The camera this update leads to from the engine's current one. */
    abstract CameraPosition apply(MapEngine engine);
}
