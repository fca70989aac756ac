/*
 * Runs the welcome screen's two requests, the token fetch and the SID update, through a wrapper
 * created in attachView. Each result is handed to the attached view. Every request's subscription
 * joins one shared composite, which detachView clears before nulling the view and the wrapper.
 */
package com.sytezo.qiantuhao.presenter;

import com.sytezo.qiantuhao.UrlApiWrapper;
import com.sytezo.qiantuhao.activity.WelcomeView;
import com.socks.library.KLog;

import rx.subscriptions.CompositeSubscription;

public class WelcomePresenterImpl implements WelcomePresenter{

    private WelcomeView view;

    UrlApiWrapper wrapper;
    /** The requests in flight; detachView drops them, so no answer reaches a detached view. */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void attachView(WelcomeView baseView) {
        view = baseView;
        KLog.e("attachView");
        wrapper = new UrlApiWrapper();
    }

    @Override
    public void detachView() {
        // Using clear rather than unsubscribe keeps the composite usable if a view is attached
        // again later.
        subscriptions.clear();
        view = null;
        wrapper=null;
    }

    @Override
    public void getToken(String app_id, String secret) {
        KLog.e("getToken");
        // Errors are only logged, so the view receives no callback when this request fails.
        subscriptions.add(wrapper.getToken(app_id,secret).subscribe(
                accessTokenBean -> view.getTokenResult(accessTokenBean),
                throwable ->
                        KLog.e(throwable.getMessage())));
    }

    @Override
    public void upDateSID(String uid, String at, String sid) {
        subscriptions.add(wrapper.upDateSID(uid,at,sid).subscribe(
                sidBean -> view.upDateSIDResult(sidBean),
                throwable -> KLog.e(throwable.getMessage())));
    }
}
