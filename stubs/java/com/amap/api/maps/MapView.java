// Stand-in for the AMap 3D SDK's MapView (com.amap.api.maps): a plain view that draws the markers
// and lines of its AMap on a flat background (no tiles). Children: 0 the map surface (taps and
// drags), 1 the zoom buttons (a ZoomControls), 2 the layer holding the shown info window.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ZoomControls;

import com.amap.api.maps.model.MapEngine;
import com.amap.api.maps.model.Marker;

public class MapView extends FrameLayout {
    private final MapEngine engine;
    private final AMap map;
    private final Surface surface;
    private final InfoLayer infoLayer;
    private Marker infoMarker;
    private boolean loaded;
    private boolean destroyed;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surface = new Surface(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        final ZoomControls zoomControls = new ZoomControls(context);
        addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
        infoLayer = new InfoLayer(context);
        addView(infoLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        engine = new MapEngine(context, new MapEngine.Host() {
            @Override
            public void redraw() {
                surface.postInvalidate();
                if (infoMarker != null) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            layoutInfoWindow();
                        }
                    });
                }
            }

            @Override
            public void showInfoWindow(Marker marker) {
                MapView.this.showInfoWindow(marker);
            }

            @Override
            public void hideInfoWindow(Marker marker) {
                MapView.this.hideInfoWindow(marker);
            }
        });
        map = new AMap(this, engine, zoomControls);
        zoomControls.setOnZoomInClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.moveCamera(CameraUpdateFactory.zoomTo(engine.getCamera().zoom + 1));
            }
        });
        zoomControls.setOnZoomOutClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.moveCamera(CameraUpdateFactory.zoomTo(engine.getCamera().zoom - 1));
            }
        });
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        destroyed = false;
    }

    public void onResume() {
        surface.invalidate();
    }

    /**
     * Does nothing in this stub, while the real MapView pauses map rendering here.
     */
    public void onPause() {
    }

    public void onDestroy() {
        destroyed = true;
        hideInfoWindow(null);
    }

    boolean isDestroyed() {
        return destroyed;
    }

    // ---- info window ----

    void showInfoWindow(Marker marker) {
        View window = map.infoWindowFor(marker);
        infoLayer.removeAllViews();
        infoMarker = null;
        if (window == null) {
            return;
        }
        ViewParent parent = window.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(window);
        }
        final Marker shown = marker;
        FrameLayout holder = new FrameLayout(getContext());
        holder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.infoWindowClicked(shown);
            }
        });
        holder.addView(window);
        infoMarker = marker;
        infoLayer.addView(holder, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Hides the shown info window if it belongs to marker (any window for null). */
    void hideInfoWindow(Marker marker) {
        if (marker == null || marker == infoMarker) {
            infoLayer.removeAllViews();
            infoMarker = null;
        }
    }

    void layoutInfoWindow() {
        if (infoMarker != null) {
            infoLayer.requestLayout();
        }
    }

    /** The default frame put around InfoWindowAdapter contents: white, rounded, padded. */
    View framed(View contents) {
        ViewParent parent = contents.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(contents);
        }
        FrameLayout frame = new FrameLayout(getContext());
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setStroke(1, Color.LTGRAY);
        bg.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        frame.setBackground(bg);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        frame.setPadding(pad, pad, pad, pad);
        frame.addView(contents);
        return frame;
    }

    /** The map surface: draws the engine and turns taps into map/marker clicks and drags into moves. */
    private final class Surface extends View {
        private final int touchSlop;
        private float downX;
        private float downY;
        private float lastX;
        private float lastY;
        private boolean dragging;

        Surface(Context context) {
            super(context);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            setClickable(true);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            engine.setSize(w, h);
            if (!loaded && w > 0 && h > 0) {
                loaded = true;
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (!destroyed) {
                            map.mapLoaded();
                        }
                    }
                });
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            engine.draw(canvas);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = event.getX();
                    downY = lastY = event.getY();
                    dragging = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (!dragging && (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop)) {
                        dragging = true;
                    }
                    if (dragging) {
                        engine.pan(event.getX() - lastX, event.getY() - lastY);
                        lastX = event.getX();
                        lastY = event.getY();
                        layoutInfoWindow();
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (dragging) {
                        map.postCameraChange();
                    } else {
                        map.tap(event.getX(), event.getY());
                    }
                    return true;
                // Extra pointers and all other actions are swallowed, so only one-finger taps and
                // drags work. The real map also zooms by pinch.
                default:
                    return true;
            }
        }
    }

    /** Holds the shown info window just above its marker's icon. */
    private final class InfoLayer extends FrameLayout {
        InfoLayer(Context context) {
            super(context);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            if (getChildCount() == 0 || infoMarker == null) {
                return;
            }
            View child = getChildAt(0);
            RectF icon = engine.iconRect(infoMarker);
            if (icon == null) {
                return;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int l = Math.round(icon.centerX() - w / 2f);
            int t = Math.round(icon.top - h);
            child.layout(l, t, l + w, t + h);
        }
    }
}
