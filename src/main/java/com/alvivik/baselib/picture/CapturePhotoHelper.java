/*
 * Starts a photo capture or an album pick through a page's TakePhoto, after first setting
 * compression and cropping for that call. Each call rewrites both settings, so nothing carries
 * over between calls on the same TakePhoto. Results go to the listener that the TakePhoto was
 * created with.
 */
package com.alvivik.baselib.picture;

import android.net.Uri;
import android.os.Environment;

import com.alvivik.baselib.constant.Constants;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;

import java.io.File;

/**
 * 拍照/选图入口：按参数配置压缩、裁剪，然后调用TakePhoto拍照或从相册选图。
 * 结果由持有TakePhoto的页面在takeSuccess/takeFail/takeCancel中接收。
 */
public class CapturePhotoHelper {

    /** 从相册选图 */
    public static final int TYPE_SELECT = 0;
    /** 拍照 */
    public static final int TYPE_CAPTURE = 1;

    /** 压缩后图片的最大字节数 */
    private static final int COMPRESS_MAX_SIZE = 200 * 1024;
    /** 压缩后图片的最大边长(px) */
    private static final int COMPRESS_MAX_PIXEL = 1280;

    /**
     * @param takePhoto  页面的TakePhoto
     * @param isCompress 是否压缩（压缩后的路径为TImage.getCompressPath）
     * @param type       {@link #TYPE_CAPTURE} 拍照，{@link #TYPE_SELECT} 相册选图
     * @param limit      相册选图最多张数
     * @param isCrop     是否裁剪
     */
    public void onClick(TakePhoto takePhoto, boolean isCompress, int type, int limit, boolean isCrop) {
        // Nothing happens when no TakePhoto is given.
        if (takePhoto == null) {
            return;
        }
        if (isCompress) {
            CompressConfig config = new CompressConfig.Builder()
                    .setMaxSize(COMPRESS_MAX_SIZE)
                    .setMaxPixel(COMPRESS_MAX_PIXEL)
                    .create();
            // The limits are at most 200 KB and 1280 px on the longer edge.
            takePhoto.onEnableCompress(config, false);
        } else {
            // Passing null turns off a compression setting left over from an earlier call.
            takePhoto.onEnableCompress(null, false);
        }

        // Cropping is fixed at a 1:1 aspect ratio.
        CropOptions cropOptions = isCrop ? new CropOptions.Builder()
                .setAspectX(1)
                .setAspectY(1)
                .setWithOwnCrop(true)
                .create() : null;

        // Any type other than TYPE_CAPTURE is treated as an album pick.
        if (type == TYPE_CAPTURE) {
            // Each capture writes to a new file.
            Uri imageUri = Uri.fromFile(createCaptureFile());
            if (isCrop) {
                takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
            } else {
                takePhoto.onPickFromCapture(imageUri);
            }
        } else {
            // The pick count is at least 1; for example, a limit of 0 or -3 still allows one
            // picture.
            int count = Math.max(1, limit);
            if (isCrop) {
                takePhoto.onPickMultipleWithCrop(count, cropOptions);
            } else {
                takePhoto.onPickMultiple(count);
            }
        }
    }

    /**
     * 拍照保存的文件：外部存储/应用目录/temp/时间戳.jpg
     */
    private File createCaptureFile() {
        // The folder is temp under Constants.APP_ROOT_DIR on external storage, created when it
        // does not exist yet.
        File dir = new File(Environment.getExternalStorageDirectory(), Constants.APP_ROOT_DIR + "/temp");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Named by the current time in milliseconds.
        return new File(dir, System.currentTimeMillis() + ".jpg");
    }
}
