/*
 * Shows a bottom-anchored dialog with three choices (gallery, take photo and record video) and
 * reports the pick through a listener. The dialog is built once, on the first showAddPictureDialog
 * call, and then reused. Each later call toggles it, dismissing it if it is showing and showing it
 * otherwise. Every choice calls its listener method when a listener is present, and then dismisses
 * the dialog.
 */
package com.alvivik.road.construction.lib.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.road.construction.lib.R;

public class BottomSelectDialogHelper {
    private Context mContext;
    private Dialog bottomDialog = null;

    public BottomSelectDialogHelper(Context context) {
        mContext = context;
    }

    public void showAddPictureDialog(final OnDialogItemClickListener onDialogItemClickListener) {
        // The click handlers below capture the listener given on this first call; listeners passed
        // on later calls are not used.
        if (null == bottomDialog) {
            bottomDialog = new Dialog(mContext, R.style.BottomDialog);

            LayoutInflater inflater = LayoutInflater.from(mContext);
            View v = inflater.inflate(R.layout.dialog_content, null);

            TextView mTvSelectPicture = (TextView) v.findViewById(R.id.tv_gallery);
            TextView mTvTakePhoto = (TextView) v.findViewById(R.id.tv_take_photo);
            TextView mTvRecorderVideo = (TextView) v.findViewById(R.id.tv_record_video);

            mTvSelectPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onDialogItemClickListener) {
                        onDialogItemClickListener.onSelectPicture();
                    }
                    dismissDialog();

                }
            });
            mTvTakePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onDialogItemClickListener) {
                        onDialogItemClickListener.onTakePhoto();
                    }
                    dismissDialog();

                }
            });
            mTvRecorderVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onDialogItemClickListener) {
                        onDialogItemClickListener.recordVideo();
                    }
                    dismissDialog();

                }
            });
            bottomDialog.setContentView(v);
            bottomDialog.setCanceledOnTouchOutside(true);
            // 获取布局参数
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();

            Resources resources = mContext.getResources(); //这里是获取资源
            DisplayMetrics dm = resources.getDisplayMetrics(); //获取屏幕分辨率
            // Width is the screen width less 16dp in pixels; if 16dp converts to 48px, a 1080px
            // screen gives 1032px.
            lp.width = dm.widthPixels - DisplayUtil.dpTopx(mContext, 16);
            lp.bottomMargin = DisplayUtil.dpTopx(mContext, 8);
            // Applies the width and margin. The params being edited exist only because
            // setContentView has already placed the view in the dialog's frame; the view was
            // inflated without a root and had none before.
            v.setLayoutParams(lp);

            bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
            bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        }

        if (bottomDialog.isShowing()) {
            bottomDialog.dismiss();

        } else {
            bottomDialog.show();
        }
    }

    private void dismissDialog() {
        // Guards against a dialog that was never built or is already hidden.
        if (null != bottomDialog && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        }
    }

    /**
     * Each method matches one dialog option and is called before the dialog dismisses.
     */
    public interface OnDialogItemClickListener {
        void onSelectPicture();

        void onTakePhoto();

        void recordVideo();
    }
}
