/*
 * View lifecycle shared by the presenters: attachView binds a view, and detachView releases it.
 */
package com.sytezo.qiantuhao.presenter;

public interface Presenter<V> {
    void attachView(V mvpView);

    void detachView();
}
