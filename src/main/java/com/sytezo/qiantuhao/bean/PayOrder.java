/*
 * Maps the payment order into sixteen string fields with getters and no setters or constructor.
 * Its values therefore come only from the parser, and app code can read them but has no way to
 * change them before the order goes on.
 */
package com.sytezo.qiantuhao.bean;

/**
 * The order for the card-payment SDK: App/doApiPayReq sends it as data, and it is passed whole
 * to the SDK. Fields the server leaves out stay null and are not serialized.
 */
public class PayOrder {
    /**
     * The field names keep the underscores of the order keys; with name-based parsing, renaming a
     * field changes the key it is read from and written under.
     */
    private String oid_partner;
    private String busi_partner;
    private String no_order;
    private String dt_order;
    private String name_goods;
    private String info_order;
    private String money_order;
    private String notify_url;
    private String valid_order;
    private String risk_item;
    private String user_id;
    private String id_no;
    private String acct_name;
    private String card_no;
    private String sign_type;
    /**
     * sign and sign_type are kept exactly as parsed, and because no field can be altered from app
     * code, the order keeps the values it was built with.
     */
    private String sign;

    public String getOid_partner() {
        return oid_partner;
    }

    public String getBusi_partner() {
        return busi_partner;
    }

    public String getNo_order() {
        return no_order;
    }

    public String getDt_order() {
        return dt_order;
    }

    public String getName_goods() {
        return name_goods;
    }

    public String getInfo_order() {
        return info_order;
    }

    public String getMoney_order() {
        return money_order;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public String getValid_order() {
        return valid_order;
    }

    public String getRisk_item() {
        return risk_item;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getId_no() {
        return id_no;
    }

    public String getAcct_name() {
        return acct_name;
    }

    public String getCard_no() {
        return card_no;
    }

    public String getSign_type() {
        return sign_type;
    }

    public String getSign() {
        return sign;
    }
}
