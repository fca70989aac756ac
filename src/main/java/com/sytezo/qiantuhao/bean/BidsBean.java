/*
 * Holds one response's bid listings: a BidCountBean of counters plus three lists of BidBean
 * records (tuijian_bid, huodong_bid and xinshou_bid), added on top of whatever ResponseBaseBean
 * declares. The class only stores values. Each field is public and also has a getter and setter,
 * so direct access and accessor calls see the same reference. BidBean nests JiangliBean, and
 * BidCountBean is an inner class tied to an enclosing BidsBean. No method validates, copies or
 * derives anything, so every null or malformed value reaches callers exactly as it was set.
 */
package com.sytezo.qiantuhao.bean;

import java.io.Serializable;
import java.util.List;

public class BidsBean extends ResponseBaseBean implements Serializable {

    /**
     * No constructor initialises this field, so it stays null until setBid_count or a direct
     * assignment fills it.
     */
    public BidCountBean bid_count;

    /**
     * The three lists share the BidBean element type, and nothing creates them. Each one is null,
     * not empty, until set, so callers must check before iterating.
     */
    public List<BidBean> tuijian_bid;
    public List<BidBean> huodong_bid;
    public List<BidBean> xinshou_bid;

    /**
     * Getters hand back the stored list itself. Changes made through the returned reference are
     * seen by every later reader of this bean.
     */
    public List<BidBean> getXinshou_bid() {
        return xinshou_bid;
    }

    /**
     * Setters store the reference as given, including null, without copying it.
     */
    public void setXinshou_bid(List<BidBean> xinshou_bid) {
        this.xinshou_bid = xinshou_bid;

    }

    public List<BidBean> getHuodong_bid() {
        return huodong_bid;
    }

    public void setHuodong_bid(List<BidBean> huodong_bid) {
        this.huodong_bid = huodong_bid;

    }

    public List<BidBean> getTuijian_bid() {
        return tuijian_bid;
    }

    public void setTuijian_bid(List<BidBean> tuijian_bid) {
        this.tuijian_bid = tuijian_bid;
    }

    public BidCountBean getBid_count() {
        return bid_count;
    }

    public void setBid_count(BidCountBean bid_count) {
        this.bid_count = bid_count;
    }

    /**
     * Static nested, so a BidBean can be built without any BidsBean instance. It is the element
     * type of all three lists above.
     */
    public static class BidBean implements Serializable {
        /**
         * String fields are stored verbatim, and nothing here rejects null or malformed text. Any
         * arithmetic or comparison on these values needs parsing by the caller.
         */
        private String account;
        private String bid;
        private String days;
        private String bun;
        private String tender_account_min;
        private String flag;
        private String name;
        private String classify;
        private String borrow_jiangli;
        private String tend_jiangli_type;
        /**
         * borrow_period, min_period and v_borrow_period are independent strings, and none is
         * derived from another in this class.
         */
        private String borrow_period;
        private String tender_account_max;
        private String infonum;
        private String uid;
        private String verify_time;
        private String borrow_valid_time;
        private String borrow_apr;
        private String status;
        private String min_period;
        private String aprb;
        private String v_borrow_period;
        private String bimg;
        private String reverify_time;
        /**
         * apr_A, apr_B, aprb and borrow_apr are four separate text fields, each with its own
         * setter. No relation between them is enforced here.
         */
        private String apr_A;
        private String apr_B;
        private String borrow_account_yes;
        private String tender_num;
        private String cname;
        private String ispassword;
        private String isxs;
        private String flagname;
        private String state_ex;
        /**
         * isapp is a primitive int, so a value that was never set reads as 0 rather than null,
         * unlike the String fields around it.
         */
        private int isapp;
        private String borrow_stylename;
        private String time_h;
        /**
         * Primitive boolean that defaults to false and is read through isIs_hot.
         */
        private boolean is_hot;
        private String borrow_style;
        /**
         * borrow_account_scale, borrow_account_yes and borrow_account_wait are stored as given. No
         * code here computes one from the others.
         */
        private String borrow_account_scale;
        private String borrow_jiangli_per;
        private String borrow_account_wait;
        private String opentime;
        /**
         * A nested object rather than text; it is null until setJiangli is called.
         */
        private JiangliBean jiangli;
        /**
         * sreverify_time is a long while reverify_time is a String. The two are separate fields
         * with separate setters, and nothing keeps them consistent.
         */
        private long sreverify_time;
        /**
         * lefttime, _golefttime and is_max_apr are primitive ints that default to 0 when never
         * set.
         */
        private int lefttime;
        private int _golefttime;
        private int is_max_apr;
        private String classify_name;

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getBid() {
            return bid;
        }

