/*
 * Wraps the UrlApi calls from AppRetrofit's getApiService() so each request runs on RxJava's io
 * scheduler and its result is delivered on the Android main thread. Most methods are just that
 * wrapping. A few chain or combine calls: login fetches salt, cd and sid before posting a hashed
 * password, tender fetches a server value before posting a re-hashed pay password, bInfo unwraps
 * the loan item, and myInfoAll zips user info with the bank list. Nothing is sent until the
 * returned Observable is subscribed, and each new subscription sends the requests again.
 */
package com.sytezo.qiantuhao;

import com.sytezo.qiantuhao.bean.AccessTokenBean;
import com.sytezo.qiantuhao.bean.ApiPayReqBean;
import com.sytezo.qiantuhao.bean.AuthenticationBean;
import com.sytezo.qiantuhao.bean.BuyBean;
import com.sytezo.qiantuhao.bean.CDBean;
import com.sytezo.qiantuhao.bean.HXTGRechargeBean;
import com.sytezo.qiantuhao.bean.IndexBean;
import com.sytezo.qiantuhao.bean.LixiBean;
import com.sytezo.qiantuhao.bean.LoanDetailBean;
import com.sytezo.qiantuhao.bean.LoginBean;
import com.sytezo.qiantuhao.bean.MyChannelBankList;
import com.sytezo.qiantuhao.bean.MyInfoBean;
import com.sytezo.qiantuhao.bean.MyInfoCollectBean;
import com.sytezo.qiantuhao.bean.NewsListHomeBean;
import com.sytezo.qiantuhao.bean.OpenAccountBean;
import com.sytezo.qiantuhao.bean.RedBean;
import com.sytezo.qiantuhao.bean.RegisterBean;
import com.sytezo.qiantuhao.bean.ResponseBaseBean;
import com.sytezo.qiantuhao.bean.SedPassedBean;
import com.sytezo.qiantuhao.bean.ShareBean;
import com.sytezo.qiantuhao.bean.SidBean;
import com.sytezo.qiantuhao.bean.TGregBean;
import com.sytezo.qiantuhao.bean.UcenterBean;
import com.sytezo.qiantuhao.constants.Constants;
import com.sytezo.qiantuhao.utils.MD5Util;
import com.sytezo.qiantuhao.utils.StringUtil;
import com.socks.library.KLog;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class UrlApiWrapper extends AppRetrofit{

    /**
     * subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread) lets
     * subscribers update views directly in onNext and onError.
     */
    public Observable<ResponseBaseBean> umDeviceToken(Map<String, String> param){
        return getApiService().umDeviceToken(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<IndexBean> tot(Map<String, String> param){
        return getApiService().tot(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<OpenAccountBean> bankcfg(Map<String,String> param){
        return getApiService().bankcfg(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    public Observable<ResponseBaseBean> phoneCode(Map<String,String> param){
        return getApiService().phoneCode(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ResponseBaseBean> bankInfoSave(Map<String,String> param){
        return getApiService().bankInfoSave(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 快捷充值
     * @param param
     * @return
     */
    public Observable<ResponseBaseBean> FYTGkjcz(Map<String,String> param){
        // Hits the same endpoint as kjcz; this variant gives the caller only the common
        // ResponseBaseBean fields.
        return getApiService().FYTGkjcz(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * 快捷充值
     * @param param
     * @return
     */
    public Observable<HXTGRechargeBean> kjcz(Map<String,String> param){
        return getApiService().kjcz(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<TGregBean> tg_reg(Map<String,String> param){
        return getApiService().tg_reg(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends two requests in sequence. App/getcd for the username returns cd, salt and sid, and
     * only then is App/login posted with that sid and a password hashed as MD5(MD5(MD5(password) +
     * salt) + cd). If getcd fails, the error reaches the subscriber and the login request is never
     * sent.
     */
    public Observable<LoginBean> login(String at, String username, String password){
        return getApiService().getSD(at, username)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<CDBean, Observable<LoginBean>>() {
                    @Override
                    public Observable<LoginBean> call(CDBean cdBean) {
                        String cd = cdBean.getCd();
                        String salt = cdBean.getSalt();
                        String sid =cdBean.getSid();
                        // As a side effect, the new sid goes into the shared static
                        // Constants.ONLINE.SID before login has answered, so code that reads it
                        // sees this sid even when the login reply is a failure.
                        Constants.ONLINE.SID=sid;
                        // Logs only whether sid is non-null, not its value.
                        KLog.e("sid--2-->"+(sid != null));
                        // Example: with password p, salt s and cd c, tempPasswd is MD5(MD5(p) + s)
                        // and the value sent is MD5(tempPasswd + c). The order matters, because
                        // the salt is applied before cd.
                        String tempPasswd = MD5Util.MD5(MD5Util.MD5(password) + salt);
                        String pasmd5 = MD5Util.MD5(tempPasswd + cd);
                        // The inner request is also placed on io, so it does not run on whichever
                        // thread delivered the getcd result.
                        return getApiService().login(at, sid, username, pasmd5).subscribeOn(Schedulers.io());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }



    /**
     * Posts the map to App/passsed first, then reuses that same map for App/tender after replacing
     * its paypass entry with MD5(MD5(paypass) + sedpassed). The caller's map is changed in place,
     * so afterwards it holds the hashed value, and any later subscription hashes whatever paypass
     * holds at that time.
     */
    public Observable<BuyBean> tender(Map<String, String> map){

        return getApiService().passsed(map)
                .subscribeOn(Schedulers.io())
               .flatMap(new Func1<SedPassedBean, Observable<BuyBean>>() {
                    @Override
                    public Observable<BuyBean> call(SedPassedBean bena) {
                        // The map must hold the plain pay password under paypass. It is read here,
                        // after passsed has replied, not when tender() is called.
                        String paypass = map.get("paypass");
                        String tempPaypass = MD5Util.MD5(paypass);
                        String paypd = MD5Util.MD5(tempPaypass+bena.getSedpassed());
                        map.put("paypass", paypd);
                        return getApiService().tender(map).subscribeOn(Schedulers.io());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<RedBean> myTenderHongBao(Map<String, String> map){

        return getApiService().myTenderHongBao(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取标详情
     * @param param
     * @return
     */
    public Observable<LoanDetailBean.Item> bInfo(Map<String,String> param){
        // Unwraps the reply: subscribers receive only LoanDetailBean.getItem(), emitted once and
        // then completed, so fields outside the item are dropped here.
        return getApiService().bInfo(param)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<LoanDetailBean, Observable<LoanDetailBean.Item>>() {
                    @Override
                    public Observable<LoanDetailBean.Item> call(final LoanDetailBean loanDetailBean) {
                        // Observable.create emits synchronously when subscribed, so the item
                        // follows directly on the io thread before observeOn moves it to the main
                        // thread.
                        return Observable.create(new Observable.OnSubscribe<LoanDetailBean.Item>() {
                            @Override
                            public void call(Subscriber<? super LoanDetailBean.Item> subscriber) {
                                subscriber.onNext(loanDetailBean.getItem());
                                subscriber.onCompleted();
                            }
                        });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 注册
     * @param map
     * @return
     */
    public Observable<RegisterBean> register(Map<String,String> map){
        return getApiService().register(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ResponseBaseBean> mrcode(Map<String,String> map){
        return getApiService().mrcode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ResponseBaseBean> checkuser(String at, String mobile){
        return getApiService().checkuser(at, mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ResponseBaseBean> checkuserName(String at, String username){
        return getApiService().checkuserName(at, username)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<AccessTokenBean> getToken(String app_id, String secret){
        return getApiService().getToken(app_id, secret)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SidBean> upDateSID(String uid, String at, String sid){
        return getApiService().upDateSID(uid, at, sid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<UcenterBean> getUCenter(String at, String sid){
        return getApiService().ucenter(at, sid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ResponseBaseBean> resetPaypwd(Map<String,String> map){
        return getApiService().resetPaypwd(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<AuthenticationBean> personidInfo(Map<String,String> map){
        return getApiService().personidInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public Observable<ResponseBaseBean> doApiPay(String _sid, String sid, String at, String smscode, String apid){
        return getApiService().doApiPay(_sid, sid, at, smscode, apid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 合并 我服务器上个人信息 和 sdk 当前银行信息
     * @param at
     * @param uid
     * @param sid
     * @param _sid
     * @return
     */
    public Observable<MyInfoCollectBean> myInfoAll(String at, String uid, String sid,String _sid){

       // zip subscribes to both requests together and calls the combiner once both have emitted,
       // so it waits for the slower one. If either request fails, the whole result fails. Both
       // inputs already observe on the main thread, so the combiner runs there.
       return Observable.zip(getMyInfo(at,uid,sid),getMyChannelBankList(at,sid,_sid), new Func2<MyInfoBean, MyChannelBankList, MyInfoCollectBean>(){
            @Override
            public MyInfoCollectBean call(MyInfoBean myInfoBean, MyChannelBankList myChannelBankList) {
                // Only the first bank in the list is kept; for example, a list of three banks
                // yields its first entry. A null or empty list yields a new empty BankListBean
                // instead of null.
                if(myChannelBankList.getBankList() != null && myChannelBankList.getBankList().size() > 0){
                    return new MyInfoCollectBean(myInfoBean,myChannelBankList.getBankList().get(0),myInfoBean.getColumn());
                }else {
                    return new MyInfoCollectBean(myInfoBean,new MyChannelBankList.BankListBean(),myInfoBean.getColumn());
                }

            }
        });
    }

    public Observable<MyInfoBean> getMyInfo(String at, String uid, String sid){
        // accinfo and new_code are both sent as the string 1 on every call.
        return getApiService().myinfo(at, uid, sid, "1", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    public Observable<MyChannelBankList> getMyChannelBankList(String at, String sid, String _sid){
        // type defaults to 1 and becomes 9 only when _sid is exactly 24 or 7. For example, _sid 24
        // gives type 9, while _sid 5 or an empty _sid gives type 1. equals runs only after
        // StringUtil.isEmpty reports _sid as non-empty.
        String type="1";
        if(!StringUtil.isEmpty(_sid) && _sid.equals("24")){
            type="9";
        }
        if(!StringUtil.isEmpty(_sid) && _sid.equals("7")){
            type="9";
        }
        return getApiService().getMyChannelBankList(at, sid,_sid,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ApiPayReqBean> doApiPayReq(String _sid, String sid, String at, String money, String card_no,String style){
        // Fills branch, mobile, person_name, person_id and card_code with empty strings. Unlike
        // nulls, Retrofit still includes these in the form body.
        return doApiPayReq(_sid, sid, at, money, card_no, "",  "",  "",  "",  "",style);
    }

    public Observable<ApiPayReqBean> doApiPayReq(String _sid, String sid, String at, String money, String card_no,
                                                 String branch, String mobile, String person_name, String person_id, String card_code,String style){
        // Adds three fixed values (terminal_type mobile, os android, terminal_info 1), and the
        // money argument goes into the field named money.
        return getApiService().doApiPayReq(_sid, sid, at, "mobile", "android", "1", money, card_no
                 , branch, mobile, person_name, person_id, card_code,style)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses the same io-then-main wrapping as the methods above, written on one line.
     */
    public Observable<ResponseBaseBean> imgVtSwitch(Map<String,String> param){
        return getApiService().imgVtSwitch(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<SidBean> getcdReg(Map<String,String> param){
        return getApiService().getcdReg(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    public Observable<LixiBean> prospectiveEarnings(Map<String,String> param){
        return getApiService().prospectiveEarnings(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ShareBean> sharetjr(Map<String,String> param){
        return getApiService().sharetjr(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<NewsListHomeBean> getNewsList(Map<String,String> param){
        return getApiService().getNewsList(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ResponseBaseBean> getloginOut(Map<String,String> param){
        return getApiService().getloginOut(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ResponseBaseBean> findpwd(Map<String,String> param){
        return getApiService().findpwd(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ResponseBaseBean> editpwd(Map<String,String> param){
        return getApiService().editpwd(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
