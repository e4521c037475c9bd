/*
 * Banner image loader that casts each path to a String and loads it with Glide, showing the
 * default_bg mipmap while loading and in place of any image that fails to load.
 */
package com.alvivik.road.construction.lib.view;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alvivik.road.construction.lib.R;
import com.youth.banner.loader.ImageLoader;

public class BannerStringImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load((String) path).placeholder(R.mipmap.default_bg).error(R.mipmap.default_bg).into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        return super.createImageView(context);
    }
}
