package com.sytezo.qiantuhao.bean;

import java.util.Map;

/** Reply of App/kjcz for 环迅: data is the recharge request that the IPS plugin takes. */
public class HXTGRechargeBean extends ResponseBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /** A hosted-account request for the IPS plugin: the merchant and the fields to send. */
    public static class DataBean {
        private String merchantID = "";
        private Map<String, String> req;

        public String getMerchantID() {
            return merchantID;
        }

        public Map<String, String> getReq() {
            return req;
        }
    }
}
