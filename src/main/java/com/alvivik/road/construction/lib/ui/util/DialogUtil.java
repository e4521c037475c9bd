/*
 * Builder only collects settings, and build hands it to the private constructor, which applies
 * them once. The constructor sets the content view if one was inflated and sets the outside-touch
 * rule. It then centres the window and changes its width and height only where a positive pixel
 * size was set.
 */
package com.alvivik.road.construction.lib.ui.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alvivik.baselib.util.DisplayUtil;

/**
 * 自定义布局的对话框，由Builder设置样式、布局、宽高(dp)以及点击外部是否关闭
 */
public class DialogUtil extends Dialog {

    /**
     * With the default resStyle of 0, Dialog uses the context's default dialog theme.
     */
    private DialogUtil(Builder builder) {
        super(builder.context, builder.resStyle);
        if (builder.view != null) {
            setContentView(builder.view);
        }
        setCanceledOnTouchOutside(builder.cancelTouchout);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            // A size never set stays 0 and keeps the window's own size. Sizes are converted from
            // dp when set, so these are pixels.
            if (builder.width > 0) {
                params.width = builder.width;
            }
            if (builder.height > 0) {
                params.height = builder.height;
            }
            window.setAttributes(params);
        }
    }

    public static final class Builder {
        private final Context context;
        private int resStyle = 0;
        private View view;
        private int width;
        private int height;
        /**
         * Outside taps close the dialog unless cancelTouchout(false) is called.
         */
        private boolean cancelTouchout = true;

        public Builder(Context context) {
            this.context = context;
        }

        /** 对话框样式 */
        public Builder style(int resStyle) {
            this.resStyle = resStyle;
            return this;
        }

        /** 对话框布局 */
        public Builder view(int layoutId) {
            // The layout is inflated at once and with no parent, so the root's layout_ attributes
            // are not applied. A second call replaces the first view.
            this.view = LayoutInflater.from(context).inflate(layoutId, null);
            return this;
        }

        /** 高度(dp) */
        public Builder heightdp(int dp) {
            this.height = DisplayUtil.dpTopx(context, dp);
            return this;
        }

        /** 宽度(dp) */
        public Builder widthdp(int dp) {
            this.width = DisplayUtil.dpTopx(context, dp);
            return this;
        }

        /** 点击对话框外部是否关闭 */
        public Builder cancelTouchout(boolean cancel) {
            this.cancelTouchout = cancel;
            return this;
        }

        public DialogUtil build() {
            return new DialogUtil(this);
        }
    }
}
