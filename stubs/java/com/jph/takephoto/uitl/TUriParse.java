// Stand-in for TakePhoto's TUriParse (com.jph.takephoto.uitl): the file path behind a picked
// picture's Uri (a file Uri's path, or the file a content Uri names in MediaStore, or a copy of its
// bytes in the cache when no file is named).
package com.jph.takephoto.uitl;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TUriParse {
    private TUriParse() {
    }

    public static String getFilePathWithDocumentsUri(Uri uri, Activity activity) {
        if (uri == null) {
            throw new IllegalArgumentException("no uri");
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null) {
                    return path;
                }
            }
        } catch (RuntimeException ignored) {
            // no data column: copy the bytes below
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        File out = new File(activity.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                throw new IllegalArgumentException("cannot read " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot read " + uri, e);
        }
        return out.getAbsolutePath();
    }
}
