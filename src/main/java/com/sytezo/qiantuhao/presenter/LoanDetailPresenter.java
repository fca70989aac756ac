/*
 * Contract for loading bInfo data, keyed by a string map, into a LoanDetailView.
 */
package com.sytezo.qiantuhao.presenter;

import com.sytezo.qiantuhao.activity.LoanDetailView;

import java.util.Map;

public interface LoanDetailPresenter extends Presenter<LoanDetailView> {
    void bInfo(Map<String, String> map);
}
