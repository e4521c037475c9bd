/*
 * A LinearLayout that reports each finger lift on itself as a click to a listener.
 * setClickDownDismiss arms a one-shot flag that swallows the next lift instead.
 */
package com.alvivik.road.construction.lib.ui.view.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class AdapterPopupLayout extends LinearLayout {
    private boolean isClickDownDismiss=false;
    private OnClickLayoutListener onClickLayoutListener;

    public AdapterPopupLayout(Context context) {
        super(context);
    }

    public AdapterPopupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdapterPopupLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if(!isClickDownDismiss){
                if (onClickLayoutListener!=null){
                    onClickLayoutListener.onClick(this);
                }
            }else{
                // The flag clears itself here, so it suppresses only one click.
                this.isClickDownDismiss=false;
            }

        }
        // Consuming every action, including the down, keeps the rest of the gesture coming here so
        // the up arrives.
        return true;
    }

    public void setClickDownDismiss(boolean flag){
        this.isClickDownDismiss=flag;
    }

    public void setOnClickLayoutListener(OnClickLayoutListener onClickLayoutListener) {
        this.onClickLayoutListener = onClickLayoutListener;
    }

    public interface OnClickLayoutListener{
        void onClick(View v);
    }
}
