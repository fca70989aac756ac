/*
 * Callback interface that receives a LoanDetailBean.Item and shows or dismisses a dialog.
 */
package com.sytezo.qiantuhao.activity;

import com.sytezo.qiantuhao.bean.LoanDetailBean;

public interface LoanDetailView {

    void getBInfoResult(LoanDetailBean.Item info);

    void showDialog();

    void dismissDialog();
}
