/*
 * Builds and shows a bottom dialog listing MultiSelectBean items, where a tap picks exactly one
 * item. create must run before showDialog, which does nothing without a dialog, and create builds
 * the dialog only once. The list is shared with its adapter and refilled in place by
 * notifyDataSetChanged. A tap marks the chosen item selected and every other item unselected,
 * redraws, dismisses the dialog and then reports the index to the listener. Unlike the
 * multi-select dialog, the content view keeps the layout's own size.
 */
package com.alvivik.road.construction.lib.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SingleSelectDialog {
    private Dialog mDialog;
    private FormActionLayout.OnSingleDialogListener onSingleDialogListener;

    private List<MultiSelectBean> list = new ArrayList<>();
    private SingleAdapter singleAdapter;

    public void create(Context context) {
        if (mDialog == null) {

            View view = View.inflate(context, R.layout.road_layout_multi_select, null);
            mDialog = new Dialog(context, com.bigkoo.pickerview.R.style.custom_dialog2);
            if (view != null) {
                mDialog.setCancelable(true);
                mDialog.setContentView(view);

                Window window = mDialog.getWindow();
                if (window != null) {
                    window.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);
                    window.setGravity(Gravity.BOTTOM);

                }

                SuperRecyclerView recyclerView = (SuperRecyclerView) view.findViewById(R.id.dialog_srecycleview);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);

                singleAdapter = new SingleAdapter(context, list);
                recyclerView.setAdapter(singleAdapter);
                recyclerView.setRefreshEnabled(false);
                recyclerView.setLoadMoreEnabled(false);


                singleAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                // The click position is one above the list index: position 2
                                // selects index 1 and clears the rest, while position 0 matches no
                                // index and clears every item.
                                if (i == position - 1) {
                                    list.get(i).setSelected(true);

                                } else {
                                    list.get(i).setSelected(false);
                                }
                            }
                        }
                        // Redrawn before dismissing so the marks are current on the next show.
                        singleAdapter.notifyDataSetChanged();
                        mDialog.dismiss();
                        if (onSingleDialogListener != null) {
                            // The listener gets the list index (position minus one) and the
                            // clicked row view; it runs after dismiss has been called.
                            onSingleDialogListener.onItemSelect(position - 1, view);
                        }
                    }
                });

                TextView btnDialogFinish = (TextView) view.findViewById(R.id.tv_dialog_finish);

                // The finish button only closes the dialog; it neither changes selections nor
                // calls the listener.
                btnDialogFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });
            }
        }
    }

    public FormActionLayout.OnSingleDialogListener getOnSingleDialogListener() {
        return onSingleDialogListener;
    }

    public void setOnSingleDialogListener(FormActionLayout.OnSingleDialogListener onSingleDialogListener) {
        this.onSingleDialogListener = onSingleDialogListener;
    }

    public boolean isEmptyList() {
        return list == null || list.isEmpty();
    }

    public void notifyDataSetChanged(List<MultiSelectBean> subTypeList) {
        // Cleared and refilled rather than reassigned, since the adapter holds this list object; a
        // null argument throws after the clear.
        list.clear();
        list.addAll(subTypeList);
        if (singleAdapter != null) {
            singleAdapter.notifyDataSetChanged();
        }
    }

    public void showDialog() {

        if (mDialog != null && !mDialog.isShowing()) {

            mDialog.show();

        }


    }

    /**
     * Clears every selection and redraws; an empty list is skipped, and before create only the
     * flags change.
     */
    public void neednotifyDataSetChanged() {
        if (!isEmptyList()) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelected(false);
            }
            if (singleAdapter != null) {
                singleAdapter.notifyDataSetChanged();
            }
        }
    }
}
