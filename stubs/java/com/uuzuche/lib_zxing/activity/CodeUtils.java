// Stand-in for lib_zxing's CodeUtils (com.uuzuche.lib_zxing.activity): the scanner's helpers. The
// stand-in has no barcode decoder, so a picture from the gallery is only opened and then reported
// as "no code found" (onAnalyzeFailed); the torch is a switch with no lamp.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class CodeUtils {
    private static boolean lightEnabled;

    private CodeUtils() {
    }

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }

    /** Reads the picture at path and looks for a code in it; this stand-in finds none. */
    public static void analyzeBitmap(String path, AnalyzeCallback analyzeCallback) {
        if (path != null) {
            BitmapFactory.decodeFile(path);
        }
        if (analyzeCallback != null) {
            analyzeCallback.onAnalyzeFailed();
        }
    }

    public static void isLightEnable(boolean isEnable) {
        lightEnabled = isEnable;
    }
}
