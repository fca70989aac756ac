package com.seldaro.paylib;

import java.io.Serializable;

/**
 * A bank or a saved card as listed on the pay-way and bank-list pages. It travels to PayActivity
 * inside UserInfo, so it is Serializable.
 */
public class CardInfo implements Serializable {
    private String id;
    private String bankIcon;
    private String bankName;
    private String bankCode;
    private String cardAttr;
    private String cardNo;
    private boolean isSelected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBankIcon() {
        return bankIcon;
    }

    public void setBankIcon(String bankIcon) {
        this.bankIcon = bankIcon;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    /** "01" debit card, "02" credit card. */
    public String getCardAttr() {
        return cardAttr;
    }

    public void setCardAttr(String cardAttr) {
        this.cardAttr = cardAttr;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
