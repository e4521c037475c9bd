/*
 * Turns a finger release on the layout into a click callback, unless a one-shot flag says that
 * release should be ignored. RightFilterPopupLayout sets that flag when a touch lands on this
 * layout while its popup is open.
 */
package com.alvivik.baselib.ui.rightpopup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 作为弹出菜单触发按钮的RelativeLayout，抬起手指时回调点击事件
 */
public class AdapterPopupLayout extends RelativeLayout {

    /**
     * One-shot flag that the next ACTION_UP reads and clears.
     */
    private boolean isClickDownDismiss = false;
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
            if (!isClickDownDismiss) {
                if (onClickLayoutListener != null) {
                    onClickLayoutListener.onClick(AdapterPopupLayout.this);
                }
            } else {
                // Clearing the flag means only one release is swallowed. The release after it
                // fires the callback again.
                isClickDownDismiss = false;
            }
        }
        // Every event is consumed, including ACTION_DOWN, so this layout keeps getting the rest of
        // the gesture. Without that the ACTION_UP checked above would not arrive.
        return true;
    }

    /**
     * 设置为true时，下一次抬起手指不触发点击回调
     */
    public void setClickDownDismiss(boolean bool) {
        isClickDownDismiss = bool;
    }

    public void setOnClickLayoutListener(OnClickLayoutListener listener) {
        this.onClickLayoutListener = listener;
    }

    //定义layout点击的回调接口
    public interface OnClickLayoutListener {
        void onClick(View v);
    }
}
