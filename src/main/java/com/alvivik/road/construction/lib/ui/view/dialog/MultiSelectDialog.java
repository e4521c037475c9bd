/*
 * Builds and shows a bottom dialog with a vertical list of MultiSelectBean items that the user can
 * toggle, plus a finish button. create must run before showDialog, which does nothing while no
 * dialog exists, and create builds the dialog only once. The dialog's list is one instance shared
 * with its adapter, so notifyDataSetChanged replaces its contents in place and the adapter sees
 * them. Selections live in the beans' flags: taps toggle them, finish leaves them as they are and
 * only tells the listener, and neednotifyDataSetChanged clears them all.
 */
package com.alvivik.road.construction.lib.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alvivik.baselib.util.UIUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.superrecycleview.superlibrary.utils.DimenUtil;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectDialog {
    private Dialog mDialog;
    private FormActionLayout.OnMultiSelectDialogListener onMultiSelectDialogListener;

    private List<MultiSelectBean> list = new ArrayList<>();
    private MultiSelectAdapter multiSelectAdapter;

    public void create(Context context) {
        // Later calls, even with another context, keep the first dialog.
        if (mDialog == null) {

            View view = View.inflate(context, R.layout.road_layout_multi_select, null);
            mDialog = new Dialog(context, com.bigkoo.pickerview.R.style.custom_dialog2);
            if (view != null) {
                mDialog.setCancelable(true);
                mDialog.setContentView(view);
                if (mDialog != null) {

                    // Width is the screen width less 30dp and height is a third of the screen. On
                    // a 1080 by 1920px screen where 30dp is 90px, this gives 990 by 640px, with
                    // the 15dp side margins taking up the rest of the width.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            UIUtil.getScreenWidth(context) - DimenUtil.dip2px(context, 30), UIUtil.getScreenHeight(context) /3, Gravity.BOTTOM
                    );
                    params.leftMargin = DimenUtil.dip2px(context, 15);
                    params.rightMargin =  DimenUtil.dip2px(context, 15);
                    params.bottomMargin = DimenUtil.dip2px(context, 10);

                    view.setLayoutParams(params);
                    Window window = mDialog.getWindow();
                    if (window != null) {
                        window.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);
                        window.setGravity(Gravity.BOTTOM);

                    }
                }

                SuperRecyclerView recyclerView = (SuperRecyclerView) view.findViewById(R.id.dialog_srecycleview);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);

                // The adapter holds this same list object, which is why later updates clear and
                // refill it rather than replacing the field.
                multiSelectAdapter = new MultiSelectAdapter(context, list);
                recyclerView.setAdapter(multiSelectAdapter);
                recyclerView.setRefreshEnabled(false);
                recyclerView.setLoadMoreEnabled(false);

                multiSelectAdapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The click position is one above the list index, so position 3 toggles
                        // the item at index 2.
                        list.get(position - 1).setSelected(!list.get(position - 1).isSelected());
                        multiSelectAdapter.notifyDataSetChanged();
                    }
                });

                TextView btnDialogFinish = (TextView) view.findViewById(R.id.tv_dialog_finish);

                btnDialogFinish.setText("确定");

                btnDialogFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onMultiSelectDialogListener != null) {
                            onMultiSelectDialogListener.onFinishSelect();
                        }

                        // The dialog closes after the listener runs, and the selected flags stay
                        // set for the next show.
                        mDialog.dismiss();
                    }
                });
            }
        }
    }

    public FormActionLayout.OnMultiSelectDialogListener getOnMultiSelectDialogListener() {
        return onMultiSelectDialogListener;
    }

    public boolean isEmptyList() {
        return list == null || list.isEmpty();
    }

    public void setOnMultiSelectDialogListener(FormActionLayout.OnMultiSelectDialogListener onMultiSelectDialogListener) {
        this.onMultiSelectDialogListener = onMultiSelectDialogListener;
    }

    public void notifyDataSetChanged(List<MultiSelectBean> subTypeList) {
        // A null argument makes addAll throw after the list has already been cleared.
        list.clear();
        list.addAll(subTypeList);
        // Before create the adapter is null; the data is kept here and shown once create builds
        // the adapter over this list.
        if (multiSelectAdapter != null) {
            multiSelectAdapter.notifyDataSetChanged();
        }
    }

    public void showDialog() {

        if (mDialog != null && !mDialog.isShowing()) {

            mDialog.show();
        }

    }

    /**
     * Unselects every item and redraws; an empty list is left alone without a refresh.
     */
    public void neednotifyDataSetChanged() {
        if (!isEmptyList()) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelected(false);
            }
            if (multiSelectAdapter != null) {
                multiSelectAdapter.notifyDataSetChanged();
            }
        }
    }
}
