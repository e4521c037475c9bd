/*
 * Map cluster item that carries a fixed position plus a changeable string id, icon resource id and
 * yalujiid string, and turns the icon id into the marker bitmap the clustering code asks for. Five
 * constructors fill different subsets of these fields; any field they skip keeps its default, null
 * or 0.
 */
package com.alvivik.road.construction.lib.ui.transport;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.transport.clusterutil.clustering.ClusterItem;

/**
 * 作用:一个数据项。Generic data item implementing a ClusterItem.
 */
public class MyItem implements ClusterItem {
    private String yalujiid;
    /**
     * Final and set by every constructor, so an item's coordinates never change after
     * construction.
     */
    public final LatLng mPosition;
    public String id;
    /**
     * 0 means no custom icon; constructors that take no resId leave it at 0.
     */
    public int resId;

    public MyItem(LatLng latLng) {
        mPosition = latLng;
    }

    public MyItem(LatLng latLng, String id) {
        mPosition = latLng;
        this.id = id;
    }

    public MyItem(LatLng latLng, String id, int resId) {
        mPosition = latLng;
        this.id = id;
        this.resId = resId;
    }

    public MyItem(LatLng latLng, String id, int resId, String yalujiid) {
        mPosition = latLng;
        this.id = id;
        this.resId = resId;
        this.yalujiid = yalujiid;
    }
    /**
     * Leaves id null, so getId and toString report null for items built this way.
     */
    public MyItem(LatLng latLng,int resId,String yalujiid) {
        mPosition=latLng;
        this.resId=resId;
        this.yalujiid=yalujiid;
    }


    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    @Override
    public BitmapDescriptor getBitmapDescriptor() {
        // Android resource ids are never 0, so 0 means unset. For example, new MyItem(p, "a") has
        // resId 0 and gets the flag marker below.
        if (resId != 0) {
            return BitmapDescriptorFactory.fromResource(resId);
        }
        return BitmapDescriptorFactory.fromResource(R.mipmap.icon_flag_marker);
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getYalujiid() {
        return yalujiid;
    }

    public void setYalujiid(String yalujiid) {
        this.yalujiid = yalujiid;
    }

    @Override
    public String toString() {
        // Leaves out yalujiid, so two items differing only in that field print the same.
        return "MyItem{" +
                "mPosition=" + mPosition +
                ", resId=" + resId +
                ", id='" + id + '\'' +
                '}';
    }
}
