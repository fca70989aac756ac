/*
 * Callback interface that receives either a RedBean result or a network error.
 */
package com.sytezo.qiantuhao.activity;

import com.sytezo.qiantuhao.bean.RedBean;

public interface HongBaoView {

    void HongBaoResult(RedBean bean);

    void OnNetError(Throwable tx);
}
