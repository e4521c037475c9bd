/*
 * Builds and shows a PopupWindow around an inflated layout and places it next to an anchor view.
 * The setters only store settings, and apply() turns them into the window and hands the inflated
 * content to OnViewListener. showAtAnchorView calls apply() if no window exists yet, measures the
 * content, computes its position from the anchor and the two gravity codes, and adds the dim
 * before it shows the window. The dim is a black drawable on dimView's overlay; applyDim adds it
 * and clearDim removes it, and the dismiss listener calls clearDim however the window closes.
 */
package com.alvivik.road.construction.lib.ui.view.popview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.PopupWindow;

/**
 * Small pop-up menu built in steps: create(), then the context, the content layout, the
 * animation, a callback that wires the content's views, whether it takes focus and closes on an
 * outside touch, an optional dimmed view behind it; apply() builds it, showAtAnchorView shows it
 * next to a view.
 * <p>
 * Positions for showAtAnchorView: vertical 0 centre, 1 above, 2 below, 3 top edges aligned,
 * 4 bottom edges aligned; horizontal 0 centre, 1 left of, 2 right of, 3 left edges aligned,
 * 4 right edges aligned. The offsets are added in pixels.
 */
public class EasyPopup {

    /**
     * Vertical and horizontal codes share the values 1 to 4, so 1 means ABOVE on one axis and
     * TO_LEFT on the other; 0 is the centre on both, and any unknown value also falls back to the
     * centre.
     */
    private static final int CENTER = 0;
    private static final int ABOVE = 1;
    private static final int BELOW = 2;
    private static final int ALIGN_TOP = 3;
    private static final int ALIGN_BOTTOM = 4;
    private static final int TO_LEFT = 1;
    private static final int TO_RIGHT = 2;
    private static final int ALIGN_LEFT = 3;
    private static final int ALIGN_RIGHT = 4;

    private Context context;
    private int layoutId;
    /**
     * -1 keeps the window's default animation; apply() only sets a style when some other value was
     * given.
     */
    private int animationStyle = -1;
    private OnViewListener onViewListener;
    /**
     * One flag drives both focusable and outside touchable, and both are on by default.
     */
    private boolean focusAndOutsideEnable = true;
    /**
     * Off by default, and a dimView is also needed before anything is darkened.
     */
    private boolean backgroundDimEnable;
    /**
     * The default of 0.7 becomes alpha 178 in applyDim (255 × 0.7 = 178.5, truncated by the cast).
     */
    private float dimValue = 0.7f;
    private ViewGroup dimView;
    private ColorDrawable dimDrawable;

    /**
     * Both stay null until apply(); dismiss() checks for null and does nothing before then.
     */
    private PopupWindow popupWindow;
    private View contentView;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContext(Context context) {
        this.context = context;
        return this;
    }

