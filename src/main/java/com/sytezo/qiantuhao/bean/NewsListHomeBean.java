/*
 * Maps the home-page notice reply to a list of rows, each holding a summary and an murl string
 * that default to "".
 */
package com.sytezo.qiantuhao.bean;

import java.util.List;

/** Reply of App/getNewsList: the notices of the home page. */
public class NewsListHomeBean extends ResponseBaseBean {
    /**
     * Has no initialiser, so it stays null when the reply has no data.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String summary = "";
        private String murl = "";

        public String getSummary() {
            return summary;
        }

        public String getMurl() {
            return murl;
        }
    }
}
