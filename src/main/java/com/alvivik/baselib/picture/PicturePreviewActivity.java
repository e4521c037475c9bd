/*
 * Full-screen gallery for a list of image addresses. actionStart packs the list and the starting
 * index into the Intent, and onCreate reads them back, corrects an out-of-range index and fills a
 * ViewPager. Each page creates its own zoomable PhotoView, which Glide loads and which closes the
 * gallery when tapped. A text indicator follows the selected page.
 */
package com.alvivik.baselib.picture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvivik.baselib.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片预览：左右滑动浏览调用方传入的图片（网络地址或本地路径），可缩放，点击图片关闭
 */
public class PicturePreviewActivity extends AppCompatActivity {

    /**
     * Intent keys written by actionStart and read in onCreate.
     */
    public static final String EXTRA_IMG_LIST = "img_list";
    public static final String EXTRA_POSITION = "position";

    private ViewPager viewPager;
    private TextView tvIndicator;
    /**
     * Filled once in onCreate and read by the pager adapter and the indicator.
     */
    private final List<String> imgList = new ArrayList<>();

    /**
     * 打开图片预览
     *
     * @param context  上下文
     * @param imgList  图片地址列表
     * @param position 首先显示的图片位置
     */
    public static void actionStart(Context context, List<String> imgList, int position) {
        Intent intent = new Intent(context, PicturePreviewActivity.class);
        // The list is copied into an ArrayList because the Intent extra requires that type; a null
        // list becomes an empty one.
        intent.putStringArrayListExtra(EXTRA_IMG_LIST, imgList == null ? new ArrayList<String>() : new ArrayList<>(imgList));
        intent.putExtra(EXTRA_POSITION, position);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // The zoom transition is applied only when an Activity does the starting.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_preview);
        viewPager = (ViewPager) findViewById(R.id.picture_view_pager);
        tvIndicator = (TextView) findViewById(R.id.picture_indicator);

        List<String> list = getIntent().getStringArrayListExtra(EXTRA_IMG_LIST);
        if (list != null) {
            imgList.addAll(list);
        }
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        // An index outside the list falls back to the first picture; for example, index 7 with 5
        // pictures opens picture 1. With an empty list the index is always 0.
        if (position < 0 || position >= imgList.size()) {
            position = 0;
        }

        viewPager.setAdapter(new PicturePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // Shown without the scroll animation.
        viewPager.setCurrentItem(position, false);
        // Set by hand because onPageSelected does not fire when the starting page is already page
        // 0.
        showIndicator(position);
    }

    private void showIndicator(int position) {
        if (imgList.isEmpty()) {
            tvIndicator.setText("0/0");
        } else {
            // Shown as one-based; for example, index 2 of 5 pictures shows "3/5".
            tvIndicator.setText((position + 1) + "/" + imgList.size());
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The same zoom transition also runs when the gallery closes.
        overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
    }

    private class PicturePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imgList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself, so a page matches its object by
            // identity.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A new PhotoView is built for every page the ViewPager asks for; destroyItem removes
            // it again.
            PhotoView photoView = new PhotoView(container.getContext());
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    finish();
                }
            });
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Glide is tied to this activity, so its loads follow the activity's lifecycle.
            Glide.with(PicturePreviewActivity.this).load(imgList.get(position)).into(photoView);
            return photoView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