    public EasyPopup setContentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public EasyPopup setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        return this;
    }

    public EasyPopup setOnViewListener(OnViewListener onViewListener) {
        this.onViewListener = onViewListener;
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        this.focusAndOutsideEnable = enable;
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean enable) {
        this.backgroundDimEnable = enable;
        return this;
    }

    /**
     * How dark the dimmed view gets, 0 (not at all) to 1 (black).
     */
    public EasyPopup setDimValue(float dimValue) {
        // Clamped into 0 to 1: for example 1.5 becomes 1 and -0.2 becomes 0.
        this.dimValue = Math.max(0f, Math.min(1f, dimValue));
        return this;
    }

    public EasyPopup setDimView(ViewGroup dimView) {
        this.dimView = dimView;
        return this;
    }

    /**
     * Inflates the content, lets the OnViewListener wire it and builds the window.
     */
    public EasyPopup apply() {
        // Inflated without a parent, so the size comes from the WRAP_CONTENT window below and not
        // from the root's own layout attributes.
        contentView = LayoutInflater.from(context).inflate(layoutId, null, false);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (animationStyle != -1) {
            popupWindow.setAnimationStyle(animationStyle);
        }
        // A focusable window takes key events such as back; with outside touch on, a tap outside
        // closes it.
        popupWindow.setFocusable(focusAndOutsideEnable);
        popupWindow.setOutsideTouchable(focusAndOutsideEnable);
        // Transparent, so only the content's own look is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Every way of closing, including outside taps and back, goes through this listener, so
        // the dim never stays on after the window is gone.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                clearDim();
            }
        });
        // Runs after the window exists, so the listener can store the popup and call dismiss()
        // from its click handlers.
        if (onViewListener != null) {
            onViewListener.initViews(contentView, this);
        }
        return this;
    }

    /**
     * Example: anchor at (100, 200) sized 80×40, content 120×60, BELOW and CENTER: py = 200 + 40 =
     * 240, px = 100 + (80 − 120) / 2 = 80, then the offsets x and y are added.
     */
    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        if (popupWindow == null) {
            apply();
        }
        // The content is measured with no limits to get its natural size; the window has not laid
        // it out yet, so getWidth would still be 0.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = contentView.getMeasuredWidth();
        int h = contentView.getMeasuredHeight();
        int[] loc = new int[2];
        // The coordinates are relative to the anchor's window, which is where showAtLocation with
        // NO_GRAVITY places the popup.
        anchor.getLocationInWindow(loc);
        int ax = loc[0];
        int ay = loc[1];
        int aw = anchor.getWidth();
        int ah = anchor.getHeight();

        int py;
        switch (vertGravity) {
            case ABOVE:
                py = ay - h;
                break;
            case BELOW:
                py = ay + ah;
                break;
            case ALIGN_TOP:
                py = ay;
                break;
            case ALIGN_BOTTOM:
                py = ay + ah - h;
                break;
            case CENTER:
            default:
                // If the popup is taller than the anchor, this goes above the anchor's top: ah 40
                // and h 60 give ay − 10.
                py = ay + (ah - h) / 2;
                break;
        }
        int px;
        switch (horizGravity) {
            case TO_LEFT:
                px = ax - w;
                break;
            case TO_RIGHT:
                px = ax + aw;
                break;
            case ALIGN_LEFT:
                px = ax;
                break;
            case ALIGN_RIGHT:
                px = ax + aw - w;
                break;
            case CENTER:
            default:
                // Same rule horizontally: a popup wider than its anchor overhangs it equally on
                // both sides.
                px = ax + (aw - w) / 2;
                break;
        }
        // The dim goes on before the window shows; applyDim first removes any earlier dim
        // drawable, so showing the popup again does not stack darkness.
        applyDim();
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, px + x, py + y);
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void applyDim() {
        // Both the flag and a dimView are needed; otherwise showing adds no dim.
        if (!backgroundDimEnable || dimView == null) {
            return;
        }
        clearDim();
        dimDrawable = new ColorDrawable(Color.BLACK);
        // The bounds use dimView's size at show time; a view that has not been laid out yet has
        // size 0, and then nothing is darkened.
        dimDrawable.setBounds(0, 0, dimView.getWidth(), dimView.getHeight());
        dimDrawable.setAlpha((int) (255 * dimValue));
        ViewGroupOverlay overlay = dimView.getOverlay();
        // The overlay draws above dimView's children without changing its layout.
        overlay.add(dimDrawable);
    }

    private void clearDim() {
        // Setting dimDrawable to null makes a second call do nothing, for example dismiss after an
        // explicit clear.
        if (dimView != null && dimDrawable != null) {
            dimView.getOverlay().remove(dimDrawable);
            dimDrawable = null;
        }
    }

    /**
     * Called once from apply() with the inflated content, so the caller can find its views and set
     * listeners; it gets the popup so those listeners can dismiss it.
     */
    public interface OnViewListener {
        void initViews(View view, EasyPopup popup);
    }
}
