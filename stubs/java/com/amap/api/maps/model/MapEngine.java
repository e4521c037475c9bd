// Part of the AMap 3D SDK stand-in (no class of the SDK): the plain map's state, shared by
// com.amap.api.maps.AMap and MapView. It holds the camera, markers and lines, turns coordinates into
// screen points (Web Mercator, 256 px tiles) and draws everything on a flat background.
package com.amap.api.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MapEngine {
    public static final float MIN_ZOOM = 3f;
    public static final float MAX_ZOOM = 20f;
    private static final double TILE = 256;

    /** What the engine asks of its view: redraw, and show or hide a marker's info window. */
    public interface Host {
        void redraw();

        void showInfoWindow(Marker marker);

        void hideInfoWindow(Marker marker);
    }

    private final Context context;
    private final Host host;
    private final List<Marker> markers = new CopyOnWriteArrayList<>();
    private final List<Polyline> polylines = new CopyOnWriteArrayList<>();
    private volatile CameraPosition camera = new CameraPosition(new LatLng(35.0, 105.0), 4f, 0f, 0f);
    private int width;
    private int height;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapEngine(Context context, Host host) {
        this.context = context;
        this.host = host;
    }

    // ---- size and camera ----

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The view size, or the screen size while the view has not been laid out. */
    private int viewWidth() {
        return width > 0 ? width : context.getResources().getDisplayMetrics().widthPixels;
    }

    private int viewHeight() {
        return height > 0 ? height : context.getResources().getDisplayMetrics().heightPixels;
    }

    public CameraPosition getCamera() {
        return camera;
    }

    /** Sets the camera; a null target keeps the current one, the zoom is kept within the map's range. */
    public void setCamera(LatLng target, float zoom, float bearing) {
        LatLng t = target != null ? target : camera.target;
        float z = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
        // The tilt is always set to 0 here, so this map never tilts, whereas the AMap 3D map can.
        camera = new CameraPosition(t, z, 0f, bearing);
        changed();
    }

    /** The camera that shows the whole box with padding pixels free on each side. */
    public CameraPosition fit(LatLngBounds bounds, int padding) {
        if (bounds == null || bounds.southwest == null || bounds.northeast == null) {
            return camera;
        }
        double x1 = mercX(bounds.southwest.longitude);
        double x2 = mercX(bounds.northeast.longitude);
        double y1 = mercY(bounds.northeast.latitude);
        double y2 = mercY(bounds.southwest.latitude);
        double availW = Math.max(1, viewWidth() - 2 * padding);
        double availH = Math.max(1, viewHeight() - 2 * padding);
        double dx = Math.abs(x2 - x1);
        double dy = Math.abs(y2 - y1);
        float zoom;
        if (dx == 0 && dy == 0) {
            zoom = MAX_ZOOM;
        } else {
            double scale = Math.min(dx == 0 ? Double.MAX_VALUE : availW / dx, dy == 0 ? Double.MAX_VALUE : availH / dy);
            zoom = (float) (Math.log(scale / TILE) / Math.log(2));
        }
        zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
        LatLng center = new LatLng(latFromMercY((y1 + y2) / 2), lngFromMercX((x1 + x2) / 2));
        return new CameraPosition(center, zoom, 0f, camera.bearing);
    }

    // ---- projection ----

    private static double mercX(double lng) {
        return (lng + 180.0) / 360.0;
    }

    private static double mercY(double lat) {
        double s = Math.sin(Math.toRadians(lat));
        s = Math.max(-0.9999, Math.min(0.9999, s));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    private static double lngFromMercX(double x) {
        return x * 360.0 - 180.0;
    }

    private static double latFromMercY(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }

    private double worldSize() {
        return TILE * Math.pow(2, camera.zoom);
    }

    /**
     * The camera's bearing is not used, so points land where they would on an unrotated map,
     * whereas the AMap map turns with its bearing and its Projection follows that turn.
     */
    public PointF toScreen(LatLng latLng) {
        CameraPosition c = camera;
        double world = worldSize();
        double cx = mercX(c.target.longitude) * world;
        double cy = mercY(c.target.latitude) * world;
        float sx = (float) (mercX(latLng.longitude) * world - cx + viewWidth() / 2.0);
        float sy = (float) (mercY(latLng.latitude) * world - cy + viewHeight() / 2.0);
        return new PointF(sx, sy);
    }

    public LatLng fromScreen(float x, float y) {
        CameraPosition c = camera;
        double world = worldSize();
        double mx = (mercX(c.target.longitude) * world + x - viewWidth() / 2.0) / world;
        double my = (mercY(c.target.latitude) * world + y - viewHeight() / 2.0) / world;
        return new LatLng(latFromMercY(my), lngFromMercX(mx));
    }

    /** Moves the camera by a drag of dx, dy pixels. */
    public void pan(float dx, float dy) {
        LatLng target = fromScreen(viewWidth() / 2f - dx, viewHeight() / 2f - dy);
        setCamera(target, camera.zoom, camera.bearing);
    }

    // ---- overlays ----

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        changed();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        changed();
        return polyline;
    }

    void removeMarker(Marker marker) {
        host.hideInfoWindow(marker);
        markers.remove(marker);
        changed();
    }

    public void clear() {
        for (Marker m : markers) {
            host.hideInfoWindow(m);
        }
        markers.clear();
        polylines.clear();
        changed();
    }

    void showInfoWindow(Marker marker) {
        host.showInfoWindow(marker);
    }

    void hideInfoWindow(Marker marker) {
        host.hideInfoWindow(marker);
    }

    void changed() {
        host.redraw();
    }

    // ---- drawing and hit tests ----

    /** The rectangle the marker's icon covers on screen (before rotation); null when hidden. */
    public RectF iconRect(Marker marker) {
        LatLng p = marker.getPosition();
        if (p == null || !marker.visible) {
            return null;
        }
        Bitmap b = marker.icon != null ? marker.icon.getBitmap(context) : null;
        float density = context.getResources().getDisplayMetrics().density;
        float w = b != null ? b.getWidth() : 16 * density;
        float h = b != null ? b.getHeight() : 16 * density;
        PointF s = toScreen(p);
        float left = s.x - w * marker.anchorU;
        float top = s.y - h * marker.anchorV;
        return new RectF(left, top, left + w, top + h);
    }

    /** The topmost marker whose icon covers the point, or null. */
    public Marker markerAt(float x, float y) {
        List<Marker> list = new ArrayList<>(markers);
        float slop = 8 * context.getResources().getDisplayMetrics().density;
        for (int i = list.size() - 1; i >= 0; i--) {
            RectF r = iconRect(list.get(i));
            if (r != null) {
                r.inset(-slop, -slop);
                if (r.contains(x, y)) {
                    return list.get(i);
                }
            }
        }
        return null;
    }

    public void draw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xE9, 0xEF, 0xE4));
        for (Polyline line : polylines) {
            if (line.points.size() < 2) {
                continue;
            }
            Path path = new Path();
            boolean first = true;
            for (LatLng p : line.points) {
                PointF s = toScreen(p);
                if (first) {
                    path.moveTo(s.x, s.y);
                    first = false;
                } else {
                    path.lineTo(s.x, s.y);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(line.width);
            paint.setColor(line.color);
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker m : markers) {
            RectF r = iconRect(m);
            if (r == null) {
                continue;
            }
            Bitmap b = m.icon != null ? m.icon.getBitmap(context) : null;
            PointF s = toScreen(m.getPosition());
            canvas.save();
            canvas.rotate(-m.getRotateAngle(), s.x, s.y);
            if (b != null) {
                canvas.drawBitmap(b, null, r, paint);
            } else {
                // A marker without an icon is drawn here as a plain blue circle, not as the
                // default pin image that AMap shows for a marker without an icon.
                paint.setColor(Color.rgb(0x22, 0x86, 0xFF));
                canvas.drawCircle(s.x, r.centerY(), r.width() / 2, paint);
            }
            canvas.restore();
        }
    }
}
