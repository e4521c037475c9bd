/*
 * Vehicle record used as a picker entry; both the picker text and getObjectName return plate. The
 * other fields, such as jiegouceng, cailiaoleixing, driver and thermometerSn, are carried along
 * but not shown by the picker.
 */
package com.alvivik.road.construction.lib.ui.home.temperature.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.alvivik.baselib.base.BaseBean;

/**
 * 车辆选择bean
 */
public class TempItemBean extends BaseBean implements IPickerViewData {
    public String createBy;
    public String createTime;
    public String updateBy;
    public String updateTime;
    public boolean delFlag;
    public String id;
    public Integer projectJiegouchengId;
    public String jiegouceng;
    public String plate;
    /**
     * transportCycle, weight, type and projectJiegouchengId are boxed Integers, so they can be
     * null and must be checked before unboxing.
     */
    public Integer transportCycle;
    public Integer weight;
    public String driver;
    public String cailiaoleixing;
    public String equipNum;
    public String thermometerSn;
    public String projectId;
    public Integer type;
    public String remark;


    @Override
    public String getObjectName() {
        return plate;
    }

    @Override
    public String getPickerViewText() {
        return plate;
    }
}
