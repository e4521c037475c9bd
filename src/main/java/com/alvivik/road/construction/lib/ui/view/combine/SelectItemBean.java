/*
 * A plain data holder for one selectable entry: an id, a display name, a road name string, a
 * select flag, arrays of request ids and chart views, and a few extra flags and names. Through
 * IPickerViewData it gives picker views its display name. SelectItemAdapter reads the same name as
 * radio text and the select flag as the checked state.
 */
package com.alvivik.road.construction.lib.ui.view.combine;

import android.view.View;

import com.contrarywind.interfaces.IPickerViewData;
import com.alvivik.baselib.base.BaseBean;

public class SelectItemBean extends BaseBean implements IPickerViewData {

    //标段id
    private String id;
    private String itemName;
    //公路名称
    private String itemNameStr;

    private boolean isSelect;
    //展示图表需要请求的接口数
    private int[] requestIds;
    private View[] showChartViews;
    private boolean isShowChartTitle;

    private String extraName;

    private boolean isWork;

    private String moduleName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemNameStr() {
        return itemNameStr;
    }

    public void setItemNameStr(String itemNameStr) {
        this.itemNameStr = itemNameStr;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int[] getRequestIds() {
        return requestIds;
    }

    /**
     * Stores the caller's array itself, so later changes to that array show through this bean; the
     * chart views setter works the same way.
     */
    public void setRequestIds(int requestIds[]) {
        this.requestIds = requestIds;
    }

    public View[] getShowChartViews() {
        return showChartViews;
    }

    public void setShowChartViews(View[] showChartViews) {
        this.showChartViews = showChartViews;
    }

    public boolean isShowChartTitle() {
        return isShowChartTitle;
    }

    public void setShowChartTitle(boolean showChartTitle) {
        isShowChartTitle = showChartTitle;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getExtraName() {
        return extraName;
    }

    public void setExtraName(String extraName) {
        this.extraName = extraName;
    }

    public boolean isWork() {
        return isWork;
    }

    public void setWork(boolean work) {
        isWork = work;
    }

    @Override
    public String getPickerViewText() {

        // The picker shows itemName, not itemNameStr.
        return itemName;
    }

    @Override
    public String getObjectName() {
        // Always null here, so callers that ask this type for an object name get nothing.
        return null;
    }
}
