package com.sytezo.qiantuhao.utils;

/**
 * 绑定回调方法
 */
public interface TipDialogCallback {
    /**
     * 回调方法
     */
    void onCallback();
}
