/*
 * One browsing-history record: its time, its ids and the product that was viewed.
 */
package com.xy.zmk.models;

/**
 * 浏览记录：/api/me/hisList 的 ret_data.hisList[]
 */
public class HisInfoBean {

    /**
     * Raw string as sent; no date parsing happens here.
     */
    private String add_time; //浏览时间
    private String hid;
    private String id;
    /**
     * A nested object that is null until set, so callers must check it before reading product
     * fields.
     */
    private CouponGoodBean couponGoodBean; //同一条记录里的商品

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getHid() {
        return hid;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public CouponGoodBean getCouponGoodBean() {
        return couponGoodBean;
    }

    public void setCouponGoodBean(CouponGoodBean couponGoodBean) {
        this.couponGoodBean = couponGoodBean;
    }
}
