/*
 * One favourite record: when it was saved, its ids, and the product it points to.
 */
package com.xy.zmk.models;

/**
 * 收藏：/api/me/favList 的 ret_data.favList[]
 */
public class FavInfoBean {

    /**
     * Raw string as sent; no date parsing happens here.
     */
    private String add_time; //收藏时间
    private String fid; //收藏id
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

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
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
