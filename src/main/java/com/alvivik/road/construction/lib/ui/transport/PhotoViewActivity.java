/*
 * Full-screen viewer that decodes an image from the Base64 string in the intent extra "PIC_ADDR"
 * and shows it in a zoomable PhotoView (up to 10x). A tap on the photo closes the screen with a
 * zoom animation. photoView is assigned by PhotoViewActivity_ViewBinding, and onDestroy releases
 * the bitmap.
 */
package com.alvivik.road.construction.lib.ui.transport;

import android.graphics.Bitmap;
import android.view.View;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionActivity;
import com.alvivik.road.construction.lib.ui.util.Base64BitmapUtil;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoViewActivity extends BaseRoadConstructionActivity {
    PhotoView photoView;
    private Bitmap bitmap;

    @Override
    public int getLayoutID() {
        return R.layout.road_activity_photoview;
    }

    @Override
    public void init() {
        // The extra key must match the one the launching screen uses, or the string read here is
        // null.
        bitmap = Base64BitmapUtil.stringtoBitmap(getIntent().getStringExtra("PIC_ADDR"), true);
        photoView.setImageBitmap(bitmap);
        photoView.setZoomable(true);//设置可缩放
        photoView.setMaximumScale(10);//设置最大缩放比例
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float v, float v1) {
                finish();
                // Called right after finish() so that this pair of animations replaces the default
                // exit transition.
                overridePendingTransition(com.alvivik.baselib.R.anim.zoomin,com.alvivik.baselib.R.anim.zoomout);
            }
        });


    }

    @Override
    public boolean isNeedFullScreen() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops both the field and the view's reference so the decoded bitmap can be garbage
        // collected.
        bitmap = null;
        photoView.setImageBitmap(null);
    }

    @Override
    protected void afterReloginAction(List<Integer> list) {

    }

    /**
     * Left empty; the screen is full screen and shows no toolbar.
     */
    @Override
    protected void initToolbar() {

    }
}
