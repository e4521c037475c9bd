/*
 * Checks the scanner screen's result contract. A code typed into the stub scanner's input and
 * confirmed, or a code decoded from a picture chosen in the album, finishes the screen with
 * RESULT_OK. The result intent carries result_type and result_string. The tests expect result_type
 * 1 with the code when one is found, and 2 with an empty string when nothing is found. The album
 * path is driven by catching the started GET_CONTENT intent and answering it with a file Uri.
 */
package com.alvivik.road.construction.lib.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.alvivik.road.construction.lib.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    /** Opened as the temperature clock-in opens it: for a result. */
    private static ScanActivity open() {
        // setup() runs the activity through create, start and resume, so its views exist when the
        // tests look them up.
        return Robolectric.buildActivity(ScanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class)).setup().get();
    }

    private static void scan(ScanActivity scan, String code) {
        // The stub scan button only appears after idling, so the helper waits for it before typing
        // and tapping.
        idleUntil(() -> scan.findViewById(R.id.zxing_stub_scan) != null);
        ((EditText) scan.findViewById(R.id.zxing_stub_code_input)).setText(code);
        tap(scan.findViewById(R.id.zxing_stub_scan));
    }

    @Test
    public void aScannedCodeIsReturned() {
        ScanActivity scan = open();
        scan(scan, "SN-0001");
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        Intent result = shadowOf(scan).getResultIntent();
        assertEquals(1, result.getIntExtra("result_type", 0));
        assertEquals("SN-0001", result.getStringExtra("result_string"));
    }

    @Test
    public void nothingFoundInTheCameraOrInAPictureReturnsAFailure() throws Exception {
        ScanActivity camera = open();
        // An empty code stands for a camera scan that found nothing.
        scan(camera, "");
        assertEquals(2, shadowOf(camera).getResultIntent().getIntExtra("result_type", 0));
        assertEquals("", shadowOf(camera).getResultIntent().getStringExtra("result_string"));

        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Three arbitrary bytes are not a decodable image, so the album path must report
            // result_type 2 rather than a code.
            out.write(new byte[]{1, 2, 3});
        }
        ScanActivity album = fromAlbum(picture);
        assertTrue(album.isFinishing());
        assertEquals(2, shadowOf(album).getResultIntent().getIntExtra("result_type", 0));
    }

    /** Picks the picture in the album the scanner opens. */
    private static ScanActivity fromAlbum(File picture) {
        ScanActivity album = open();
        tap(album.findViewById(R.id.albumLayout));
        // Tapping the album entry starts a picker for a result; the shadow hands back that intent
        // so its action and type can be checked and then answered.
        ShadowActivity.IntentForResult pick = shadowOf(album).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // Answering with RESULT_OK and the file Uri makes the activity handle the picture as if
        // the user had picked it.
        shadowOf(album).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        return album;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCodeInAPictureFromTheAlbumIsReturned() throws Exception {
        BitMatrix code = new QRCodeWriter().encode("SN-0002", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            // Each set BitMatrix bit becomes a black pixel and each clear bit a white one, so the
            // 200x200 bitmap carries the QR code for SN-0002.
            for (int y = 0; y < 200; y++) bitmap.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // PNG at quality 100 is lossless, so the code stays readable once the picture is
            // loaded back from disk.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ScanActivity album = fromAlbum(picture);
        assertTrue(album.isFinishing());
        assertEquals(1, shadowOf(album).getResultIntent().getIntExtra("result_type", 0));
        assertEquals("SN-0002", shadowOf(album).getResultIntent().getStringExtra("result_string"));
    }

    @Test
    public void withoutACameraFlashTheTorchIsHiddenAndBackCloses() {
        ScanActivity scan = open();
        // The test environment reports no camera flash, so the torch control is expected to be
        // GONE.
        assertEquals(View.GONE, scan.findViewById(R.id.flashLightLayout).getVisibility());
        tap(scan.findViewById(R.id.backIv));
        assertTrue(scan.isFinishing());
    }
}
