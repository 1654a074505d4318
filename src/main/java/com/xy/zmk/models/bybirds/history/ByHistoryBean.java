/*
 * One browsing record. The server groups these records under keys inside data.data, and each
 * carries the product's title, image and prices.
 */
package com.xy.zmk.models.bybirds.history;

/**
 * @Description: 浏览记录：/api/user/browsers 的 data.data.<分组>[]
 */
public class ByHistoryBean {

    /**
     * The record id sent on delete, not the product's item_id.
     */
    private int id; //记录id，删除时提交
    private String item_id; //商品id
    private String title; //商品名
    private String cover_image; //商品主图
    /**
     * Both prices are strings. For example, price 99.00 and discount_price 79.00 give 20.00 off
     * once both are parsed.
     */
    private String price; //价格
    private String discount_price; //券后价
    /**
     * A raw string; the grouping comes from the server, not from parsing this value.
     */
    private String created_at; //浏览时间

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover_image() {
        return cover_image;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
