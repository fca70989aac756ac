/*
 * Maps the withdraw reply in three levels: the bean holds data, data holds merchantID and req, and
 * req holds ten string fields of the request. Every level has a getter and a setter for each
 * field. Every string defaults to "", while data and req stay null when they are missing.
 */
package com.sytezo.qiantuhao.bean;

/**
 * Reply of the withdraw call, parsed with fastjson (hence the setters); data is the
 * hosted-account withdraw request.
 */
public class withDrawBean extends ResponseBaseBean {
    /**
     * Stays null until a reply or setData supplies it, so check getData for null before reading
     * it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups merchantID with req in the same shape as HXTGRechargeBean.DataBean, except that req
     * is a typed object here rather than a map.
     */
    public static class DataBean {
        private String merchantID = "";
        /**
         * Has no default, so a data object without a req key returns null from getReq.
         */
        private ReqBean req;

        public String getMerchantID() {
            return merchantID;
        }

        public void setMerchantID(String merchantID) {
            this.merchantID = merchantID;
        }

        public ReqBean getReq() {
            return req;
        }

        public void setReq(ReqBean req) {
            this.req = req;
        }

        /**
         * Typed form of the request: each key has its own field, so a key not listed here is not
         * kept, and a listed key that is absent from the reply reads as "".
         */
        public static class ReqBean {
            private String merBillNo = "";
            private String merDate = "";
            private String userType = "";
            private String merFee = "";
            private String merFeeType = "";
            private String trdAmt = "";
            private String ipsFeeType = "";
            private String ipsAcctNo = "";
            private String webUrl = "";
            private String s2SUrl = "";

            public String getMerBillNo() {
                return merBillNo;
            }

            public void setMerBillNo(String merBillNo) {
                this.merBillNo = merBillNo;
            }

            public String getMerDate() {
                return merDate;
            }

            public void setMerDate(String merDate) {
                this.merDate = merDate;
            }

            public String getUserType() {
                return userType;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }

            public String getMerFee() {
                return merFee;
            }

            public void setMerFee(String merFee) {
                this.merFee = merFee;
            }

            public String getMerFeeType() {
                return merFeeType;
            }

            public void setMerFeeType(String merFeeType) {
                this.merFeeType = merFeeType;
            }

            public String getTrdAmt() {
                return trdAmt;
            }

            public void setTrdAmt(String trdAmt) {
                this.trdAmt = trdAmt;
            }

            public String getIpsFeeType() {
                return ipsFeeType;
            }

            public void setIpsFeeType(String ipsFeeType) {
                this.ipsFeeType = ipsFeeType;
            }

            public String getIpsAcctNo() {
                return ipsAcctNo;
            }

            public void setIpsAcctNo(String ipsAcctNo) {
                this.ipsAcctNo = ipsAcctNo;
            }

            public String getWebUrl() {
                return webUrl;
            }

            public void setWebUrl(String webUrl) {
                this.webUrl = webUrl;
            }

            public String getS2SUrl() {
                return s2SUrl;
            }

            public void setS2SUrl(String s2SUrl) {
                this.s2SUrl = s2SUrl;
            }
        }
    }
}
