/*
 * Builds every endpoint as a constant string by appending a fixed path to BASE, so all requests
 * move together when the base changes. The App/ and Auth/ entries are API calls, bank/ is a folder
 * prefix, and the web/ entries are pages.
 */
package com.sytezo.qiantuhao.constants;

/**
 * Every server address the app calls. They all stand on one base URL, which the system property
 * "qiantuhao.server" gives; without it the app talks to the stub server on this machine.
 */
public class URLConstants {

    /**
     * Read once, when the class loads; setting the property later has no effect. The value must
     * end with a slash, because each path is appended with no separator: a base without one would
     * join "App/login" straight onto the host.
     */
    public static final String BASE = System.getProperty("qiantuhao.server", "http://localhost:8866/");

    public static final String login = BASE + "App/login";
    public static final String updatesid = BASE + "Auth/sid";
    /**
     * Ends in at=, so the caller appends the access token to form the captcha address.
     */
    public static final String codeUrl = BASE + "App/captcha?at=";
    public static final String get_passed = BASE + "App/passsed";
    public static final String edit_tran = BASE + "App/edit_tran";
    public static final String getvt = BASE + "App/getvt";
    public static final String getPayChannel = BASE + "App/getPayChannel";
    public static final String getMyChannelBankList = BASE + "App/getMyChannelBankList";
    public static final String myinfo = BASE + "App/myinfo";
    public static final String withdraw_url = BASE + "App/withdraw";
    public static final String turn_withdraw = BASE + "App/turn_withdraw";
    /**
     * Ends in a slash, so it serves as a prefix to which a file name is added.
     */
    public static final String bankImg = BASE + "bank/";
    public static final String accinfo_url = BASE + "App/accinfo";
    public static final String bankcfgUrl = BASE + "App/bankcfg";
    public static final String zqblist = BASE + "App/zqblist";
    public static final String rblis = BASE + "App/rblis";
    public static final String fblis_url = BASE + "App/fblis";
    public static final String dskmxBlist = BASE + "App/dskmxBlist";
    public static final String myhongbao = BASE + "App/myhongbao";
    public static final String newblist_url = BASE + "App/newblist";
    public static final String cancel_transfer = BASE + "App/cancel_transfer";
    public static final String rechargeList = BASE + "App/rechargelist";
    public static final String withdrawList = BASE + "App/withdrawlist";
    public static final String fundList = BASE + "App/fundlist";
    public static final String autobid = BASE + "App/autobid";
    public static final String tenderlist = BASE + "App/tenderlist";
    public static final String transfer_list = BASE + "App/transfer_list";
    public static final String add_transfer = BASE + "App/add_transfer";
    public static final String undertake = BASE + "App/undertake";

    /**
     * Page addresses under web/. Unlike the API entries they carry no query, so they are complete
     * as given.
     */
    public static final String service = BASE + "web/service.html";
    public static final String anquan = BASE + "web/anquan.html";
    public static final String lvshi = BASE + "web/lvshi.html";
    public static final String fxkz = BASE + "web/fxkz.html";
    public static final String gongkai = BASE + "web/gongkai.html";
    public static final String shuangc = BASE + "web/shuangc.html";
    public static final String dimenkan = BASE + "web/dimenkan.html";
    public static final String SupportBankList = BASE + "web/banks.html";
    public static final String xinshouzhiying = BASE + "web/xinshou.html";
    public static final String shequ = BASE + "web/shequ.html";
    /**
     * Ends in bid=, so the caller appends a bid value to build the share page.
     */
    public static final String BiaoShareUrl = BASE + "web/share.html?bid=";
}
