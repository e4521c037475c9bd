/*
 * Inflates the dialog_loading layout into itself when constructed and keeps a handle on its
 * loading_message TextView. setLoadingMsg then either shows the given text or hides that view.
 */
package com.alvivik.baselib.ui.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvivik.baselib.R;
import com.alvivik.baselib.util.AppUtil;

public class LoadingRelativeLayout extends RelativeLayout {
    private View          view;
    private TextView loadingMsg;

    public LoadingRelativeLayout(Context context) {
        super(context);
        initView(context);
    }

    public LoadingRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoadingRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with a null root drops the layout parameters of the XML root, so addView below
        // attaches the view with this layout's default parameters.
        view       = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        loadingMsg = (TextView) view.findViewById(R.id.loading_message);
        this.addView(view);
    }

    public void setLoadingMsg(String msg) {
        // When AppUtil reports the message as null or empty, the message view is hidden instead of
        // given empty text.
        if (AppUtil.isNull(msg) || AppUtil.isEmpty(msg)) {
            loadingMsg.setVisibility(GONE);
        } else {
            loadingMsg.setText(msg);
        }
    }
}
