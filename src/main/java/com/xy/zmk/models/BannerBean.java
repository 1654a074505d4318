/*
 * Holds one carousel entry with an id, title, image and link, all as strings.
 */
package com.xy.zmk.models;

/**
 * 轮播图：/api/tbk/bannerList 的 ret_data.bannerList[]
 */
public class BannerBean {

    /**
     * A string here, unlike the int ids used by the bybirds beans.
     */
    private String id;
    private String title; //标题
    private String image; //图片地址
    private String link; //跳转链接

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
