/*
 * Shows a prompt dialog with an image and coloured text, then closes it by itself two seconds
 * later and calls an optional listener. initDialog runs from either constructor, so the dialog and
 * its two child views are built once. Each showPromptDialog call then refills those same views
 * before showing. Because the dialog cannot be cancelled, the delayed task started on each
 * successful show is what closes it.
 */
package com.alvivik.road.construction.lib.helper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;

/**
 * 操作结果提示弹窗辅助类
 */
public class DialogHelper {

    private Context mContext;

    private Dialog dialog;
    private View dialogView;
    private ImageView imgShow;
    private TextView tvPrompt;


    /**
     * Optional callback run after the auto-dismiss. It stays null when the single-argument
     * constructor is used, which the delayed task checks for.
     */
    private OnDialogDismissListener onDialogDismissListener;

    public DialogHelper(Context context) {
        this.mContext = context;
        initDialog();
    }

    public DialogHelper(Context mContext, OnDialogDismissListener onDialogDismissListener) {
        this.mContext = mContext;
        this.onDialogDismissListener = onDialogDismissListener;
        initDialog();
    }

    /**
     * Inflates the layout once and keeps references to the image and text views, so later shows
     * only update their contents.
     */
    private void initDialog() {
        dialogView = LayoutInflater.from(mContext).inflate(R.layout.road_dialog_action_prompt, null, false);
        imgShow = dialogView.findViewById(R.id.img_show);
        tvPrompt = dialogView.findViewById(R.id.tv_prompt);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.MyDialogStyle);
        builder.setView(dialogView);
        // With cancel disabled, the back key and outside taps cannot close the prompt, so the
        // delayed task is the only path to dismissal and to the listener.
        builder.setCancelable(false);
        dialog = builder.create();
    }


    /**
     * 显示弹窗
     *
     * @param resId   图片资源Id
     * @param content 提示内容
     * @param color   提示内容颜色
     */
    public void showPromptDialog(@DrawableRes int resId, String content, @ColorRes int color) {
        // A call made while the dialog is already visible is ignored completely: the content is
        // not replaced and no second timer is queued.
        if (dialog != null && !dialog.isShowing()) {
            imgShow.setImageResource(resId);
            tvPrompt.setText(content);
            // color is a colour resource id, not an ARGB value, so it is resolved through the
            // context's resources first.
            tvPrompt.setTextColor(mContext.getResources().getColor(color));
            dialog.show();

            // The task is posted through the text view, so it runs on the UI thread 2000 ms after
            // show().
            tvPrompt.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 两秒后移除
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (onDialogDismissListener != null) {
                        onDialogDismissListener.onDismiss();
                    }
                }
            }, 2000);
        }
    }


    /**
     * Callback for the moment the prompt closes itself after its two-second display.
     */
    public interface OnDialogDismissListener {
        void onDismiss();
    }

}