        public void setBid(String bid) {
            this.bid = bid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getClassify() {
            return classify;
        }

        public void setClassify(String classify) {
            this.classify = classify;
        }

        public String getBorrow_jiangli() {
            return borrow_jiangli;
        }

        public void setBorrow_jiangli(String borrow_jiangli) {
            this.borrow_jiangli = borrow_jiangli;
        }

        public String getTend_jiangli_type() {
            return tend_jiangli_type;
        }

        public void setTend_jiangli_type(String tend_jiangli_type) {
            this.tend_jiangli_type = tend_jiangli_type;
        }

        public String getBorrow_period() {
            return borrow_period;
        }

        public void setBorrow_period(String borrow_period) {
            this.borrow_period = borrow_period;
        }

        public String getTender_account_min() {
            return tender_account_min;
        }

        public void setTender_account_min(String tender_account_min) {
            this.tender_account_min = tender_account_min;
        }

        public String getTender_account_max() {
            return tender_account_max;
        }

        public void setTender_account_max(String tender_account_max) {
            this.tender_account_max = tender_account_max;
        }

        public String getInfonum() {
            return infonum;
        }

        public void setInfonum(String infonum) {
            this.infonum = infonum;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getVerify_time() {
            return verify_time;
        }

        public void setVerify_time(String verify_time) {
            this.verify_time = verify_time;
        }

        public String getBorrow_valid_time() {
            return borrow_valid_time;
        }

        public void setBorrow_valid_time(String borrow_valid_time) {
            this.borrow_valid_time = borrow_valid_time;
        }

        public String getBorrow_apr() {
            return borrow_apr;
        }

        public void setBorrow_apr(String borrow_apr) {
            this.borrow_apr = borrow_apr;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getBorrow_style() {
            return borrow_style;
        }

        public void setBorrow_style(String borrow_style) {
            this.borrow_style = borrow_style;
        }

        public String getReverify_time() {
            return reverify_time;
        }

        public void setReverify_time(String reverify_time) {
            this.reverify_time = reverify_time;
        }

        public String getBorrow_account_scale() {
            return borrow_account_scale;
        }

        public void setBorrow_account_scale(String borrow_account_scale) {
            this.borrow_account_scale = borrow_account_scale;
        }

        public String getBun() {
            return bun;
        }

        public void setBun(String bun) {
            this.bun = bun;
        }

        public String getBorrow_account_yes() {
            return borrow_account_yes;
        }

        public void setBorrow_account_yes(String borrow_account_yes) {
            this.borrow_account_yes = borrow_account_yes;
        }

        public String getTender_num() {
            return tender_num;
        }

        public void setTender_num(String tender_num) {
            this.tender_num = tender_num;
        }

        public String getBorrow_account_wait() {
            return borrow_account_wait;
        }

        public void setBorrow_account_wait(String borrow_account_wait) {
            this.borrow_account_wait = borrow_account_wait;
        }

        public String getBimg() {
            return bimg;
        }

        public void setBimg(String bimg) {
            this.bimg = bimg;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getIspassword() {
            return ispassword;
        }

        public void setIspassword(String ispassword) {
            this.ispassword = ispassword;
        }

        public String getIsxs() {
            return isxs;
        }

        public void setIsxs(String isxs) {
            this.isxs = isxs;
        }

        public String getOpentime() {
            return opentime;
        }

        public void setOpentime(String opentime) {
            this.opentime = opentime;
        }

        public String getMin_period() {
            return min_period;
        }

        public void setMin_period(String min_period) {
            this.min_period = min_period;
        }

        public String getAprb() {
            return aprb;
        }

        public void setAprb(String aprb) {
            this.aprb = aprb;
        }

        public String getV_borrow_period() {
            return v_borrow_period;
        }

        public void setV_borrow_period(String v_borrow_period) {
            this.v_borrow_period = v_borrow_period;
        }

        public String getState_ex() {
            return state_ex;
        }

        public void setState_ex(String state_ex) {
            this.state_ex = state_ex;
        }

        public String getBorrow_jiangli_per() {
            return borrow_jiangli_per;
        }

        public void setBorrow_jiangli_per(String borrow_jiangli_per) {
            this.borrow_jiangli_per = borrow_jiangli_per;
        }

        public JiangliBean getJiangli() {
            return jiangli;
        }

        public void setJiangli(JiangliBean jiangli) {
            this.jiangli = jiangli;
        }

        /**
         * Accessors keep the field's capital letter, so the getters are getApr_B and getApr_A.
         */
        public String getApr_B() {
            return apr_B;
        }

        public void setApr_B(String apr_B) {
            this.apr_B = apr_B;
        }

        public String getApr_A() {
            return apr_A;
        }

        public void setApr_A(String apr_A) {
            this.apr_A = apr_A;
        }

        public String getFlagname() {
            return flagname;
        }

        public void setFlagname(String flagname) {
            this.flagname = flagname;
        }

        public String getBorrow_stylename() {
            return borrow_stylename;
        }

        public void setBorrow_stylename(String borrow_stylename) {
            this.borrow_stylename = borrow_stylename;
        }

        public long getSreverify_time() {
            return sreverify_time;
        }

        public void setSreverify_time(long sreverify_time) {
            this.sreverify_time = sreverify_time;
        }

        public String getTime_h() {
            return time_h;
        }

        public void setTime_h(String time_h) {
            this.time_h = time_h;
        }

        /**
         * A boolean getter takes the is prefix, which for the is_hot field yields the name
         * isIs_hot.
         */
        public boolean isIs_hot() {
            return is_hot;
        }

        public void setIs_hot(boolean is_hot) {
            this.is_hot = is_hot;
        }

        public int getLefttime() {
            return lefttime;
        }

        public void setLefttime(int lefttime) {
            this.lefttime = lefttime;
        }

        /**
         * The leading underscore carries into the accessor names get_golefttime and set_golefttime
         * rather than a capitalised form.
         */
        public int get_golefttime() {
            return _golefttime;
        }

        public void set_golefttime(int _golefttime) {
            this._golefttime = _golefttime;
        }

        public int getIsapp() {
            return isapp;
        }

        public void setIsapp(int isapp) {
            this.isapp = isapp;
        }

        public int getIs_max_apr() {
            return is_max_apr;
        }

        public void setIs_max_apr(int is_max_apr) {
            this.is_max_apr = is_max_apr;
        }

        public String getClassify_name() {
            return classify_name;
        }

        public void setClassify_name(String classify_name) {
            this.classify_name = classify_name;
        }

        /**
         * Holds an int s that defaults to 0 and a String m that is null until set. An instance is
         * attached to a BidBean through setJiangli.
         */
        public static class JiangliBean {
            private int s;
            private String m;

            public int getS() {
                return s;
            }

            public void setS(int s) {
                this.s = s;
            }

            public String getM() {
                return m;
            }

            public void setM(String m) {
                this.m = m;
            }
        }
    }

    /**
     * A non-static inner class: each instance keeps a hidden reference to an enclosing BidsBean
     * and must be created from one, as in outer.new BidCountBean(). Under Java serialization that
     * enclosing object is written along with the counts.
     */
    public class BidCountBean implements Serializable {
        /**
         * The four counters are primitive ints, so an unset count reads as 0. Nothing ties total
         * to the sum of tender, repay and finish.
         */
        private int total;
        private int tender;
        private int repay;
        private int finish;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getTender() {
            return tender;
        }

        public void setTender(int tender) {
            this.tender = tender;
        }

        public int getRepay() {
            return repay;
        }

        public void setRepay(int repay) {
            this.repay = repay;
        }

        public int getFinish() {
            return finish;
        }

        public void setFinish(int finish) {
            this.finish = finish;
        }
    }
}
