package com.sytezo.qiantuhao.bean;

import java.util.List;

/** A page of platform notices (MoreNoticsAdapter). */
public class ArtBean extends ResponseBaseBean {
    private List<ArtBeanData> data;

    public List<ArtBeanData> getData() {
        return data;
    }

    public static class ArtBeanData {
        private String title = "";

        public String getTitle() {
            return title;
        }
    }
}
