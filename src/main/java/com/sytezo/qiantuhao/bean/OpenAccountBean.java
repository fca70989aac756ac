/*
 * Maps the bank-configuration reply into three lists of small rows, each row pairing a display
 * name with a code string for a province, a city or a bank. The lists have no initialiser, so any
 * list the reply leaves out reads as null, while the strings inside each row default to "".
 */
package com.sytezo.qiantuhao.bean;

import java.util.List;

/**
 * Reply of App/bankcfg: provinces, the cities of one province, and banks, for opening a bank
 * account.
 */
public class OpenAccountBean extends ResponseBaseBean {
    /**
     * Any of the three lists may be null when the reply omits it, so read each one with a null
     * check before iterating.
     */
    private List<ProvinceBean> provincelist;
    private List<CityBean> citylist;
    private List<BankBean> banklist;

    public List<ProvinceBean> getProvincelist() {
        return provincelist;
    }

    public List<CityBean> getCitylist() {
        return citylist;
    }

    public List<BankBean> getBanklist() {
        return banklist;
    }

    public static class ProvinceBean {
        private String name = "";
        private String province = "";

        public String getName() {
            return name;
        }

        public String getProvince() {
            return province;
        }
    }

    public static class CityBean {
        private String name = "";
        private String city = "";

        public String getName() {
            return name;
        }

        public String getCity() {
            return city;
        }
    }

    public static class BankBean {
        private String bank = "";
        private String name = "";

        public String getBank() {
            return bank;
        }

        public String getName() {
            return name;
        }
    }
}
