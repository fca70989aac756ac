package com.sytezo.qiantuhao.constants;

/**
 * The product's settings. isPayType picks the payment channel: one of 宝付, 融宝, 连连, 环迅,
 * 富友托管 or 富有.
 */
public class ProjectConfig {

    public static String isPayType = "宝付";

    public static String appid = "qiantuhao_android";
    public static String secret = "qiantuhao_app_secret";

    /** 1 opens the login screen first, anything else the register screen. */
    public static int LOGIN_OR_REGIST = 0;

    public static boolean BACK_TITLE = true;
    public static boolean IS_SHOW_BANCK_TEXT = true;
    public static boolean isNeedGestureIfcometoForeground = true;
    public static boolean isNeedImageCode = false;
    public static boolean isNeedUserName = false;
    public static boolean needVtCode = false;
    public static boolean integral = true;
    /** false formats amounts to two decimals. */
    public static boolean decimal = false;

    public static boolean isYiwancheng = true;
    public static boolean wanyuan = false;
    public static boolean zhuanketi = true;
    public static boolean showBiaoShare = true;
    public static boolean DEATIL_SPZS = true;
    public static boolean DEATIL_AQSH = true;
    public static boolean DEATIL_YS_YE_RED = true;
    public static boolean QC_BAOQUAN = false;
    public static boolean jiangliapr = true;
    public static boolean showYue = true;
    public static boolean isshowHonbao = true;
    public static boolean kaihuyinhang = true;
    public static boolean isShowMiMa = false;
    public static boolean showShequ = false;
    public static boolean RECOVER_INTEREST = true;
}
