// Stand-in for lib_zxing's CodeUtils (com.uuzuche.lib_zxing.activity): the scanner's helpers. A picture from
// the gallery is decoded with zxing's own decoder (com.google.zxing:core); the torch is a switch with no lamp.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

public class CodeUtils {

    private CodeUtils() {
    }

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }

    /** Reads the picture at path and looks for a code in it: the text found, or a failure. */
    public static void analyzeBitmap(String path, AnalyzeCallback analyzeCallback) {
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        String result = null;
        if (bitmap != null) {
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
            try {
                result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
            } catch (NotFoundException e) {
                result = null;
            }
        }
        if (analyzeCallback != null) {
            if (result != null) {
                analyzeCallback.onAnalyzeSuccess(bitmap, result);
            } else {
                analyzeCallback.onAnalyzeFailed();
            }
        }
    }

    /**
     * Empty here, so no torch switches, whereas lib_zxing's CodeUtils turns the camera's flash on
     * or off.
     */
    public static void isLightEnable(boolean isEnable) {
    }
}
