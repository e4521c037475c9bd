// Stand-in for the AMap 3D SDK's UiSettings (com.amap.api.maps): switches for the plain map's
// controls; the zoom buttons are the MapView's second child, the scale bar is only a flag.
package com.amap.api.maps;

import android.view.View;

public final class UiSettings {
    private final View zoomControls;
    private boolean scaleControlsEnabled;

    UiSettings(View zoomControls) {
        this.zoomControls = zoomControls;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        this.scaleControlsEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }
}
