/*
 * Models one fixed option for popup lists and wheel pickers, pairing a display name with an id.
 * The same fixedName is returned by getObjectName and getPickerViewText, so the popup and the
 * picker show an identical label. Static constants hold the shared option values, such as up/down
 * direction, yes/no/other and gun or ball camera type.
 */
package com.alvivik.road.construction.lib.ui.home.projectmanager.dailyplan.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.alvivik.road.construction.lib.ui.view.popup.PopupItemBean;

/**
 * <p>
 * desc: 选择计划方案弹窗item数据实体
 */
public class FixedPopupItemBean extends PopupItemBean implements IPickerViewData {

    public static final String ITEM_NAME_UP = "上行";
    public static final String ITEM_NAME_DOWN = "下行";

    public static final String ITEM_YES = "是";
    public static final String ITEM_NO = "否";
    public static final String ITEM_OTHER = "其他";

    public static final String ITEM_GUN_DEVICE = "枪机";
    public static final String ITEM_BALL_DEVICE = "球机";

    public static final String ITEM_BHZ = "1";
    public static final String ITEM_TP = "2";
    public static final String ITEM_YL = "3";

    private String fixedName;

    private String id;

    public String getFixedName() {
        return fixedName;
    }

    public void setFixedName(String fixedName) {
        this.fixedName = fixedName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getObjectName() {
        return fixedName;
    }

    /**
     * Supplies the text the pickerview library draws for this option on the wheel.
     */
    @Override
    public String getPickerViewText() {
        return fixedName;
    }
}
