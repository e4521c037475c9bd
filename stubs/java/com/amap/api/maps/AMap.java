// Stand-in for the AMap 3D SDK's AMap (com.amap.api.maps): the controller of a plain MapView. It
// holds the markers, lines and camera the code gives it and calls the code's listeners: marker taps
// (then the info window unless the listener consumed the tap), info window taps and content from the
// InfoWindowAdapter, map taps, camera changes (posted to the main thread after each move) and
// "map loaded" (once, when the view first has a size).
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MapEngine;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

public final class AMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private final MapView mapView;
    private final MapEngine engine;
    private final UiSettings uiSettings;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private OnMapLoadedListener mapLoadedListener;
    private OnMapClickListener mapClickListener;
    private OnCameraChangeListener cameraChangeListener;
    private CustomMapStyleOptions customMapStyle;
    private boolean cameraChangePending;

    AMap(MapView mapView, MapEngine engine, View zoomControls) {
        this.mapView = mapView;
        this.engine = engine;
        this.uiSettings = new UiSettings(zoomControls);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return new Projection(engine);
    }

    public CameraPosition getCameraPosition() {
        return engine.getCamera();
    }

    public void moveCamera(CameraUpdate update) {
        if (update == null) {
            return;
        }
        CameraPosition next = update.apply(engine);
        if (next != null) {
            // The update's tilt is dropped here because the engine always stores a tilt of 0, so a
            // tilted newCameraPosition comes out flat, while the real AMap keeps the tilt.
            engine.setCamera(next.target, next.zoom, next.bearing);
        }
        mapView.layoutInfoWindow();
        postCameraChange();
    }

    /** The plain map does not animate: the camera goes straight to the end of the move. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        return engine.addMarker(options);
    }

    public Polyline addPolyline(PolylineOptions options) {
        return engine.addPolyline(options);
    }

    /** Removes every marker and line. */
    public void clear() {
        engine.clear();
    }

    public void setCustomMapStyle(CustomMapStyleOptions options) {
        // The options are only stored and never read, so the map's look does not change, unlike
        // the real AMap, which applies the custom style.
        this.customMapStyle = options;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        this.infoWindowClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        this.mapLoadedListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.mapClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    // ---- called by MapView ----

    void postCameraChange() {
        if (cameraChangePending) {
            return;
        }
        cameraChangePending = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                cameraChangePending = false;
                OnCameraChangeListener l = cameraChangeListener;
                if (l != null && !mapView.isDestroyed()) {
                    CameraPosition position = engine.getCamera();
                    // Each batch of moves gives one onCameraChange followed at once by
                    // onCameraChangeFinish, and a drag reports only when the finger lifts. The
                    // real AMap also calls onCameraChange repeatedly while the camera is moving.
                    l.onCameraChange(position);
                    l.onCameraChangeFinish(position);
                }
            }
        });
    }

    void mapLoaded() {
        if (mapLoadedListener != null) {
            mapLoadedListener.onMapLoaded();
        }
    }

    /** A tap on the map at view pixel (x, y). */
    void tap(float x, float y) {
        Marker marker = engine.markerAt(x, y);
        if (marker != null) {
            boolean consumed = markerClickListener != null && markerClickListener.onMarkerClick(marker);
            if (!consumed) {
                marker.showInfoWindow();
            }
            return;
        }
        mapView.hideInfoWindow(null);
        if (mapClickListener != null) {
            mapClickListener.onMapClick(engine.fromScreen(x, y));
        }
    }

    /** The info window of a marker from the adapter: its own window, or its contents in a plain frame. */
    View infoWindowFor(Marker marker) {
        if (infoWindowAdapter == null) {
            // With no adapter, no info window shows, unlike the real AMap, which then shows its
            // default window built from the marker's title and snippet.
            return null;
        }
        View window = infoWindowAdapter.getInfoWindow(marker);
        if (window != null) {
            return window;
        }
        View contents = infoWindowAdapter.getInfoContents(marker);
        return contents == null ? null : mapView.framed(contents);
    }

    void infoWindowClicked(Marker marker) {
        if (infoWindowClickListener != null) {
            infoWindowClickListener.onInfoWindowClick(marker);
        }
    }
}
