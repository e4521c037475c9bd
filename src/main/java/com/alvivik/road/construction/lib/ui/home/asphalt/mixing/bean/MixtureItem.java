/*
 * Map cluster item for a mixing station that adds an online flag and a click position to MyItem.
 * Each constructor passes its point and the other arguments to the matching MyItem constructor and
 * then stores isOnline. The flag later picks between the online and offline flag icons when the
 * marker bitmap is built.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.bean;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.transport.MyItem;

public class MixtureItem extends MyItem {
    private boolean isOnline;
    /**
     * Set only by the four-argument constructor that takes clickPos, or by setClickPos; otherwise
     * it stays 0.
     */
    private int clickPos;

    public MixtureItem(LatLng latLng,boolean isOnline) {
        super(latLng);
        this.isOnline=isOnline;
    }

    public MixtureItem(LatLng point, String title, boolean isOnline) {
        super(point, title);
        this.isOnline=isOnline;
    }

    /**
     * This overload takes (point, title, boolean, int) while the one below takes (point, title,
     * int, boolean), so the argument order decides whether the int becomes clickPos here or the
     * index passed to MyItem.
     */
    public MixtureItem(LatLng point, String title, boolean isOnline, int clickPos){
        super(point,title);
        this.isOnline=isOnline;
        this.clickPos=clickPos;
    }

    public MixtureItem(LatLng point, String title, int index,boolean isOnline) {
        super(point, title,index);
        this.isOnline=isOnline;

    }

    public MixtureItem(LatLng point, String title, int resId, String carId, boolean isOnline) {
        super(point, title, resId, carId);
        this.isOnline=isOnline;
    }

    public MixtureItem(LatLng latLng, int resId, String carId, boolean isOnline) {
        super(latLng, resId, carId);
        this.isOnline=isOnline;
    }

    public int getClickPos() {
        return clickPos;
    }

    public void setClickPos(int clickPos) {
        this.clickPos = clickPos;
    }

    @Override
    public BitmapDescriptor getBitmapDescriptor() {
        // A new descriptor is created from the resource on each call, chosen only by isOnline.
        return BitmapDescriptorFactory.fromResource(isOnline?R.mipmap.icon_flag_marker:R.mipmap.icon_flag_marker_offline);
    }
}
