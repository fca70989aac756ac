/*
 * Maps a reply listing debt transfers: the bean holds data, a list of rows, and each row is a flat
 * set of string fields read through getters only. Every field except bname starts as an empty
 * string, so a key missing from the reply reads as "" rather than null.
 */
package com.sytezo.qiantuhao.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of debt transfers (the CarryOn adapters); bname stays null when absent, and the row then
 * shows bid.
 */
public class MyTransferOKBean extends ResponseBaseBean {
    /**
     * Starts as an empty list, so a parser that writes only the keys present leaves it empty, not
     * null, when the reply has no data.
     */
    private List<MyTransferOKDetail> data = new ArrayList<>();

    public List<MyTransferOKDetail> getData() {
        return data;
    }

    public static class MyTransferOKDetail {
        private String tid = "";
        private String bid = "";
        /**
         * This is the only row field without a default, so its getter is the one that may return
         * null.
         */
        private String bname;
        private String un = "";
        private String run = "";
        private String status = "";
        private String trans_price = "";
        private String recover_capital = "";
        private String recover_account = "";
        private String recover_interest = "";
        private String recovercount = "";
        private String time_r = "";

        public String getTid() {
            return tid;
        }

        public String getBid() {
            return bid;
        }

        public String getBname() {
            return bname;
        }

        public String getUn() {
            return un;
        }

        public String getRun() {
            return run;
        }

        public String getStatus() {
            return status;
        }

        public String getTrans_price() {
            return trans_price;
        }

        public String getRecover_capital() {
            return recover_capital;
        }

        public String getRecover_account() {
            return recover_account;
        }

        public String getRecover_interest() {
            return recover_interest;
        }

        public String getRecovercount() {
            return recovercount;
        }

        public String getTime_r() {
            return time_r;
        }
    }
}
