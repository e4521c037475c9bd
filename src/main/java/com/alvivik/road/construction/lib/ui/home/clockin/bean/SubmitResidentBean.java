/*
 * Carries a submission made of project and supplier ids, a text content, the submitting user's id
 * and a list of images. Each image pairs a picture URL and its own content with a site sign id.
 * Every field is public and set directly, with no accessors.
 */
package com.alvivik.road.construction.lib.ui.home.clockin.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class SubmitResidentBean  extends BaseBean {

    /**
     * projectId : string
     * liqingSupplierId : string
     * imagesList : [{"asphaltSiteSignId":"string","picUrl":"string","content":"string"}]
     * content : string
     */
    public String projectId;
    public String liqingSupplierId;
    public String content;
    /**
     * This field is not listed in the field comment above.
     */
    public String submitUserId;
    public List<UploadImgBean> imagesList;

    public static class UploadImgBean extends BaseBean{
        /**
         * asphaltSiteSignId : string
         * picUrl : string
         * content : string
         */

        public String asphaltSiteSignId;
        public String picUrl;
        public String content;

        @Override
        public String getObjectName() {
            return null;
        }


    }

    @Override
    public String getObjectName() {
        return null;
    }
}
