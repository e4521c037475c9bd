// Stand-in for TakePhoto's TakePhotoImpl (com.jph.takephoto.app): plain TakePhoto on an Activity.
// It starts the camera (ACTION_IMAGE_CAPTURE) or the picker (ACTION_GET_CONTENT, image/*), reads
// the answer in onActivityResult and hands a TResult to the listener. With crop options each
// picture is cut to the aspect around its centre (a new JPEG in the cache directory, which becomes
// its original path); with compression on, each is scaled to the longest side and re-encoded as JPEG
// until it fits the size (on failure the original stays as the compressed path).
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.uitl.TUriParse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TakePhotoImpl implements TakePhoto {
    private static final int REQUEST_CAPTURE = 0x7301;
    private static final int REQUEST_GALLERY = 0x7302;

    private final Activity activity;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;
    private CropOptions cropOptions;
    private Uri outPutUri;
    private int limit = 1;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        capture(outPutUri, null);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        capture(outPutUri, options);
    }

    private void capture(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(intent, REQUEST_CAPTURE);
    }

    @Override
    public void onPickMultiple(int limit) {
        pick(limit, null);
    }

    @Override
    public void onPickMultipleWithCrop(int limit, CropOptions options) {
        pick(limit, options);
    }

    private void pick(int limit, CropOptions options) {
        this.limit = Math.max(1, limit);
        this.cropOptions = options;
        // The system picker is used here, whereas the library's multiple pick opens its own album
        // screen that enforces the limit.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        if (this.limit > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        start(intent, REQUEST_GALLERY);
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (RuntimeException e) {
            fail(new ArrayList<TImage>(), "no app to take or pick pictures");
        }
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // showCompressDialog is ignored here, whereas TakePhoto's TakePhotoImpl shows a progress
        // dialog while compressing.
        this.compressConfig = config;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_GALLERY) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            if (listener != null) {
                listener.takeCancel();
            }
            return;
        }
        List<Uri> uris = new ArrayList<>();
        if (requestCode == REQUEST_CAPTURE) {
            if (outPutUri != null) {
                uris.add(outPutUri);
            }
        } else if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount() && uris.size() < limit; i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        List<TImage> images = new ArrayList<>();
        try {
            for (Uri uri : uris) {
                String path = TUriParse.getFilePathWithDocumentsUri(uri, activity);
                if (cropOptions != null) {
                    // No crop screen is shown here, whereas the library opens a crop activity in
                    // which the user cuts the picture.
                    path = crop(path, cropOptions);
                }
                images.add(TImage.of(path));
            }
        } catch (RuntimeException e) {
            fail(images, "cannot read the picture: " + e.getMessage());
            return;
        }
        if (images.isEmpty()) {
            fail(images, "no picture");
            return;
        }
        if (compressConfig != null) {
            for (TImage image : images) {
                compress(image, compressConfig);
            }
        }
        if (listener != null) {
            listener.takeSuccess(TResult.of(images));
        }
    }

    private void fail(List<TImage> images, String msg) {
        if (listener != null) {
            listener.takeFail(TResult.of(images), msg);
        }
    }

    /** The centre of the picture cut to the aspect, as a new file; the path itself when it can't be read. */
    private String crop(String path, CropOptions options) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null || options.getAspectX() <= 0 || options.getAspectY() <= 0) {
            return path;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        float aspect = options.getAspectX() / (float) options.getAspectY();
        int cw = w;
        int ch = Math.round(w / aspect);
        if (ch > h) {
            ch = h;
            cw = Math.round(h * aspect);
        }
        Bitmap cut = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, Math.max(1, cw), Math.max(1, ch));
        File out = new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + "_" + new File(path).getName());
        try (FileOutputStream os = new FileOutputStream(out)) {
            cut.compress(Bitmap.CompressFormat.JPEG, 95, os);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return path;
        }
    }

    private void compress(TImage image, CompressConfig config) {
        String path = image.getOriginalPath();
        if (path == null) {
            return;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        if (longest <= 0) {
            return;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 1;
        while (longest / (opts.inSampleSize * 2) >= config.getMaxPixel()) {
            opts.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        if (bitmap == null) {
            return;
        }
        float scale = Math.min(1f, config.getMaxPixel() / (float) Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (bytes.size() > config.getMaxSize() && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        File out = new File(activity.getCacheDir(), "compress_" + System.currentTimeMillis() + "_" + new File(path).getName());
        try (FileOutputStream os = new FileOutputStream(out)) {
            bytes.writeTo(os);
            image.setCompressPath(out.getAbsolutePath());
        } catch (IOException e) {
            image.setCompressPath(path);
        }
    }
}
