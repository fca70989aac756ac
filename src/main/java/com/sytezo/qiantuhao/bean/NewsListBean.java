/*
 * Declares only the row type of a news page: a title, a publish time and a preview picture, each a
 * string that stays "" when the reply leaves it out; the outer bean adds nothing to the base
 * reply.
 */
package com.sytezo.qiantuhao.bean;

/** A page of news items (SheQuAdapter). */
public class NewsListBean extends ResponseBaseBean {
    public static class DataBean {
        private String title = "";
        private String publish_time = "";
        private String preview_pic = "";

        public String getTitle() {
            return title;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public String getPreview_pic() {
            return preview_pic;
        }
    }
}
