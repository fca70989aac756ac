/*
 * A plain Serializable holder for one payment: every field is a string except realPay and
 * selectIndex, and each setter stores its argument as given, with no check or conversion. The
 * amount, time and card fields therefore keep whatever text, null included, the host or the pages
 * put in. Apart from selectIndex at -1 and realPay at false, each field starts null until
 * something sets it.
 */
package com.seldaro.paylib;

import java.io.Serializable;

/**
 * One payment. The host fills the order fields (merchantId, outOrderId, sysId, orderAmt, callbackUrl,
 * outUserId, subject, goodsUrl; with realPay also fullName and idCard); the pages fill the card
 * fields and the result.
 */
public class OrderInfo implements Serializable {
    /**
     * The host's order fields start here, as the class comment lists them; merchantName, orderId
     * and orderTime follow them but are not among the fields the host fills.
     */
    private String merchantId;
    private String merchantName;
    private String outOrderId;
    private String orderId;
    private String orderTime;
    private String orderAmt;
    private String sysId;
    private String callbackUrl;
    private String outUserId;
    private String subject;
    private String goodsUrl;
    private String fullName;
    private String idCard;
    /**
     * cardNo through bankName start null and stay null until the card pages set them.
     */
    private String cardNo;
    /**
     * validDate and cvv2 are ordinary non-transient fields, so they are serialized with the rest
     * of the object wherever it travels.
     */
    private String validDate;
    private String cvv2;
    private String mobile;
    private String cardAttr;
    private String bankCode;
    private String bankName;
    /**
     * msg is a free text slot that no method here reads or fills; whoever sets it decides what it
     * holds.
     */
    private String msg;
    /** Real-name payment: the holder's name and id come from the host and cannot be edited. */
    private boolean realPay;
    /** Index of the saved card chosen on the pay-way page; -1 means a new card. */
    private int selectIndex = -1;
    /** "-1" paid, "1" failed, "0" unknown, "2" cancelled; null while the payment is open. */
    private String payResult;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderAmt() {
        return orderAmt;
    }

    public void setOrderAmt(String orderAmt) {
        this.orderAmt = orderAmt;
    }

    public String getSysId() {
        return sysId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public String getOutUserId() {
        return outUserId;
    }

    public void setOutUserId(String outUserId) {
        this.outUserId = outUserId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public String getCvv2() {
        return cvv2;
    }

    public void setCvv2(String cvv2) {
        this.cvv2 = cvv2;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCardAttr() {
        return cardAttr;
    }

    public void setCardAttr(String cardAttr) {
        this.cardAttr = cardAttr;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * realPay defaults to false, so a host that never calls setRealPay gets a payment where
     * fullName and idCard are not fixed by the host.
     */
    public boolean isRealPay() {
        return realPay;
    }

    public void setRealPay(boolean realPay) {
        this.realPay = realPay;
    }

    /**
     * Callers must treat -1 as "new card" before using the value as an index into the saved card
     * list; any other value is taken as a position in that list.
     */
    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    /**
     * This is the reading side of setPayResult under the name getPayResutl; it returns null until
     * a result is set.
     */
    public String getPayResutl() {
        return payResult;
    }

    public void setPayResult(String payResult) {
        this.payResult = payResult;
    }
}
