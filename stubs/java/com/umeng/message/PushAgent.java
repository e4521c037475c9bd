// Stand-in for Umeng push's PushAgent (com.umeng.message): a push service with no server. It keeps
// its state in this process (enabled, the alias set per alias type) and answers every
// call at once: enable/disable -> onSuccess,
// addAlias -> onMessage(true, ...). No message ever arrives from it.
package com.umeng.message;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class PushAgent {
    private static PushAgent instance;

    private boolean enabled = true;
    private final Map<String, String> aliases = new HashMap<>();

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void enable(IUmengCallback callback) {
        synchronized (this) {
            enabled = true;
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void disable(IUmengCallback callback) {
        synchronized (this) {
            enabled = false;
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Sets the alias of the given type (one alias per type, a new one replaces the old). */
    public void addAlias(String alias, String aliasType, UTrack.ICallBack callback) {
        synchronized (this) {
            aliases.put(aliasType, alias);
        }
        if (callback != null) {
            callback.onMessage(true, "alias " + alias + " set for type " + aliasType);
        }
    }
}
