/*
 * Declares the app's HTTP endpoints for Retrofit. Every method is a form-url-encoded POST to a
 * relative path, with body fields taken either from named @Field parameters or from a caller-built
 * @FieldMap. Each returns an RxJava 1 Observable that sends the request only when subscribed and
 * emits the reply parsed into the stated bean type. UrlApiWrapper calls these methods and adds
 * threading and the multi-step flows, and many calls carry the at token and a sid.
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

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface UrlApi {

    /**
     * 获取token
     * @param app_id
     * @param secret
     * @return
     */
    @FormUrlEncoded
    @POST("Auth/accessToken")
    Observable<AccessTokenBean> getToken(@Field("app_id") String app_id, @Field("secret") String secret);

    /**
     * 获sid
     * @param uid
     * @param at
     * @param sid
     * @return
     */
    @FormUrlEncoded
    @POST("Auth/sid")
    Observable<SidBean> upDateSID(@Field("uid") String uid, @Field("at") String at, @Field("sid") String sid);

    /**
     * 个人中心
     * @param at
     * @param sid
     * @return
     */
    @FormUrlEncoded
    @POST("SmApp/ucenter")
    Observable<UcenterBean> ucenter(@Field("at") String at, @Field("sid") String sid);

    /**
     * 检查手机号是否存在
     * @param at
     * @param mobile
     * @return
     */
    @FormUrlEncoded
    @POST("App/checkuser")
    Observable<ResponseBaseBean> checkuser(@Field("at") String at, @Field("mobile") String mobile);

    /**
     * 检查用户名是否存在
     * @param at
     * @param username
     * @return
     */
    @FormUrlEncoded
    @POST("App/checkuser")
    Observable<ResponseBaseBean> checkuserName(@Field("at") String at, @Field("username") String username);

    /**
     * Expects the sid and the already hashed password that UrlApiWrapper.login derives from one
     * App/getcd reply. The password field here is not the value the user typed.
     */
    @FormUrlEncoded
    @POST("App/login")
    Observable<LoginBean> login(@Field("at") String at, @Field("sid") String sid, @Field("username") String username, @Field("password") String password);

    /**
     * 我可用的红包
     * @return
     */
    @FormUrlEncoded
    @POST("App/myTenderHongBao")
    Observable<RedBean> myTenderHongBao(@FieldMap Map<String,String> param);

    /**
     * Every field comes from the caller's map; the reply is parsed as ShareBean.
     */
    @FormUrlEncoded
    @POST("App/sharetjr")
    Observable<ShareBean> sharetjr(@FieldMap Map<String,String> param);

    /**
     * 投标
     * @param param
     * @return
     */
    @FormUrlEncoded
    @POST("App/tender")
    Observable<BuyBean> tender(@FieldMap Map<String,String> param);

    /**
     * 签名后获取paysed
     * @param param
     * @return
     */
    @FormUrlEncoded
    @POST("App/passsed")
    Observable<SedPassedBean> passsed(@FieldMap Map<String,String> param);

    /**
     * The bank details come entirely from the map, and only the common ResponseBaseBean is read
     * back.
     */
    @FormUrlEncoded
    @POST("App/bankinfoSave")
    Observable<ResponseBaseBean> bankInfoSave(@FieldMap Map<String,String> param);

    /**
     * 快捷充值
     * @param param
     * @return
     */
    @FormUrlEncoded
    @POST("App/kjcz")
    Observable<HXTGRechargeBean> kjcz(@FieldMap Map<String,String> param);
    /**
     * Uses the same App/kjcz endpoint as kjcz, but parses the reply as ResponseBaseBean instead of
     * HXTGRechargeBean. The caller therefore picks the response shape by choosing the method,
     * while the fields sent come entirely from the map.
     */
    @FormUrlEncoded
    @POST("App/kjcz")
    Observable<ResponseBaseBean> FYTGkjcz(@FieldMap Map<String,String> param);
    /**
     * 获取标信息
     * @return
     */
    @FormUrlEncoded
    @POST("App/binfo")
    Observable<LoanDetailBean> bInfo(@FieldMap Map<String,String> param);

    /**
     * 注册
     * @return
     */
    @FormUrlEncoded
    @POST("App/register")
    Observable<RegisterBean> register(@FieldMap Map<String,String> param);

    /**
     * 获取注册码
     * @return
     */
    @FormUrlEncoded
    @POST("App/mrcode")
    Observable<ResponseBaseBean> mrcode(@FieldMap Map<String,String> param);

    /**
     * Posts to App/jsq and parses the reply as LixiBean; UrlApiWrapper exposes it under the name
     * prospectiveEarnings.
     */
    @FormUrlEncoded
    @POST("App/jsq")
    Observable<LixiBean> prospectiveEarnings(@FieldMap Map<String,String> param);

    /**
     *(修改 校验旧交易密码)
     * @param param
     * @return
     */
    @FormUrlEncoded
    @POST("App/resetPaypwd")
    Observable<ResponseBaseBean> resetPaypwd(@FieldMap Map<String,String> param);

    /**
     * 实名认证
     * @return
     */
    @FormUrlEncoded
    @POST("App/personidInfo")
    Observable<AuthenticationBean> personidInfo(@FieldMap Map<String,String> param);

    /**
     * 获取登录用的 sid、salt 和 cd
     * @return
     */
    @FormUrlEncoded
    @POST("App/getcd")
    Observable<CDBean> getSD(@Field("at") String at, @Field("username") String username);

    /**
     * sdk获取sid
     * @return
     */
    @FormUrlEncoded
    @POST("App/getcdReg")
    Observable<SidBean> getcdReg(@FieldMap Map<String,String> param);
    /**
     * sdk申请验证码
     * @return
     */
    @FormUrlEncoded
    @POST("App/phoneCode")
    Observable<ResponseBaseBean> phoneCode(@FieldMap Map<String,String> param);

    /**
     * sdk发送sms
     * @return
     */
    @FormUrlEncoded
    @POST("App/doApiPayReq")
    Observable<ApiPayReqBean> doApiPayReq(@Field("_sid") String _sid, @Field("sid") String sid, @Field("at") String at, @Field("terminal_type") String terminal_type, @Field("os") String os
                                          , @Field("terminal_info") String terminal_info, @Field("money") String moeny
                                          , @Field("card_no") String card_no, @Field("branch") String branch
                                          , @Field("mobile") String mobile, @Field("person_name") String person_name
                                          , @Field("person_id") String person_id, @Field("card_code") String card_code
                                          , @Field("style") String style);
    /**
     * sdk充值
     * @return
     */
    @FormUrlEncoded
    @POST("App/doApiPay")
    Observable<ResponseBaseBean> doApiPay(@Field("_sid") String _sid, @Field("sid") String sid, @Field("at") String at, @Field("smscode") String smscode, @Field("apid") String apid);

    /**
     *  sdk-当前银行列表
     * @return
     */
    @FormUrlEncoded
    @POST("App/getMyChannelBankList")
    Observable<MyChannelBankList> getMyChannelBankList(@Field("at") String at, @Field("sid") String sid, @Field("_sid") String _sid,@Field("type") String type);

    /**
     *  sdk退出
     * @return
     */
    @FormUrlEncoded
    @POST("App/logout")
    Observable<ResponseBaseBean> getloginOut(@FieldMap Map<String,String> param);

    /**
     *  app-资讯首页
     * @return
     */
    @FormUrlEncoded
    @POST("App/getNewsList")
    Observable<NewsListHomeBean> getNewsList(@FieldMap Map<String,String> param);

    /**
     * Posts to App/tot with the map's fields and parses the reply as IndexBean.
     */
    @FormUrlEncoded
    @POST("App/tot")
    Observable<IndexBean> tot(@FieldMap Map<String, String> param);


    /**
     * Posts to App/umDeviceToken with the map's fields; only the common response is read back.
     */
    @FormUrlEncoded
    @POST("App/umDeviceToken")
    Observable<ResponseBaseBean> umDeviceToken(@FieldMap Map<String, String> param);

    /**
     * Posts to App/bankcfg and parses the reply as OpenAccountBean.
     */
    @FormUrlEncoded
    @POST("App/bankcfg")
    Observable<OpenAccountBean> bankcfg(@FieldMap Map<String, String> param);

    /**
     * Posts to App/tg_reg and parses the reply as TGregBean.
     */
    @FormUrlEncoded
    @POST("App/tg_reg")
    Observable<TGregBean> tg_reg(@FieldMap Map<String, String> param);

    /**
     * Takes five named fields. UrlApiWrapper.getMyInfo always passes the string 1 for both accinfo
     * and new_code, so through that wrapper only at, uid and sid vary.
     */
    @FormUrlEncoded
    @POST("App/myinfo")
    Observable<MyInfoBean> myinfo(@Field("at") String at, @Field("uid") String uid, @Field("sid") String sid,@Field("accinfo") String accinfo,@Field("new_code") String new_code);

    /**
     * The method name differs from its path: it posts to App/regImgVery and reads back only the
     * common response.
     */
    @FormUrlEncoded
    @POST("App/regImgVery")
    Observable<ResponseBaseBean> imgVtSwitch(@FieldMap Map<String, String> param);

    /**
     * 找回登录密码
     * @return
     */
    @FormUrlEncoded
    @POST("App/findpwd")
    Observable<ResponseBaseBean> findpwd(@FieldMap Map<String, String> param);

    /**
     * 修改登录密码
     * @return
     */
    @FormUrlEncoded
    @POST("App/editpwd")
    Observable<ResponseBaseBean> editpwd(@FieldMap Map<String, String> param);
}
