/*
 * Callbacks that close the progress dialog and deliver a TGregBean result.
 */
package com.sytezo.qiantuhao.activity;

import com.sytezo.qiantuhao.bean.TGregBean;

public interface TGRegistView {
    void progressDialogDisMiss();
    void tgRegResult(TGregBean tGregBean);
}
