/*
 * Wraps a Dialog rather than extending it: the constructor copies the choices, inflates the layout
 * and builds one TextView row per choice, and setTitle and setOnClickCommitListener configure it
 * afterwards in chained calls before show. Each row's click handler reads the listener field when
 * tapped, so the listener can be set at any time before the tap.
 */
package com.alvivik.road.construction.lib.view.dialoghelper;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog listing text choices under a title. Tapping a row closes the dialog and hands the row's
 * index and text to the OnClickCommitListener; the 取消 row only closes it.
 */
public class CustomClickDialog {

    private final Dialog dialog;
    private final TextView tvTitle;
    private final LinearLayout itemContainer;
    /**
     * Own copy of the choices: later changes to the caller's list do not reach the dialog; a null
     * list gives a dialog with only 取消.
     */
    private final List<String> itemList = new ArrayList<>();
    private OnClickCommitListener onClickCommitListener;

    public CustomClickDialog(Context context, List<String> items) {
        if (items != null) {
            itemList.addAll(items);
        }
        dialog = new Dialog(context, R.style.RoadAlertViewStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.road_dialog_custom_click, null, false);
        tvTitle = view.findViewById(R.id.tv_click_title);
        itemContainer = view.findViewById(R.id.lin_click_items);
        view.findViewById(R.id.tv_click_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Rows are built once here; the choices cannot change after construction.
        for (int i = 0; i < itemList.size(); i++) {
            itemContainer.addView(createRow(context, i));
        }
        dialog.setContentView(view);
        // Tapping outside closes the dialog without calling the listener.
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * position is final so each row's click handler keeps its own index.
     */
    private View createRow(Context context, final int position) {
        TextView row = new TextView(context);
        row.setText(itemList.get(position));
        row.setTextSize(15);
        row.setTextColor(context.getResources().getColor(R.color.road_dialog_text));
        row.setGravity(Gravity.CENTER);
        int padding = DisplayUtil.dpTopx(context, 12);
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes before calling back, so the listener may open another dialog.
                dialog.dismiss();
                if (onClickCommitListener != null) {
                    onClickCommitListener.onSelectItem(position, itemList.get(position));
                }
            }
        });
        return row;
    }

    public CustomClickDialog setTitle(String title) {
        tvTitle.setText(title);
        // An empty or null title hides the title view instead of leaving a blank line.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CustomClickDialog setOnClickCommitListener(OnClickCommitListener onClickCommitListener) {
        this.onClickCommitListener = onClickCommitListener;
        return this;
    }

    public void show() {
        dialog.show();
    }

    public interface OnClickCommitListener {
        void onSelectItem(int position, String text);
    }
}
