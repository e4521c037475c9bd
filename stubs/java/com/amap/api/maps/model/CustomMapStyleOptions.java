// Stand-in for the AMap 3D SDK's CustomMapStyleOptions (com.amap.api.maps.model): holds whether a
// custom style is on and the path of its style file; the plain map draws no styled tiles.
package com.amap.api.maps.model;

public class CustomMapStyleOptions {
    private boolean enable;
    private String styleTexturePath;

    public CustomMapStyleOptions setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public CustomMapStyleOptions setStyleTexturePath(String styleTexturePath) {
        this.styleTexturePath = styleTexturePath;
        return this;
    }
}
