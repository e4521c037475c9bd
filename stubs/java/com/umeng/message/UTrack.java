// Stand-in for Umeng push's UTrack (com.umeng.message): only its callback type, the answer to
// alias calls.
package com.umeng.message;

public final class UTrack {
    private UTrack() {
    }

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
