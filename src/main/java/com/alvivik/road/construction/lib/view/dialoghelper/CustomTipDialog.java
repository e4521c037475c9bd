/*
 * show() arms a two-second timer on the main looper; the timer and the 确定 button both go through
 * close(), which cancels the timer, dismisses if still showing and calls the listener unless it
 * already did for this showing.
 */
package com.alvivik.road.construction.lib.view.dialoghelper;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;

/**
 * Notice dialog with a message and a 确定 button that also closes by itself after two seconds.
 * However it closes, onPositiveClick of the timer listener is called once.
 */
public class CustomTipDialog extends Dialog {

    private static final long AUTO_DISMISS_MILLIS = 2000;

    /**
     * Main-looper handler, so the timer runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView tvMessage;
    private OnTimerListener onTimerListener;
    /**
     * Guards the single callback per showing; show() clears it.
     */
    private boolean notified;

    private final Runnable autoDismiss = new Runnable() {
        @Override
        public void run() {
            close();
        }
    };

    public CustomTipDialog(Context context) {
        super(context, R.style.RoadAlertViewStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.road_dialog_custom_tip, null, false);
        tvMessage = view.findViewById(R.id.tv_tip_message);
        view.findViewById(R.id.tv_tip_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        setContentView(view);
        // An outside touch dismisses without close(); the pending timer then still runs close(),
        // which skips dismiss and calls the listener up to two seconds later.
        setCanceledOnTouchOutside(true);
    }

    public CustomTipDialog setMessage(String message) {
        tvMessage.setText(message);
        return this;
    }

    public CustomTipDialog setOnTimerListener(OnTimerListener onTimerListener) {
        this.onTimerListener = onTimerListener;
        return this;
    }

    @Override
    public void show() {
        super.show();
        notified = false;
        // Removing first keeps a second show() from leaving two timers pending.
        handler.removeCallbacks(autoDismiss);
        handler.postDelayed(autoDismiss, AUTO_DISMISS_MILLIS);
    }

    private void close() {
        // Cancels the timer so a button tap is not followed by a second close.
        handler.removeCallbacks(autoDismiss);
        if (isShowing()) {
            dismiss();
        }
        if (!notified) {
            notified = true;
            if (onTimerListener != null) {
                onTimerListener.onPositiveClick();
            }
        }
    }

    public interface OnTimerListener {
        void onPositiveClick();
    }
}
