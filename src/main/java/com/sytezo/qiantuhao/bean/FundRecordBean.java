/*
 * Carries a list of FunRec entries plus a separate total count, added on top of ResponseBaseBean.
 * The constructor starts data as an empty ArrayList, so a freshly built bean returns an empty list
 * rather than null; setData replaces that list wholesale. total is stored independently and is
 * never checked against data.size(), so the two can differ, for example total 40 with 10 entries
 * in the list. FunRec is an inner class whose seventeen String fields are held as text without
 * parsing.
 */
package com.sytezo.qiantuhao.bean;

import java.util.ArrayList;
import java.util.List;

public class FundRecordBean extends ResponseBaseBean {

    private int total;
    private List<FunRec> data;

    public FundRecordBean() {
        // Initialising here means getData can be iterated straight after construction. Only an
        // explicit setData(null) brings back null.
        data = new ArrayList<FunRec>();
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the live list, not a copy, so adding to or removing from it changes this bean's
     * contents.
     */
    public List<FunRec> getData() {
        return data;
    }

    public void setData(List<FunRec> data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each FunRec holds a reference to its enclosing FundRecordBean and
     * is created as outer.new FunRec().
     */
    public class FunRec{
        /**
         * Every field starts null and is stored verbatim. Values such as money, freeze and balance
         * stay text and need parsing before any arithmetic.
         */
        private String fid;
        private String accounttype;
        private String objname;
        private String flowname;
        private String uid;
        private String atnm;
        private String aid;
        private String aid2;
        private String atnm2;
        private String money;
        private String freeze;
        private String balance;
        private String flowty;
        private String note;
        private String qtime_h;
        private String time_h;
        private String qdate;

        public String getFid() {
            return fid;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public String getAccounttype() {
            return accounttype;
        }

        public void setAccounttype(String accounttype) {
            this.accounttype = accounttype;
        }

        public String getObjname() {
            return objname;
        }

        public void setObjname(String objname) {
            this.objname = objname;
        }

        public String getFlowname() {
            return flowname;
        }

        public void setFlowname(String flowname) {
            this.flowname = flowname;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getAtnm() {
            return atnm;
        }

        public void setAtnm(String atnm) {
            this.atnm = atnm;
        }

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public String getAid2() {
            return aid2;
        }

        public void setAid2(String aid2) {
            this.aid2 = aid2;
        }

        public String getAtnm2() {
            return atnm2;
        }

        public void setAtnm2(String atnm2) {
            this.atnm2 = atnm2;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getFreeze() {
            return freeze;
        }

        public void setFreeze(String freeze) {
            this.freeze = freeze;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getFlowty() {
            return flowty;
        }

        public void setFlowty(String flowty) {
            this.flowty = flowty;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getQtime_h() {
            return qtime_h;
        }

        public void setQtime_h(String qtime_h) {
            this.qtime_h = qtime_h;
        }

        public String getTime_h() {
            return time_h;
        }

        public void setTime_h(String time_h) {
            this.time_h = time_h;
        }

        public String getQdate() {
            return qdate;
        }

        public void setQdate(String qdate) {
            this.qdate = qdate;
        }
    }

}
