/*
 * A cancellable loading dialog with an optional message line. The owner context is kept so
 * showDialog can skip showing over an Activity that is finishing. Both show and dismiss check
 * isShowing, so repeated calls do nothing.
 */
package com.alvivik.baselib.ui.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alvivik.baselib.R;
import com.alvivik.baselib.util.AppUtil;

/**
 * 加载中对话框：转圈加一行提示文字（空文字时只转圈）。
 * 返回键可关闭，点对话框外不关闭。
 */
public class LoadingDialog extends Dialog {

    private TextView loadingMsg;
    /**
     * Kept to check, at show time, whether the owning Activity is finishing.
     */
    private final Context ownerContext;

    public LoadingDialog(Context context) {
        super(context, R.style.BaseLoadingDialog);
        ownerContext = context;
        setContentView(R.layout.dialog_loading);
        loadingMsg = (TextView) findViewById(R.id.loading_message);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    /**
     * 设置提示文字，null或空串时隐藏文字
     */
    public void setLoadingMsg(String msg) {
        // isEmpty also treats whitespace-only text as empty, so such a message hides the line.
        if (AppUtil.isEmpty(msg)) {
            loadingMsg.setVisibility(View.GONE);
        } else {
            loadingMsg.setText(msg);
            loadingMsg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示（所在页面已关闭时不显示）
     */
    public void showDialog() {
        if (ownerContext instanceof Activity && ((Activity) ownerContext).isFinishing()) {
            return;
        }
        if (!isShowing()) {
            show();
        }
    }

    /**
     * 关闭
     */
    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
