/*
 * One saved item in the user's collection list, with a product snapshot and the time it was saved.
 */
package com.xy.zmk.models.bybirds.collection;

/**
 * @Description: 收藏：/api/user/collects 的 data.data[]
 */
public class ByCollectionBean {

    /**
     * The record id, distinct from item_id, which identifies the product; sending the wrong one
     * will not match the record.
     */
    private int id; //收藏id，取消收藏时提交
    /**
     * A string, while id is an int, so the two are not interchangeable.
     */
    private String item_id; //商品id
    /**
     * An int with no meanings defined here; an unset value reads 0.
     */
    private int item_type; //商品类型
    private String title; //商品名
    private String cover_image; //商品主图
    /**
     * A string kept as sent; it must be parsed before any arithmetic.
     */
    private String price; //价格
    private String created_at; //收藏时间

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

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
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

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
