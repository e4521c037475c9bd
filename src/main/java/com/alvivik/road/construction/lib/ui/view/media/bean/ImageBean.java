/*
 * Plain data holder for one media item: an image address, a display flag and a local video path,
 * each read and written through getters and setters with no checks.
 */
package com.alvivik.road.construction.lib.ui.view.media.bean;

import com.alvivik.baselib.base.BaseBean;

public class ImageBean extends BaseBean {
    //图片
    private String imgUrl;

    //是否显示简图
    private boolean isShowPic;

    //本地视频路径
    private String localVideoUrl;

    public ImageBean() {
    }

    /**
     * This constructor leaves localVideoUrl null until setLocalVideoUrl is called.
     */
    public ImageBean(String imgUrl, boolean isShowPic) {
        this.imgUrl = imgUrl;
        this.isShowPic = isShowPic;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isShowPic() {
        return isShowPic;
    }

    public void setShowPic(boolean showPic) {
        isShowPic = showPic;
    }

    public String getLocalVideoUrl() {
        return localVideoUrl;
    }

    public void setLocalVideoUrl(String localVideoUrl) {
        this.localVideoUrl = localVideoUrl;
    }

    /**
     * Returns null, so this bean supplies no object name to BaseBean callers.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
