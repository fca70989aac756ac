// Stands in for the Umeng push SDK (com.umeng.message), which no registry serves: the answer to
// a device registration.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
