package com.sytezo.qiantuhao.bean;

/** One cell of the account grid (MyInfoBean.column). */
public class ColumnBean {
    private String column_name = "";
    private String column_des = "";

    public String getColumn_name() {
        return column_name;
    }

    public String getColumn_des() {
        return column_des;
    }
}
