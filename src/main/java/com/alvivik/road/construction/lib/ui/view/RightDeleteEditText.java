/*
 * An edit text that shows a close icon on its right while it has focus and contains text, and that
 * clears its text when that icon is tapped.
 */
package com.alvivik.road.construction.lib.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;

public class RightDeleteEditText extends AppCompatEditText {

    public RightDeleteEditText(Context context) {
        super(context);
        initView();
    }

    public RightDeleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RightDeleteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of the compound drawables is the right drawable; with no icon shown,
                // taps are left alone.
                Drawable drawable = getCompoundDrawables()[2];
                if (drawable == null)
                    return false;
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // A tap counts as hitting the icon when x is past width minus right padding minus
                // the icon width; for example, width 600, padding 20 and icon 40 clear the text
                // for x above 540.
                if (event.getX() > getWidth() - getPaddingRight() - drawable.getIntrinsicWidth()) {
                    setText("");
                }
                // The touch is never consumed, so normal focus and cursor handling still run after
                // a clear.
                return false;
            }
        });
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!AppUtil.isEmpty(s.toString())) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_close);
                    // The minimum width is used for both bounds, so the icon is drawn square.
                    drawable.setBounds(0, 0,
                            drawable.getMinimumWidth(),
                            drawable.getMinimumWidth());
                    setCompoundDrawables(null, null, drawable, null);

                } else {
                    setCompoundDrawables(null, null, null, null);
                }
            }
        });
        this.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The icon is removed whenever focus is lost or the field is empty, and shown only
                // when both conditions are false.
                if (TextUtils.isEmpty(((EditText) v).getText()) || !hasFocus) {
                    setCompoundDrawables(null, null, null, null);

                } else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_close);
                    drawable.setBounds(0, 0,
                            drawable.getMinimumWidth(),
                            drawable.getMinimumWidth());
                    setCompoundDrawables(null, null, drawable, null);
                }
            }
        });
    }

}
