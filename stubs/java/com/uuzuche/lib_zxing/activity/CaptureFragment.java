// Stand-in for lib_zxing's CaptureFragment (com.uuzuche.lib_zxing.activity): the camera scanner.
// There is no camera: the "preview" is a dark panel with a text field standing for the code in
// front of the lens and a scan button. Scanning text calls onAnalyzeSuccess(picture, text) on the
// callback the code set; scanning an empty field calls onAnalyzeFailed().
// Ids (when the app's resources define them): zxing_stub_code_input, zxing_stub_scan.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class CaptureFragment extends Fragment {
    private CodeUtils.AnalyzeCallback analyzeCallback;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    private static int idNamed(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Builds a text field and a scan button in place of a preview; lib_zxing's CaptureFragment
        // opens the camera and decodes its frames.
        Context context = inflater.getContext();
        FrameLayout preview = new FrameLayout(context);
        preview.setBackgroundColor(Color.rgb(0x20, 0x20, 0x20));

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        panel.setPadding(pad, pad, pad, pad);

        final EditText codeInput = new EditText(context);
        codeInput.setId(idNamed(context, "zxing_stub_code_input"));
        codeInput.setHint("二维码内容");
        codeInput.setTextColor(Color.WHITE);
        codeInput.setHintTextColor(Color.GRAY);
        panel.addView(codeInput, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Button scan = new Button(context);
        scan.setId(idNamed(context, "zxing_stub_scan"));
        scan.setText("扫描");
        scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deliver(codeInput.getText().toString());
            }
        });
        panel.addView(scan, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        preview.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return preview;
    }

    /** What the camera saw: a code's text (empty when it found none). */
    private void deliver(String text) {
        if (analyzeCallback == null) {
            return;
        }
        if (text == null || text.trim().isEmpty()) {
            analyzeCallback.onAnalyzeFailed();
        } else {
            // A blank 1×1 picture goes with the text, where lib_zxing passes the captured barcode
            // image.
            Bitmap picture = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.WHITE);
            analyzeCallback.onAnalyzeSuccess(picture, text.trim());
        }
    }
}
