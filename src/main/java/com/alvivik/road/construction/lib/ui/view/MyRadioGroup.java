/*
 * Extends RadioGroup so that RadioButtons one level down inside LinearLayout children act as one
 * group with its own buttons. When a LinearLayout is added, addView puts a click listener on each
 * RadioButton inside it. A click checks that button and reports its id and text to the optional
 * OnRadioButtonClickListener. It then unchecks other buttons through checkRadioButton and reports
 * the button to the stored OnCheckedChangeListener. Both listeners are read at click time, so they
 * may be set before or after views are added.
 */
package com.alvivik.road.construction.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class MyRadioGroup extends RadioGroup {
    private Context context;

    /**
     * Optional; when null, clicks on nested buttons skip the id-and-text callback.
     */
    private OnRadioButtonClickListener onCheckedListener;

    /**
     * Kept here so that clicks on nested buttons can call it by hand, passing this group and the
     * button id, besides what the superclass reports.
     */
    private OnCheckedChangeListener mOnCheckedChangeListener;

    public MyRadioGroup(Context context) {
        super(context);
        this.context = context;
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
        super.setOnCheckedChangeListener(listener);
    }


    public OnRadioButtonClickListener getOnCheckedListener() {
        return onCheckedListener;
    }

    public void setOnCheckedListener(OnRadioButtonClickListener onCheckedListener) {
        this.onCheckedListener = onCheckedListener;
    }

    /**
     * Only RadioButtons that are direct children of the LinearLayout at the moment it is added get
     * the listener; buttons added to it later, or nested deeper, do not.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof LinearLayout) {
            LinearLayout lin = (LinearLayout) child;
            int count = lin.getChildCount();
            for (int i = 0; i < count; i++) {
                View radioLayout = lin.getChildAt(i);
                if (radioLayout instanceof RadioButton) {
                    final RadioButton button = (RadioButton) radioLayout;
                    button.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            button.setChecked(true);
                            if (onCheckedListener != null) {
                                onCheckedListener.onRadiobuttonSelect(button.getId(), button.getText().toString());
                            }
                            checkRadioButton(button);
                            if (mOnCheckedChangeListener != null) {
                                mOnCheckedChangeListener.onCheckedChanged(MyRadioGroup.this, button.getId());
                            }
                        }
                    });


                }
            }
        }
        super.addView(child, index, params);
    }

    /**
     * Walks the direct children and one level into LinearLayout children, unchecking every nested
     * button except the given one; among direct children the walk stops as soon as the given
     * button is found.
     */
    private void checkRadioButton(RadioButton button) {
        int count = MyRadioGroup.this.getChildCount();
        for (int i = 0; i < count; i++) {
            View o = MyRadioGroup.this.getChildAt(i);
            if (o instanceof RadioButton) {
                if ((RadioButton) o == button) {
                    return;
                }
                ((RadioButton) o).setChecked(false);
            } else if (o instanceof LinearLayout) {
                LinearLayout lin = (LinearLayout) o;
                int count_lin = lin.getChildCount();
                for (int j = 0; j < count_lin; j++) {
                    View radioLayout = lin.getChildAt(j);
                    if (radioLayout instanceof RadioButton) {
                        RadioButton button1 = (RadioButton) radioLayout;
                        if (button1 == button) {
                            continue;
                        }
                        button1.setChecked(false);
                    }
                }
            }
        }
    }

    public interface OnRadioButtonClickListener {
        void onRadiobuttonSelect(int id, String text);
    }
}
