// Stand-in for Umeng push's PushAgent (com.umeng.message): a push service with no server. It answers
// every call at once: enable/disable -> onSuccess, addAlias -> onMessage(true, ...). No message ever
// arrives from it.
package com.umeng.message;

import android.content.Context;

public final class PushAgent {
    private static PushAgent instance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void enable(IUmengCallback callback) {
        if (callback != null) {
            // Reports success at once, unlike Umeng's PushAgent, which answers after contacting
            // its server and may call onFailure.
            callback.onSuccess();
        }
    }

    public void disable(IUmengCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void addAlias(String alias, String aliasType, UTrack.ICallBack callback) {
        if (callback != null) {
            callback.onMessage(true, "alias " + alias + " set for type " + aliasType);
        }
    }
}
