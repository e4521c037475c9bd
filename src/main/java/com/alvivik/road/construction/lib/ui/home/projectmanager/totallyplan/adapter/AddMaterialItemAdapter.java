/*
 * Shows an editable list of material groups, each row labelled by its 1-based position, where the
 * user picks one structural layer from a picker and several product materials from a multi-select
 * dialog, then confirms or deletes the group. Each AddMaterialBean carries both the choices and
 * the view flags (isSureAdded, isStructuralLayerShowRequired, isProductMaterialShowRequired) that
 * the binding reads and writes. Validation sets a required flag and calls notifyDataSetChanged,
 * and the next bind shows the prompt. Deleting, confirming and choosing a layer are reported by
 * position through OnAddMaterialActionListener.
 */
package com.alvivik.road.construction.lib.ui.home.projectmanager.totallyplan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.baselib.base.BaseAdapter;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.bean.ProductMaterialBean;
import com.alvivik.road.construction.lib.ui.home.projectmanager.totallyplan.bean.AddMaterialBean;
import com.alvivik.road.construction.lib.ui.view.form.FormActionLayout;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;

import java.util.List;

public class AddMaterialItemAdapter extends BaseAdapter<AddMaterialBean> {

    /**
     * Optional host callback; while it is null, delete, confirm and layer-loaded events are
     * dropped silently.
     */
    private OnAddMaterialActionListener onAddMaterialActionListener;

    public void setOnAddMaterialActionListener(OnAddMaterialActionListener onAddMaterialActionListener) {
        this.onAddMaterialActionListener = onAddMaterialActionListener;
    }

