/*
 * Carries the purchase reply: the tg flag and a data object holding the merchant ID and a nested
 * request whose fields are all strings. Only getters are offered. data and req stay null when they
 * are absent, while every string field defaults to "", so only those two objects can come back
 * null.
 */
package com.sytezo.qiantuhao.bean;

/** Reply of App/tender; with tg 5 data holds the hosted-account freeze request. */
public class BuyBean extends ResponseBaseBean {
    /**
     * 0 when the reply sets no tg, since an int field starts at 0.
     */
    private int tg;
    /**
     * Null on a fresh bean; callers check it before reading req.
     */
    private DataBean data;

    public int getTg() {
        return tg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String merchantID = "";
        /**
         * Null unless the reply carries it, even when data is set.
         */
        private ReqBean req;

        public String getMerchantID() {
            return merchantID;
        }

        public ReqBean getReq() {
            return req;
        }

        public static class ReqBean {
            /**
             * Every request field, amounts such as trdAmt and merFee included, is kept as a
             * string, with no number parsing here.
             */
            private String merBillNo = "";
            private String merDate = "";
            private String projectNo = "";
            private String bizType = "";
            private String regType = "";
            private String contractNo = "";
            private String authNo = "";
            private String trdAmt = "";
            private String merFee = "";
            private String freezeMerType = "";
            private String ipsAcctNo = "";
            private String otherIpsAcctNo = "";
            private String webUrl = "";
            private String s2SUrl = "";

            public String getMerBillNo() {
                return merBillNo;
            }

            public String getMerDate() {
                return merDate;
            }

            public String getProjectNo() {
                return projectNo;
            }

            public String getBizType() {
                return bizType;
            }

            public String getRegType() {
                return regType;
            }

            public String getContractNo() {
                return contractNo;
            }

            public String getAuthNo() {
                return authNo;
            }

            public String getTrdAmt() {
                return trdAmt;
            }

            public String getMerFee() {
                return merFee;
            }

            public String getFreezeMerType() {
                return freezeMerType;
            }

            public String getIpsAcctNo() {
                return ipsAcctNo;
            }

            public String getOtherIpsAcctNo() {
                return otherIpsAcctNo;
            }

            public String getWebUrl() {
                return webUrl;
            }

            public String getS2SUrl() {
                return s2SUrl;
            }
        }
    }
}
