/*
 * Shows a list of editable check items, one row per CheckItemBean, each with type, project,
 * environment and value fields. convert fills a row from its bean and locks rows that are
 * confirmed. The confirm button passes the row's position and current field texts to the
 * registered ConfirmClicklistener. Taps on the four field rows and on the delete button go to the
 * library's item-child click listener for the host to handle.
 */
package com.alvivik.road.construction.lib.ui.home.transportcheckin.adapter;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.clockin.PointLengthFilter;
import com.alvivik.road.construction.lib.ui.home.transportcheckin.bean.CheckItemBean;
import com.alvivik.road.construction.lib.ui.view.NoInterceptEventEditText;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class AddCheckItemAdapter extends BaseAdapter<CheckItemBean> {

    /**
     * Optional; while it is null, confirm taps do nothing.
     */
    private ConfirmClicklistener confrimClickListener;


    public AddCheckItemAdapter(Context cxt, List<CheckItemBean> list) {
        super(cxt, list);
    }

    @Override
    protected int getItemViewLayoutId(int viewType, Object item) {
        return R.layout.road_item_add_check_item;
    }

    public void setConfrimClickListener(ConfirmClicklistener confrimClickListener) {
        this.confrimClickListener = confrimClickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item, final int position) {

        // The child click listeners are set again on every bind, because row views are reused
        // between positions.
        holder.setOnClickListener(R.id.lin_check_type, new SuperBaseAdapter.OnItemChildClickListener());
        holder.setOnClickListener(R.id.lin_check_pro, new SuperBaseAdapter.OnItemChildClickListener());
        holder.setOnClickListener(R.id.lin_check_env, new SuperBaseAdapter.OnItemChildClickListener());
        holder.setOnClickListener(R.id.lin_check_value, new SuperBaseAdapter.OnItemChildClickListener());
        holder.setOnClickListener(R.id.btn_check_delete, new SuperBaseAdapter.OnItemChildClickListener());

        TextView btnConfirm = holder.getView(R.id.btn_check_confirm);
        LinearLayout linCz = holder.getView(R.id.lin_cz_layout);
        final NoInterceptEventEditText editType = holder.getView(R.id.edit_check_type);
        final NoInterceptEventEditText editPro = holder.getView(R.id.edit_check_pro);
        final NoInterceptEventEditText editEnv = holder.getView(R.id.edit_check_env);
        final NoInterceptEventEditText editVue = holder.getView(R.id.edit_check_value);
        // A new filter is built on each bind, with decimal digits set to 1, and it replaces any
        // filters the value field already had.
        PointLengthFilter pointLengthFilter = new PointLengthFilter();
        pointLengthFilter.setDecimaldigits(1);
        editVue.setFilters(new InputFilter[]{pointLengthFilter});

        CheckItemBean checkItemBean = dataList.get(position);
        if (checkItemBean != null) {
            // Empty defaults stop a missing picker choice from showing text left over from a
            // reused row.
            String checkType = "";
            String checkPro = "";
            String checkEnv = "";
            if (checkItemBean.getCheckType() != null) {
                checkType = checkItemBean.getCheckType().getPickerViewText();
            }
            if (checkItemBean.getCheckPname() != null) {
                checkPro = checkItemBean.getCheckPname().getPickerViewText();
            }
            if (checkItemBean.getCheckEnv() != null) {
                checkEnv =checkItemBean.getCheckEnv().getPickerViewText();
            }
            editType.setText(checkType);
            editPro.setText(checkPro);
            editEnv.setText(checkEnv);
            editVue.setText(checkItemBean.getCheckValue());
            // Puts the cursor after the last character of a non-empty value.
            if (!TextUtils.isEmpty(checkItemBean.getCheckValue())) {
                editVue.setSelection(checkItemBean.getCheckValue().length());
            }
            // A confirmed row gets its value field disabled and its action layout hidden. An
            // unconfirmed row has both restored, because a reused view may come from a confirmed
            // row.
            if (checkItemBean.isConfirm()) {
                editVue.setInterceptEvent(false);
                editVue.setEnabled(false);
                linCz.setVisibility(View.GONE);
            } else {
                editVue.setInterceptEvent(true);
                editVue.setEnabled(true);
                linCz.setVisibility(View.VISIBLE);
            }
        } else {
            // A null item clears all four fields and unlocks the row, treating it as a new,
            // unconfirmed entry.
            editVue.setInterceptEvent(true);
            editVue.setEnabled(true);
            editType.setText("");
            editPro.setText("");
            editEnv.setText("");
            editVue.setText("");
            linCz.setVisibility(View.VISIBLE);
        }

        // The listener reads the fields' current text, not the bean, so typed edits not yet stored
        // in the bean are passed on. The position used is the one captured at this bind.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confrimClickListener != null) {
                    confrimClickListener.confirmClick(position, v, editType.getText().toString(), editPro.getText().toString(), editEnv.getText().toString(), editVue.getText().toString());
                }
            }
        });

    }


    /**
     * Receives a row's position, the clicked view and the four field texts as they stand at the
     * moment of the tap.
     */
    public interface ConfirmClicklistener {
        public void confirmClick(int position, View view, String editType, String editPro, String editEnv, String editVue);
    }
}
