/*
 * Holds a list of Invest_list entries and a separate total, added on top of ResponseBaseBean. The
 * constructor creates an empty ArrayList, so data is empty rather than null until setData replaces
 * it. total is kept apart from data.size(). Invest_list is an inner class whose twelve String
 * fields start as the empty string, so its getters return "" rather than null for anything never
 * set.
 */
package com.sytezo.qiantuhao.bean;

import java.util.ArrayList;
import java.util.List;

public class InvestPeopleBean extends ResponseBaseBean {

    private int total;
    private List<Invest_list> data;

    public InvestPeopleBean(){
        // Starting with an empty list lets callers loop over getData without a null check;
        // setData(null) would undo that.
        data=new ArrayList<Invest_list>();
    }

    public List<Invest_list> getData() {
        return data;
    }

    public void setData(List<Invest_list> data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }


    /**
     * Non-static inner class, so instances need an enclosing InvestPeopleBean and are made as
     * outer.new Invest_list().
     */
    public class Invest_list {

        /**
         * A default of "" means an unset field reads as an empty string. A setter can still store
         * null, after which the getter returns null.
         */
        private String uid ="";
        /**
         * Paired fields such as un and un_hidden, uname and uname_hidden, or mobile and mobile_h
         * are separate values. Neither one is computed from the other here.
         */
        private String un_hidden ="";
        private String un ="";
        private String uname_hidden ="";
        private String uname ="";
        private String account ="";
        private String recover_account_interest ="";
        private String time_h ="";
        private String successtime ="";
        private String is_auto ="";
        private String mobile_h ="";
        private String mobile ="";

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMobile_h() {
            return mobile_h;
        }

        public void setMobile_h(String mobile_h) {
            this.mobile_h = mobile_h;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUn_hidden() {
            return un_hidden;
        }

        public void setUn_hidden(String un_hidden) {
            this.un_hidden = un_hidden;
        }

        public String getUname_hidden() {
            return uname_hidden;
        }

        public void setUname_hidden(String uname_hidden) {
            this.uname_hidden = uname_hidden;
        }

    /**
     * getUname and setUname belong to Invest_list despite their shallower indentation; the inner
     * class ends at the closing brace after setUn.
     */
    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }


        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getRecover_account_interest() {
            return recover_account_interest;
        }

        public void setRecover_account_interest(String recover_account_interest) {
            this.recover_account_interest = recover_account_interest;
        }

        public String getTime_h() {
            return time_h;
        }

        public void setTime_h(String time_h) {
            this.time_h = time_h;
        }

        public String getSuccesstime() {
            return successtime;
        }

        public void setSuccesstime(String successtime) {
            this.successtime = successtime;
        }

        public String getIs_auto() {
            return is_auto;
        }

        public void setIs_auto(String is_auto) {
            this.is_auto = is_auto;
        }

        public String getUn() {
            return un;
        }

        public void setUn(String un) {
            this.un = un;
        }
}


}
