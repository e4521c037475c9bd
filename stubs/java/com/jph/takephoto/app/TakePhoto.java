// Stand-in for TakePhoto's TakePhoto (com.jph.takephoto.app): takes a picture with the camera app
// or picks pictures from the gallery, optionally crops and compresses them, and reports to a
// TakeResultListener. The screen using it forwards onActivityResult.
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;

public interface TakePhoto {

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }

    /** Camera picture written to outPutUri. */
    void onPickFromCapture(Uri outPutUri);

    /** Camera picture written to outPutUri, then cropped. */
    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    /** Up to limit pictures from the gallery. */
    void onPickMultiple(int limit);

    /** Up to limit pictures from the gallery, each cropped. */
    void onPickMultipleWithCrop(int limit, CropOptions options);

    /** Compress the pictures of the next takes with this config (null: no compression). */
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
