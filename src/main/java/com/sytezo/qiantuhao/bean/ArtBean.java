package com.sytezo.qiantuhao.bean;

/** A page of platform notices (MoreNoticsAdapter). */
public class ArtBean extends ResponseBaseBean {
    public static class ArtBeanData {
        private String title = "";

        public String getTitle() {
            return title;
        }
    }
}
