/*
 * Account-summary data on top of ResponseBaseBean, kept in fields that each have one matching
 * getter and setter. The accessors store and return values without checks or conversion. Every
 * field except zkt_rate is a String with no initializer, so it reads as null until a setter or the
 * deserializer fills it. Amounts kept as text must be parsed by the caller before any arithmetic.
 */
package com.sytezo.qiantuhao.bean;

public class AccInfoBean extends ResponseBaseBean {

    /**
     * Numeric-looking values are kept as Strings, so their formatting is whatever the source sent,
     * and a blank or missing value stays null rather than zero.
     */
    private String v_wait_benjinlixi;
    private String tot_account;
    private String ky_account;

    private String v_tot_touzi;
    private String keti;
    private String buketi;
    private String freeze;
    private String freeze_touzi;
    private String v_nwait_benjinlixi;
    private String v_twait_benjinlixi;
    private String v_twait_lixi;
    private String v_tcur_lixi;
    private String v_ttot_lixi;
    private String v_ttot_jiangli;
    private String v_tot_yuqifaxi;
    private String v_ttot_lixiguanlifei;
    private String v_ttot_lixi_jinzhuan;
    private String v_ttot_leijishouyi;
    private String v_tzq_lost;
    private String v_tzqzr_fee;
    private String v_tzq_get;
    /**
     * Both names are declared on one line as two separate String fields. Each has its own accessor
     * pair, and nothing here links their values.
     */
    private String tot_seq , cur_seq;
    private String v_huodong;

    /**
     * zkt_rate is the only primitive field. Unset, it reads as 0.0f rather than null, so a caller
     * cannot tell a missing value from a real zero.
     */
    public float getZkt_rate() {
        return zkt_rate;
    }

    public void setZkt_rate(float zkt_rate) {
        this.zkt_rate = zkt_rate;
    }

    /**
     * Declared below its accessors; in Java, field order has no effect on access.
     */
    private float zkt_rate;
    /**
     * Also a plain String, with the same null-until-set rule as the fields above.
     */
    private String yesterday_earning;

    /**
     * Each getter returns the stored reference unchanged, and each setter replaces it, accepting
     * null.
     */
    public String getV_wait_benjinlixi() {
        return v_wait_benjinlixi;
    }

    public void setV_wait_benjinlixi(String v_wait_benjinlixi) {
        this.v_wait_benjinlixi = v_wait_benjinlixi;
    }

    public String getTot_account() {
        return tot_account;
    }

    public void setTot_account(String tot_account) {
        this.tot_account = tot_account;
    }

    public String getV_tot_touzi() {
        return v_tot_touzi;
    }

    public void setV_tot_touzi(String v_tot_touzi) {
        this.v_tot_touzi = v_tot_touzi;
    }

    public String getKy_account() {
        return ky_account;
    }

    public void setKy_account(String ky_account) {
        this.ky_account = ky_account;
    }

    public String getKeti() {
        return keti;
    }

    public void setKeti(String keti) {
        this.keti = keti;
    }

    public String getBuketi() {
        return buketi;
    }

    public void setBuketi(String buketi) {
        this.buketi = buketi;
    }

    public String getFreeze() {
        return freeze;
    }

    public void setFreeze(String freeze) {
        this.freeze = freeze;
    }

    public String getFreeze_touzi() {
        return freeze_touzi;
    }

    public void setFreeze_touzi(String freeze_touzi) {
        this.freeze_touzi = freeze_touzi;
    }

    public String getV_nwait_benjinlixi() {
        return v_nwait_benjinlixi;
    }

    public void setV_nwait_benjinlixi(String v_nwait_benjinlixi) {
        this.v_nwait_benjinlixi = v_nwait_benjinlixi;
    }

    public String getV_twait_benjinlixi() {
        return v_twait_benjinlixi;
    }

    public void setV_twait_benjinlixi(String v_twait_benjinlixi) {
        this.v_twait_benjinlixi = v_twait_benjinlixi;
    }

    public String getV_twait_lixi() {
        return v_twait_lixi;
    }

    public void setV_twait_lixi(String v_twait_lixi) {
        this.v_twait_lixi = v_twait_lixi;
    }

    public String getV_tcur_lixi() {
        return v_tcur_lixi;
    }

    public void setV_tcur_lixi(String v_tcur_lixi) {
        this.v_tcur_lixi = v_tcur_lixi;
    }

    public String getV_ttot_lixi() {
        return v_ttot_lixi;
    }

    public void setV_ttot_lixi(String v_ttot_lixi) {
        this.v_ttot_lixi = v_ttot_lixi;
    }

    public String getV_ttot_jiangli() {
        return v_ttot_jiangli;
    }

    public void setV_ttot_jiangli(String v_ttot_jiangli) {
        this.v_ttot_jiangli = v_ttot_jiangli;
    }

    public String getV_tot_yuqifaxi() {
        return v_tot_yuqifaxi;
    }

    public void setV_tot_yuqifaxi(String v_tot_yuqifaxi) {
        this.v_tot_yuqifaxi = v_tot_yuqifaxi;
    }

    public String getV_ttot_lixiguanlifei() {
        return v_ttot_lixiguanlifei;
    }

    public void setV_ttot_lixiguanlifei(String v_ttot_lixiguanlifei) {
        this.v_ttot_lixiguanlifei = v_ttot_lixiguanlifei;
    }

    public String getV_ttot_lixi_jinzhuan() {
        return v_ttot_lixi_jinzhuan;
    }

    public void setV_ttot_lixi_jinzhuan(String v_ttot_lixi_jinzhuan) {
        this.v_ttot_lixi_jinzhuan = v_ttot_lixi_jinzhuan;
    }

    public String getV_ttot_leijishouyi() {
        return v_ttot_leijishouyi;
    }

    public void setV_ttot_leijishouyi(String v_ttot_leijishouyi) {
        this.v_ttot_leijishouyi = v_ttot_leijishouyi;
    }

    public String getV_tzq_lost() {
        return v_tzq_lost;
    }

    public void setV_tzq_lost(String v_tzq_lost) {
        this.v_tzq_lost = v_tzq_lost;
    }

    public String getV_tzqzr_fee() {
        return v_tzqzr_fee;
    }

    public void setV_tzqzr_fee(String v_tzqzr_fee) {
        this.v_tzqzr_fee = v_tzqzr_fee;
    }

    public String getV_tzq_get() {
        return v_tzq_get;
    }

    public void setV_tzq_get(String v_tzq_get) {
        this.v_tzq_get = v_tzq_get;
    }

    /**
     * Returned as stored; no ordering or comparison with cur_seq is enforced.
     */
    public String getTot_seq() {
        return tot_seq;
    }

    public void setTot_seq(String tot_seq) {
        this.tot_seq = tot_seq;
    }

    public String getCur_seq() {
        return cur_seq;
    }

    public void setCur_seq(String cur_seq) {
        this.cur_seq = cur_seq;
    }

    public String getV_huodong() {
        return v_huodong;
    }

    public void setV_huodong(String v_huodong) {
        this.v_huodong = v_huodong;
    }

    public String getYesterday_earning() {
        return yesterday_earning;
    }

    public void setYesterday_earning(String yesterday_earning) {
        this.yesterday_earning = yesterday_earning;
    }
}
