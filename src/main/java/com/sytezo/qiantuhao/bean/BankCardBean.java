/*
 * Holds the list of bound bank cards from a reply. The list starts empty and each card's string
 * fields start as "", so a key the parser never sets reads as an empty value rather than null.
 */
package com.sytezo.qiantuhao.bean;

import java.util.ArrayList;
import java.util.List;

/** The bound cards as DrawcashActivity and BankCardAdapter read them (App/getMyChannelBankList). */
public class BankCardBean extends ResponseBaseBean {
    /**
     * Empty until filled, so a reply without cards gives an empty list.
     */
    private List<CardDetailBean> bankList = new ArrayList<>();

    public List<CardDetailBean> getBankList() {
        return bankList;
    }

    /**
     * One card, with string fields only; the two masked account fields are kept apart, and each
     * has its own getter.
     */
    public static class CardDetailBean {
        private String bankname = "";
        private String name = "";
        private String bank = "";
        private String account_hidden = "";
        private String account_hide = "";
        private String state = "";

        public String getBankname() {
            return bankname;
        }

        public String getName() {
            return name;
        }

        public String getBank() {
            return bank;
        }

        public String getAccount_hidden() {
            return account_hidden;
        }

        public String getAccount_hide() {
            return account_hide;
        }

        public String getState() {
            return state;
        }
    }
}
