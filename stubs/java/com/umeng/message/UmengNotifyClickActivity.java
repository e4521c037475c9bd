// Stand-in for Umeng push's UmengNotifyClickActivity (com.umeng.message): the screen a clicked
// vendor-channel notification opens. The push service hands the message over in the starting
// Intent (extra "body", the message JSON); when that extra is there, onMessage(intent) is called on
// the main thread right after onCreate (and again for a new Intent carrying one).
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class UmengNotifyClickActivity extends Activity {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deliver(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        deliver(intent);
    }

    private void deliver(final Intent intent) {
        if (intent == null || intent.getStringExtra("body") == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    onMessage(intent);
                }
            }
        });
    }

    /** The clicked notification's message; the Intent's "body" extra holds its JSON. */
    public void onMessage(Intent intent) {
    }
}
