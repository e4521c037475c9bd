// Stand-in for TakePhoto's CropOptions (com.jph.takephoto.model): the shape a picture is cut to
// (width:height aspect); the stand-in always crops by itself, keeping the centre of the picture.
package com.jph.takephoto.model;

public class CropOptions {
    private int aspectX = 1;
    private int aspectY = 1;
    private boolean withOwnCrop = true;

    private CropOptions() {
    }

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setAspectX(int aspectX) {
            options.aspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            options.aspectY = aspectY;
            return this;
        }

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            options.withOwnCrop = withOwnCrop;
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
