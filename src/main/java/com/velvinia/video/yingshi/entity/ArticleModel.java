/*
 * Serializable article record with public title, image, link and optional description; the
 * three-argument constructor leaves des null.
 */
package com.velvinia.video.yingshi.entity;

import java.io.Serializable;

public class ArticleModel implements Serializable {

    public  String title;
    public  String img1;
    public  String url;
    public String des;

    public ArticleModel( String title,String img1, String url) {
        this.title = title;
        this.img1 = img1;
        this.url = url;
    }
    /**
     * Argument order puts des second and img1 third, which differs from the other constructor, so
     * positional calls must be checked.
     */
    public ArticleModel(String title,String des, String img1,String url) {
        this.title = title;
        this.des = des;
        this.img1 = img1;
        this.url = url;
    }
}
