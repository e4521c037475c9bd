/*
 * Builds its content once in the constructor; setMessage and setOnClickBottomListener return the
 * dialog so they chain before show. The listener is read at click time, so it can be set or
 * replaced while the dialog is open.
 */
package com.alvivik.road.construction.lib.view.dialoghelper;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;

/**
 * Question dialog with a message and the buttons 取消 / 确定. Either button closes the dialog and
 * then calls onNegativeClick or onPositiveClick.
 */
public class CustomMsgDialog extends Dialog {

    private final TextView tvMessage;
    /**
     * May stay null; the buttons then only close the dialog.
     */
    private OnClickBottomListener onClickBottomListener;

    public CustomMsgDialog(Context context) {
        super(context, R.style.RoadAlertViewStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.road_dialog_custom_msg, null, false);
        tvMessage = view.findViewById(R.id.tv_msg_message);
        view.findViewById(R.id.tv_msg_negative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, so the callback can show another dialog.
                dismiss();
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegativeClick();
                }
            }
        });
        view.findViewById(R.id.tv_msg_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        setContentView(view);
        // Closing by an outside touch calls neither callback.
        setCanceledOnTouchOutside(true);
    }

    /**
     * Sets the text only; nothing appears until show() is called.
     */
    public CustomMsgDialog setMessage(String message) {
        tvMessage.setText(message);
        return this;
    }

    public CustomMsgDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegativeClick();
    }
}
