// Stand-in for TakePhoto's TImage (com.jph.takephoto.model): one taken or picked picture, its file
// path and the path of its compressed copy (the original path when it was not compressed).
package com.jph.takephoto.model;

import java.io.Serializable;

public class TImage implements Serializable {
    private String originalPath;
    private String compressPath;

    /** A picture read from originalPath, not yet compressed (its compressed path is the original). */
    public static TImage of(String originalPath) {
        TImage image = new TImage();
        image.originalPath = originalPath;
        image.compressPath = originalPath;
        return image;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
