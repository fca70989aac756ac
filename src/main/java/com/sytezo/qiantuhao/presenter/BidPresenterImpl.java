/*
 * Connects the bid screen's view to network calls. attachView stores the view and creates a fresh
 * UrlApiWrapper. Each request method then passes its arguments to the wrapper, subscribes to the
 * returned observable and hands the emitted item to the matching BidView callback. Every
 * subscription goes into one CompositeSubscription, which detachView clears before nulling the
 * view and the wrapper. Because of that, attachView must run before any request method.
 */
package com.sytezo.qiantuhao.presenter;

import com.sytezo.qiantuhao.UrlApiWrapper;
import com.sytezo.qiantuhao.activity.BidView;
import com.sytezo.qiantuhao.bean.ResponseBaseBean;
import com.sytezo.qiantuhao.net.CustomProgressDialog;
import com.socks.library.KLog;

import java.util.Map;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class BidPresenterImpl implements BidPresenter {
    private BidView view;
    UrlApiWrapper wrapper;
    /** The requests in flight; detachView drops them, so no answer reaches a detached view. */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void attachView(BidView view) {
        this.view=view;
        // A new wrapper is made on each attach, and detachView sets it back to null. A request
        // method called before attachView, or after detachView, therefore has no wrapper to call.
        wrapper=new UrlApiWrapper();
    }

    @Override
    public void detachView() {
        // clear() cancels the pending requests but keeps the composite usable, so requests added
        // after a later attachView still run. unsubscribe() would instead cancel every
        // subscription added afterwards at once.
        subscriptions.clear();
        this.view=null;
        this.wrapper=null;
    }



    @SuppressWarnings("unchecked")
    @Override
    public void bInfo(Map<String, String> map) {
        // The view field is read when the item arrives, not when the request is made, so the
        // result goes to the view attached at that moment; a detachView in between drops it.
        subscriptions.add(wrapper.bInfo(map)
                .subscribe(item->{
                    view.getBInfoResult(item);
                },throwable->{
                    // BidActivity shows the loading dialog before this request; a failure closes it.
                    CustomProgressDialog.closeProgressDialog();
                    KLog.e(throwable.getMessage());
                },()->{

                }));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void myTenderHongBao(Map<String, String> map) {
        subscriptions.add(wrapper.myTenderHongBao(map)
                .subscribe(item->{
                    view.HongBaoResult(item);
                },throwable->{
                    KLog.e(throwable.getMessage());
                },()->{

                }));
    }

    @SuppressWarnings("unchecked")

    @Override
    public void myinfo(String uid, String sid,String at) {
        // The wrapper expects at first, while this method receives it last, so the arguments are
        // reordered here: myinfo("u1","s1","t1") calls getMyInfo("t1","u1","s1").
        subscriptions.add(wrapper.getMyInfo(at, uid, sid)
                .subscribe(item->{
                    view.myInfoResult(item);
                },throwable->{

                },()->{

                }));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void tender(Map<String, String> map) {
        subscriptions.add(wrapper.tender(map)
       .subscribe(item->{
           view.tenderReslut(item);
       },throwable->{
           KLog.e(throwable.getMessage());
       },()->{

       }));
    }

    @Override
    public void getImgVtSwitch(Map<String, String> map) {
        // Same subscribe pattern as the lambda methods, written with anonymous Action1 and Action0
        // classes; the response bean goes to bidImgCodeReslut.
        subscriptions.add(wrapper.imgVtSwitch(map)
                .subscribe(new Action1<ResponseBaseBean>() {
                    @Override
                    public void call(ResponseBaseBean responseBaseBean) {
                        view.bidImgCodeReslut(responseBaseBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        KLog.e(throwable.getMessage());
                    }
                }, new Action0() {
                    @Override
                    public void call() {

                    }
                }));
    }

    @Override
    public void prospectiveEarnings(Map<String, String> map) {
        subscriptions.add(wrapper.prospectiveEarnings(map)
                .subscribe(item->{
                    view.prospectiveEarnings(item);
                },throwable -> {
                    KLog.e(throwable.getMessage());
                },()->{

                }));
    }
}
