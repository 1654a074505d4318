/*
 * Holds one ad entry: its image, name and target link, all kept as strings exactly as sent.
 */
package com.xy.zmk.models;

/**
 * 广告：/api/tools/adList 的 ret_data.adList[]
 */
public class AdListBean {

    /**
     * A key absent from the response leaves its field null.
     */
    private String content; //广告图片地址
    private String name; //广告名
    private String link; //跳转链接

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
