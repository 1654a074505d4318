/*
 * Plain data holder for one affiliate product in the goods lists, filled from JSON and, as a
 * whole, turned into a form map when a favourite, history or jump record is added. Prices and
 * rates are strings kept as sent, so any arithmetic must parse them first. Counts, category,
 * seller type and coupon amount are ints, which read 0 when never set.
 */
package com.xy.zmk.models;

/**
 * 淘宝客商品：goodsFind / goodsGuess / counpList 等列表里的商品。
 * 字段名即 JSON 键，也是 addFav / addHis / addJump 提交的表单键（StringUtil.objectToMap）
 */
public class CouponGoodBean {

    /**
     * An unset category reads as 0 because this is a primitive int.
     */
    private int category; //类目id
    private String commission_rate; //佣金比例
    /**
     * Display text only; the numeric face value is held separately in coupon_amount.
     */
    private String coupon_info; //优惠券信息，如 满29.9元减5元
    /**
     * The remaining and total counts are independent. For example, remain 30 of total 100 means 70
     * coupons are gone, but nothing here checks that remain <= total.
     */
    private int coupon_remain_count; //优惠券剩余量
    private int coupon_total_count; //优惠券总量
    private String item_url; //商品地址
    private String click_url; //推广链接
    private String coupon_click_url; //领券链接
    /**
     * Kept as a string, so no int range limit applies to the id.
     */
    private String num_iid; //商品id
    private String pict_url; //商品主图
    private String shop_title; //店铺名
    private String title; //商品名
    /**
     * Only 0 and 1 are described; any other value passes through unchecked.
     */
    private int user_type; //卖家类型，0 集市，1 天猫
    private String coupon_end_time; //优惠券结束时间
    private int volume; //30天销量
    /**
     * A string such as "34.90". With coupon_amount 5, the price after the coupon would be 29.90,
     * but only once the string has been parsed.
     */
    private String zk_final_price; //折扣价
    /**
     * An int, so fractional face values cannot be held here.
     */
    private int coupon_amount; //优惠券面额
    private String coupon_start_time; //优惠券开始时间
    private String item_description; //商品描述

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getCommission_rate() {
        return commission_rate;
    }

    public void setCommission_rate(String commission_rate) {
        this.commission_rate = commission_rate;
    }

    public String getCoupon_info() {
        return coupon_info;
    }

    public void setCoupon_info(String coupon_info) {
        this.coupon_info = coupon_info;
    }

    public int getCoupon_remain_count() {
        return coupon_remain_count;
    }

    public void setCoupon_remain_count(int coupon_remain_count) {
        this.coupon_remain_count = coupon_remain_count;
    }

    public int getCoupon_total_count() {
        return coupon_total_count;
    }

    public void setCoupon_total_count(int coupon_total_count) {
        this.coupon_total_count = coupon_total_count;
    }

    public String getItem_url() {
        return item_url;
    }

    public void setItem_url(String item_url) {
        this.item_url = item_url;
    }

    public String getClick_url() {
        return click_url;
    }

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }

    public String getCoupon_click_url() {
        return coupon_click_url;
    }

    public void setCoupon_click_url(String coupon_click_url) {
        this.coupon_click_url = coupon_click_url;
    }

    public String getNum_iid() {
        return num_iid;
    }

    public void setNum_iid(String num_iid) {
        this.num_iid = num_iid;
    }

    public String getPict_url() {
        return pict_url;
    }

    public void setPict_url(String pict_url) {
        this.pict_url = pict_url;
    }

    public String getShop_title() {
        return shop_title;
    }

    public void setShop_title(String shop_title) {
        this.shop_title = shop_title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    public void setCoupon_end_time(String coupon_end_time) {
        this.coupon_end_time = coupon_end_time;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public String getZk_final_price() {
        return zk_final_price;
    }

    public void setZk_final_price(String zk_final_price) {
        this.zk_final_price = zk_final_price;
    }

    public int getCoupon_amount() {
        return coupon_amount;
    }

    public void setCoupon_amount(int coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public String getCoupon_start_time() {
        return coupon_start_time;
    }

    public void setCoupon_start_time(String coupon_start_time) {
        this.coupon_start_time = coupon_start_time;
    }

    public String getItem_description() {
        return item_description;
    }

    public void setItem_description(String item_description) {
        this.item_description = item_description;
    }
}
