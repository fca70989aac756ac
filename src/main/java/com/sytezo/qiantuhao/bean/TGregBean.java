package com.sytezo.qiantuhao.bean;

/** Reply of App/tg_reg; for 环迅, data is the account request that the IPS plugin takes. */
public class TGregBean extends ResponseBaseBean {
    private HXTGRechargeBean.DataBean data;

    public HXTGRechargeBean.DataBean getData() {
        return data;
    }
}