    public AddMaterialItemAdapter(Context context, List<AddMaterialBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getItemViewLayoutId(int viewType, Object item) {
        return R.layout.road_item_add_material;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int pos) {
        final AddMaterialBean bean = dataList.get(pos);
        TextView tv_group_name = holder.getView(R.id.tv_group_name);
        tv_group_name.setText("第" + (pos + 1) + "组");

        FormActionLayout formChooseStructuralLayer = holder.getView(R.id.form_choose_structural_layer);
        FormActionLayout formChooseProductMaterial = holder.getView(R.id.form_choose_product_material);
        LinearLayout layoutCzLayout = holder.getView(R.id.lin_cz_layout);

        TextView btnCheckDelete = holder.getView(R.id.btn_check_delete);
        TextView btnCheckConfirm = holder.getView(R.id.btn_check_confirm);

        // The delete/confirm row appears only when there are two or more groups and this group has
        // not been confirmed, so a single group never shows it.
        if (dataList.size() > 1 && !bean.isSureAdded) {
            layoutCzLayout.setVisibility(View.VISIBLE);
        } else {
            layoutCzLayout.setVisibility(View.GONE);
        }

        // A chosen layer clears the required flag here, so once the layer is set a later rebind
        // will not show the prompt again.
        if (bean.selectStructuralLayerBean != null) {
            formChooseStructuralLayer.setShowText(bean.selectStructuralLayerBean.getJiegoucheng());
            bean.isStructuralLayerShowRequired = false;
        } else {
            formChooseStructuralLayer.setShowText("");
            if (bean.isStructuralLayerShowRequired) {
                formChooseStructuralLayer.showInputRequiredPrompt();
            }
        }

        // Rebuilds both strings from the selected flags on every bind, so the display follows
        // changes made in the multi-select dialog.
        if (!bean.productMaterialBeanList.isEmpty()) {
            bean.selectMaterialString = new StringBuilder();
            StringBuilder materialStringBuilder = new StringBuilder();
            for (ProductMaterialBean productMaterialBean : bean.productMaterialBeanList) {
                if (productMaterialBean.isSelected()) {
                    materialStringBuilder.append(productMaterialBean.getCailiaoleixing() + ",");
                    bean.selectMaterialString.append(productMaterialBean.getId());
                }
            }
            // Removes the trailing comma, e.g. "A,B," becomes "A,B"; the emptiness check avoids
            // deleteCharAt(-1) when nothing is selected.
            if (!AppUtil.isEmpty(materialStringBuilder.toString())) {
                materialStringBuilder.deleteCharAt(materialStringBuilder.length() - 1);
            }
            formChooseProductMaterial.setShowText(materialStringBuilder.toString());
            if (AppUtil.isEmpty(materialStringBuilder.toString()) && bean.isProductMaterialShowRequired) {
                formChooseProductMaterial.showInputRequiredPrompt();
            }
            bean.isProductMaterialShowRequired = false;
        } else {
            // With no materials loaded the flag is not reset, so the prompt stays until materials
            // exist.
            formChooseProductMaterial.setShowText("");
            if (bean.isProductMaterialShowRequired) {
                formChooseProductMaterial.showInputRequiredPrompt();
            }
        }
        // Keeps the joined material names exactly as they appear in the form.
        bean.showMaterialString = formChooseProductMaterial.getEditTextContent();


        formChooseStructuralLayer.setOnPickerDialogItemSelectListener(new FormActionLayout.OnPickerDialogItemSelectListener() {
            @Override
            public boolean isNeedShowDialog() {
                // Opening the picker while several groups exist un-confirms this group and
                // rebinds, which brings its delete/confirm row back for editing.
                if (dataList.size() > 1) {
                    bean.isSureAdded = false;
                    notifyDataSetChanged();
                }
                return true;
            }

            @Override
            public void onItemSelect(int options1, int option2, int options3, View v) {
                if (!bean.structuralLayerBeanList.isEmpty()) {
                    // Rejects a layer whose name is already used by another group: a toast is
                    // shown and the row is left unchanged.
                    for (int i = 0; i < dataList.size(); i++) {
                        AddMaterialBean addMaterialBean = dataList.get(i);
                        if (i != pos && addMaterialBean.selectStructuralLayerBean != null &&
                                addMaterialBean.selectStructuralLayerBean.getJiegoucheng().equals(bean.structuralLayerBeanList.get(options1).getJiegoucheng())) {
                            AppUtil.toast(mContext, "请选择不同的结构层");
                            return;
                        }
                    }


                    bean.selectStructuralLayerBean = bean.structuralLayerBeanList.get(options1);
                    // Materials chosen for the earlier layer are dropped, and the host is told
                    // which position needs new data through onLoadingEvent.
                    bean.productMaterialBeanList.clear();
                    formChooseStructuralLayer.setShowText(bean.selectStructuralLayerBean.getJiegoucheng());

                    if (onAddMaterialActionListener != null) {
                        onAddMaterialActionListener.onLoadingEvent(pos);
                    }
                }
            }
        });
        formChooseStructuralLayer.notifyDataSetChanged(bean.structuralLayerBeanList);

        formChooseProductMaterial.setOnMultiSelectDialogListener(new FormActionLayout.OnMultiSelectDialogListener() {
            @Override
            public boolean isNeedShowDialog() {
                if (dataList.size() > 1) {
                    bean.isSureAdded = false;
                    notifyDataSetChanged();
                }
                // The material dialog opens only when a structural layer has been chosen;
                // otherwise the layer prompt is flagged and shown.
                return validateIsSelect(pos, formChooseStructuralLayer);
            }

            @Override
            public void onFinishSelect() {
                // Rebinds so the comma-joined names of the new selection replace the old text.
                notifyDataSetChanged();
            }
        });
        // Raw cast so the bean list fits the multi-select API's list parameter.
        formChooseProductMaterial.notifyMultiDataSetChanged((List) bean.productMaterialBeanList);

        btnCheckDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddMaterialActionListener != null) {
                    onAddMaterialActionListener.onDeleteItem(pos);
                }
            }
        });

        btnCheckConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddMaterialActionListener != null) {
                    // The host's onSureAdd runs only when both a layer and at least one material
                    // are shown in the form.
                    if (validateIsSelect(pos, formChooseStructuralLayer, formChooseProductMaterial)) {
                        onAddMaterialActionListener.onSureAdd(pos);
                    }
                }
            }
        });
    }

    // 验证是否选择结构层
    private boolean validateIsSelect(int pos, FormActionLayout formChooseStructuralLayer) {
        // Checks the form's displayed text, not the bean, and on failure rebinds the whole list so
        // the prompt is drawn.
        if (AppUtil.isEmpty(formChooseStructuralLayer.getEditTextContent())) {
            dataList.get(pos).isStructuralLayerShowRequired = true;
            notifyDataSetChanged();
            return false;
        }
        return true;
    }

    // 验证是否选择结构层、产品材料
    private boolean validateIsSelect(int pos, FormActionLayout formChooseStructuralLayer, FormActionLayout formChooseProductMaterial) {
        if (AppUtil.isEmpty(formChooseStructuralLayer.getEditTextContent())) {
            dataList.get(pos).isStructuralLayerShowRequired = true;
            notifyDataSetChanged();
            return false;
        }

        // Checked only after the layer passes, so at most one required prompt is raised per
        // confirm.
        if (AppUtil.isEmpty(formChooseProductMaterial.getEditTextContent())) {
            dataList.get(pos).isProductMaterialShowRequired = true;
            notifyDataSetChanged();
            return false;
        }

        return true;
    }


    /**
     * Callbacks receive the adapter position that was current when the row was bound.
     */
    public interface OnAddMaterialActionListener {
        void onDeleteItem(int index);

        void onSureAdd(int index);

        void onLoadingEvent(int index);
    }
}
