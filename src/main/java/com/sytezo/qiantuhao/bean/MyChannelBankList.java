package com.sytezo.qiantuhao.bean;

import java.util.List;

/** Reply of App/getMyChannelBankList: the bound cards; a missing list stays null. */
public class MyChannelBankList extends ResponseBaseBean {
    private List<BankListBean> bankList;

    public List<BankListBean> getBankList() {
        return bankList;
    }

    public static class BankListBean {
        private String account = "";
        private String name = "";

        public String getAccount() {
            return account;
        }

        public String getName() {
            return name;
        }
    }
}
