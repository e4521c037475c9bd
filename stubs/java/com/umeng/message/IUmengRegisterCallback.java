// Stand-in for Umeng push's IUmengRegisterCallback (com.umeng.message): the answer to registering
// the device, with the device token on success.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String s, String s1);
}
