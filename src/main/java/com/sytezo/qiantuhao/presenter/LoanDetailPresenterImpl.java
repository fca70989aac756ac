/*
 * Loads bInfo data into a LoanDetailView while a progress dialog is shown. attachView creates the
 * UrlApiWrapper that bInfo calls and sets the view its callbacks use, so it must run before bInfo.
 */
package com.sytezo.qiantuhao.presenter;

import com.sytezo.qiantuhao.UrlApiWrapper;
import com.sytezo.qiantuhao.activity.LoanDetailView;

import java.util.Map;

public class LoanDetailPresenterImpl implements LoanDetailPresenter {
    private LoanDetailView view;
    UrlApiWrapper wrapper;

    @Override
    public void attachView(LoanDetailView mvpView) {
        view = mvpView;
        wrapper = new UrlApiWrapper();
    }

    @Override
    public void detachView() {
        view = null;
        wrapper = null;
    }

    @Override
    public void bInfo(Map<String, String> map) {
        // The dialog is shown before subscribing, and each callback below dismisses it, so an
        // error does not leave it on screen.
        view.showDialog();
        wrapper.bInfo(map)
                .subscribe(item ->
                {
                    view.getBInfoResult(item);
                    view.dismissDialog();
                }
                , throwable ->
                {
                    view.dismissDialog();
                }
                , () -> {
                    view.dismissDialog();
                });
    }
}
