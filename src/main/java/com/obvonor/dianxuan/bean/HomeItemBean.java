/*
 * Holds two texts, imgUrl and intentUrl, each with a plain getter and setter; nothing checks or
 * derives them.
 */
package com.obvonor.dianxuan.bean;

public class HomeItemBean {
    private String imgUrl;
    private String intentUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getIntentUrl() {
        return intentUrl;
    }

    public void setIntentUrl(String intentUrl) {
        this.intentUrl = intentUrl;
    }
}
