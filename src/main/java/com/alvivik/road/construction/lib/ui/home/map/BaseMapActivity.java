/*
 * Base for activities that show an AMap MapView with marker clustering. The MapView is bound from
 * the layout, gets onCreate with the saved state, and is passed onResume, onPause and onDestroy.
 * init takes its AMap, sets a ClusterManager as the camera-change and marker-click listener, hides
 * the scale and zoom controls, and starts at zoom level 8. Subclasses hook in through
 * onMapLoadCallBack, called when the map finishes loading, and handleClickCluster, called after a
 * cluster tap has moved the camera one zoom level closer through updateMap.
 */
package com.alvivik.road.construction.lib.ui.home.map;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ZoomControls;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.R2;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.transport.MyItem;
import com.alvivik.road.construction.lib.ui.transport.clusterutil.clustering.Cluster;
import com.alvivik.road.construction.lib.ui.transport.clusterutil.clustering.ClusterManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import butterknife.BindView;

public abstract class BaseMapActivity extends BaseRoadConstructionActivity {
    @BindView(R2.id.map_view)
    protected MapView mapView;

    /**
     * Set in init and null before it, so every method that uses it depends on init having run
     * first.
     */
    protected AMap aMap;
    /**
     * Receives camera changes and marker clicks from aMap so it can regroup markers and respond to
     * taps.
     */
    protected ClusterManager<MyItem> mClusterManager;
    /**
     * The position most recently requested through updateMap.
     */
    protected CameraPosition cameraPosition;

    private CustomMapStyleOptions mapStyleOptions= new CustomMapStyleOptions();
    private String PATH= "custom_config_map";
    @Override
    public void initMapInstanceState(Bundle savedInstanceState) {
        super.initMapInstanceState(savedInstanceState);
        // The MapView needs its onCreate with the saved state before init calls getMap.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public  void init(){
        aMap=mapView.getMap();
        mClusterManager = new ClusterManager<MyItem>(this, aMap);
        aMap.setOnCameraChangeListener(mClusterManager);
        aMap.setOnMarkerClickListener(mClusterManager);
        UiSettings uiSettings=aMap.getUiSettings();
        uiSettings.setScaleControlsEnabled(false);//设置比例尺控件是否显示
        uiSettings.setZoomControlsEnabled(false);//设置缩放按钮是否启用
        // Hides a leftover zoom widget if the map view's second child is an ImageView or
        // ZoomControls.
        View zoomView=mapView.getChildAt(1);
        if(zoomView!=null &&( zoomView instanceof ImageView || zoomView instanceof ZoomControls)){
            zoomView.setVisibility(View.GONE);
        }
        mClusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<MyItem>() {
            @Override
            public boolean onClusterClick(Cluster<MyItem> cluster) {
                // The zoom is truncated to an int, so 8.7 becomes 8 and the camera animates to
                // level 9, centered on the cluster.
                int zoom=(int)aMap.getCameraPosition().zoom;
                updateMap(cluster.getPosition(),zoom+1);
                handleClickCluster();
                return false;
            }
        });
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                mapStyleOptions.setEnable(true);
                onMapLoadCallBack();
            }
        });
        aMap.moveCamera(CameraUpdateFactory.zoomTo(8f));
    }
    protected void handleClickCluster(){

    }
    protected void onMapLoadCallBack(){

    }
    /**
     * With a null latLng the builder gets only a zoom, so no target is set.
     */
    protected void updateMap(LatLng latLng,int z){
        if(latLng!=null){
            cameraPosition=new CameraPosition.Builder().target(latLng).zoom(z).build();
        }else{
            cameraPosition=new CameraPosition.Builder().zoom(z).build();
        }
        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    @Override
    protected void initbeforeFile() {
        super.initbeforeFile();
    }

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_mixture_mixing_map;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view is destroyed after the base class has torn down.
        mapStyleOptions.setEnable(false);
        mapView.onDestroy();
    }
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }
    /**
     * Copies the asset customConfigdir/filename to map_style.txt in the app's files directory,
     * replacing any existing file. It then enables the style options with that path and applies
     * them to aMap. On an IOException the stack trace is printed and the style is still applied;
     * if the failure happens before the files directory is read, the path starts with "null".
     */
    private void setMapCustomFile(final Context context, final String filename) {

        InputStream inputStream = null;
        FileOutputStream fileOut = null;
        String PATH=null;
        try {
            inputStream = context.getAssets().open("customConfigdir/" + filename);
            // The buffer is sized from available() and filled with a single read.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            PATH = context.getFilesDir().getAbsolutePath();
            File file =new File(PATH+"/map_style.txt");
            if(file.exists()){
                file.delete();
            }
            file.createNewFile();
            //地图加载自定义文件：需要重新建立文件
            fileOut = new FileOutputStream(file);
            fileOut.write(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            // Both streams are closed in the finally block, each only if it was opened.
            try{
                if(inputStream !=null){
                    inputStream.close();
                }
                if(fileOut !=null){
                    fileOut.close();
                }
            }catch (IOException e){
                e.printStackTrace();
            }

        }
        mapStyleOptions.setEnable(true);
        mapStyleOptions.setStyleTexturePath(PATH+"/map_style.txt");
        aMap.setCustomMapStyle(mapStyleOptions);
    }
}
