/*
 * Presenter for a recharge screen that sends payment calls through UrlApiWrapper and passes their
 * answers to a RechargeNewView. attachView stores the view and creates a new wrapper, and every
 * request method adds its subscription to the shared composite so that detachView can clear them
 * before nulling both fields. The request methods use the wrapper and the view without checks, so
 * they must be called only between attachView and detachView. Both payment flows close the
 * progress dialog on failure and on completion, while the balance lookup only logs its errors.
 */
package com.sytezo.qiantuhao.presenter;

import com.sytezo.qiantuhao.UrlApiWrapper;
import com.sytezo.qiantuhao.activity.RechargeNewView;
import com.sytezo.qiantuhao.bean.ApiPayReqBean;
import com.sytezo.qiantuhao.utils.Tools;
import com.socks.library.KLog;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class RechargeNewPresenterImpl implements  RechargeNewPresenter{

    private RechargeNewView rchargeNewView;
    UrlApiWrapper wrapper;
    /** The requests in flight; detachView drops them, so no answer reaches a detached view. */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    @Override
    public void attachView(RechargeNewView view) {
        rchargeNewView=view;
        wrapper=new UrlApiWrapper();
    }

    @Override
    public void detachView() {
        subscriptions.clear();
        rchargeNewView=null;
        wrapper=null;
    }

    @Override
    public void doApiPay(String _sid,String sid, String accessToken, String sms, String apid) {
        // The dialog is not closed when the result arrives but only in the error or completion
        // callback, so the view's doApiPayResult runs while it is still showing.
        subscriptions.add(wrapper.doApiPay(_sid,sid,accessToken,sms,apid).subscribe(responseBaseBean -> rchargeNewView.doApiPayResult(responseBaseBean)
                , throwable -> {
            rchargeNewView.progressDialogDisMiss();
            Tools.showToast(rchargeNewView.getContext(),throwable.getMessage());
        }, () -> {
          rchargeNewView.progressDialogDisMiss();
        }));
    }

    @Override
    public void getMyInfo(String accessToken, String uid, String sid) {
        // Only the ky_account value from the bean's accinfo reaches the view through setYue; a
        // failure is logged and the view is not told.
        subscriptions.add(wrapper.getMyInfo(accessToken,uid,sid).subscribe(myInfoBean -> {
            rchargeNewView.setYue(myInfoBean.getAccinfo().getKy_account());
        }, throwable -> {
            KLog.e(throwable.getMessage());
        }));
    }

    @Override
    public void doApiPayReq(String _sid, String sid, String accessToken, String Money,
                            String cardno, String zfyh,final String Lpr_cid, String auName,
                            String auPersonId, String bkType, boolean hasRegBank, String apid) {
        Observable<ApiPayReqBean> observable=wrapper.doApiPayReq(_sid,sid,accessToken,Money,cardno,zfyh,Lpr_cid,auName,auPersonId,bkType,apid);
        // Without a registered bank the six-argument request replaces the full one, so only the
        // observable left in this variable is subscribed.
        if(!hasRegBank) {
            observable = wrapper.doApiPayReq(_sid,sid,accessToken,Money,cardno,apid);
        }
        subscriptions.add(observable.subscribe(apiPayReqBean -> {
            rchargeNewView.doApiPayReqResult(apiPayReqBean);
        }, throwable -> {
            // Both the error and completion callbacks stop the view's timer before closing the
            // dialog, so neither ending leaves it running.
            rchargeNewView.stopTimer();
            rchargeNewView.progressDialogDisMiss();
            Tools.showToast(rchargeNewView.getContext(),throwable.getMessage());
        }, () -> {
            rchargeNewView.stopTimer();
            rchargeNewView.progressDialogDisMiss();
        }));
    }
}
