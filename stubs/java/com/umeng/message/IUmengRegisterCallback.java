// Stand-in for the Umeng push SDK (the real SDK is proprietary and can't be had here).
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String desc);
}
