package com.sytezo.qiantuhao.view.banner;

/**
 * One banner page: the image to show, the link it opens and its title.
 */
public class MyBannerBean {
    private String imageurl;
    private String url;
    private String title;

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
