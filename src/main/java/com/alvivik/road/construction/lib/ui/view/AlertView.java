/*
 * Builds a themed Android Dialog from stored texts and listeners. The Builder's setters only store
 * values. create() inflates a fresh layout, fills or hides each part, and wires both buttons
 * through bindButton. Nothing appears until the caller calls show() on the returned dialog. Each
 * create() call makes a new, independent dialog from the builder's current values.
 */
package com.alvivik.road.construction.lib.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;

/**
 * The app's confirm dialog: an optional title, a message and one or two buttons (negative left,
 * positive right), each with an optional text colour such as "#000000". A button closes the dialog
 * and then calls its listener with {@link DialogInterface#BUTTON_NEGATIVE} or
 * {@link DialogInterface#BUTTON_POSITIVE}. Built with {@link Builder}.
 */
public class AlertView extends Dialog {

    /**
     * Private, so dialogs come only from Builder.create(); the RoadAlertViewStyle theme gives
     * every alert the same window look.
     */
    private AlertView(Context context) {
        super(context, R.style.RoadAlertViewStyle);
    }

    /**
     * Holds the settings between setter calls; a button whose text stays null is left out of the
     * dialog.
     */
    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        /**
         * True by default, so the back key and outside taps close the dialog unless
         * setCancelable(false) is called.
         */
        private boolean cancelable = true;
        private String negativeText;
        private String negativeColor;
        private DialogInterface.OnClickListener negativeListener;
        private String positiveText;
        private String positiveColor;
        private DialogInterface.OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            // A null colour keeps the button's text colour from the layout.
            return setNegativeButton(text, null, listener);
        }

        public Builder setNegativeButton(String text, String color, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeColor = color;
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            return setPositiveButton(text, null, listener);
        }

        public Builder setPositiveButton(String text, String color, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveColor = color;
            this.positiveListener = listener;
            return this;
        }

        public AlertView create() {
            final AlertView dialog = new AlertView(context);
            View view = LayoutInflater.from(context).inflate(R.layout.road_dialog_alert_view, null, false);
            TextView tvTitle = view.findViewById(R.id.tv_alert_title);
            TextView tvMessage = view.findViewById(R.id.tv_alert_message);
            TextView tvNegative = view.findViewById(R.id.tv_alert_negative);
            TextView tvPositive = view.findViewById(R.id.tv_alert_positive);
            View divider = view.findViewById(R.id.view_alert_button_divider);

            // An empty or null title removes the title view entirely, so the message moves up
            // instead of leaving a blank line.
            if (TextUtils.isEmpty(title)) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setText(title);
            }
            tvMessage.setText(message);
            bindButton(dialog, tvNegative, negativeText, negativeColor, negativeListener, BUTTON_NEGATIVE);
            bindButton(dialog, tvPositive, positiveText, positiveColor, positiveListener, BUTTON_POSITIVE);
            // The line between the buttons is kept only when both buttons have text; with one
            // button or none it is removed.
            divider.setVisibility(negativeText != null && positiveText != null ? View.VISIBLE : View.GONE);

            dialog.setContentView(view);
            // The cancelable flag also governs outside touches, so a non-cancelable alert can only
            // be closed through its buttons.
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            return dialog;
        }

        /**
         * Fills one button; which is passed unchanged to the listener, so one listener can tell
         * the two buttons apart.
         */
        private void bindButton(final AlertView dialog, TextView button, String text, String color,
                                final DialogInterface.OnClickListener listener, final int which) {
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
            // colour must look like "#RRGGBB" or be a colour name it knows.
            if (!TextUtils.isEmpty(color)) {
                button.setTextColor(Color.parseColor(color));
            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the listener runs, so the listener always
                    // finds it closed; with a null listener the button only closes the dialog.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                }
            });
        }
    }
}
