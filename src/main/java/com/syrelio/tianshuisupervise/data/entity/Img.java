/*
 * Holds one image URL, set only through the constructor.
 */
package com.syrelio.tianshuisupervise.data.entity;

/**
 * 维修图片
 */
public class Img {
    private String url;

    public Img(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
