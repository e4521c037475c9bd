/*
 * Picker entry built from two type strings, where the first non-empty one becomes the label.
 */
package com.alvivik.road.construction.lib.ui.home.asphalt.mixing.fragment.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.alvivik.baselib.base.BaseBean;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.road.construction.lib.ui.util.StringUtil;

public class MaterialTypeBean extends BaseBean implements IPickerViewData {
    private String hunheliaoleixing;
    private String shuiwenleixing;

    public String getHunheliaoleixing() {
        return hunheliaoleixing;
    }

    public void setHunheliaoleixing(String hunheliaoleixing) {
        this.hunheliaoleixing = hunheliaoleixing;
    }

    public String getShuiwenleixing() {
        return shuiwenleixing;
    }

    public void setShuiwenleixing(String shuiwenleixing) {
        this.shuiwenleixing = shuiwenleixing;
    }

    /**
     * If hunheliaoleixing is empty per AppUtil.isEmpty, the label comes from shuiwenleixing passed
     * through StringUtil.convertStringIfNull. For example, hunheliaoleixing "" with shuiwenleixing
     * "A" shows "A", while hunheliaoleixing "B" shows "B" whatever shuiwenleixing holds.
     */
    @Override
    public String getPickerViewText() {
        return AppUtil.isEmpty(hunheliaoleixing) ? StringUtil.convertStringIfNull(shuiwenleixing) : hunheliaoleixing;
    }

    /**
     * Returns null, so this bean gives no object name.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
