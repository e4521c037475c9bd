/*
 * Keeps one boolean and draws it on every invalidate. performClick flips it through setChecked,
 * then calls the custom listener before the standard click handling runs. onMeasure asks for 46 by
 * 26 dp unless the parent fixes the size, and onDraw derives the track and knob from the size it
 * gets.
 */
package com.alvivik.road.construction.lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.alvivik.baselib.util.DisplayUtil;

/**
 * On/off switch drawn as a rounded track with a round knob (blue track and knob on the right when
 * checked, grey with the knob on the left when not). A tap turns it over, then tells the
 * onClickCheckedListener and any plain click listener; setChecked changes it without telling
 * anyone.
 */
public class Switch extends View {

    private static final int COLOR_ON = Color.parseColor("#4288FF");
    private static final int COLOR_OFF = Color.parseColor("#D8D8D8");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean checked;
    private onClickCheckedListener onClickCheckedListener;

    public Switch(Context context) {
        this(context, null);
    }

    public Switch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Switch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A plain View is not clickable, and without this a tap would never reach performClick or
        // either listener.
        setClickable(true);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
        }
    }

    public void setOnClickCheckedListener(onClickCheckedListener listener) {
        this.onClickCheckedListener = listener;
    }

    /**
     * The custom listener runs after the flip, so isChecked already gives the new state;
     * super.performClick then calls any OnClickListener.
     */
    @Override
    public boolean performClick() {
        setChecked(!checked);
        if (onClickCheckedListener != null) {
            onClickCheckedListener.onClick();
        }
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact spec wins; under AT_MOST the default is cut to the limit, so 46 dp against a 40
        // dp limit gives 40 dp.
        int w = resolveSize(DisplayUtil.dpTopx(getContext(), 46), widthMeasureSpec);
        int h = resolveSize(DisplayUtil.dpTopx(getContext(), 26), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float radius = h / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(checked ? COLOR_ON : COLOR_OFF);
        rect.set(left, top, left + w, top + h);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.WHITE);
        // The knob is inset by a twelfth of the height, but by at least 2 px. With h = 26 the
        // inset is about 2.17, so the knob radius is about 10.83.
        float knobRadius = radius - Math.max(2f, h / 12f);
        float cx = checked ? left + w - radius : left + radius;
        canvas.drawCircle(cx, top + radius, knobRadius, paint);
    }

    public interface onClickCheckedListener {
        void onClick();
    }
}
