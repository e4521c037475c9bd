/*
 * Mutable UI state for one add-material step: whether the layer list and the material-type filter
 * are shown, the layers loaded and the one picked, the materials picked, their joined text for
 * display, and whether the pick was confirmed. All fields are public and are written directly by
 * callers.
 */
package com.alvivik.road.construction.lib.ui.home.projectmanager.totallyplan.bean;

import com.alvivik.baselib.base.BaseBean;
import com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.bean.ProductMaterialBean;
import com.alvivik.road.construction.lib.ui.query.schedule.bean.StructuralLayerBean;

import java.util.ArrayList;
import java.util.List;

public class AddMaterialBean extends BaseBean {
    /**
     * 是否根据选中的筛选值显示该筛选值对应的结构层列表
     */
    public boolean isStructuralLayerShowRequired;
    /**
     * 是否根据选中的结构层列表显示该结构层的材料类型筛选列表
     */
    public boolean isProductMaterialShowRequired;
    /**
     * 结构层数据
     */
    public List<StructuralLayerBean> structuralLayerBeanList = new ArrayList<>();
    /**
     * 选中的结构层数据
     */
    public StructuralLayerBean selectStructuralLayerBean = null;
    /**
     * 选中的材料数据
     */
    public List<ProductMaterialBean> productMaterialBeanList = new ArrayList<>();
    /**
     * 选中的材料所组成的字符串拼接
     */
    public StringBuilder selectMaterialString = new StringBuilder();
    /**
     * 是否已经点击对号确认添加了
     */
    public boolean isSureAdded;
    /**
     * 筛选结果的显示
     */
    public String showMaterialString;

    /**
     * Every getObjectName override in these beans returns null, so this bean supplies no object
     * name.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
