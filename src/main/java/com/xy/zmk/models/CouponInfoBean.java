/*
 * One entry in the user's coupon list: record fields plus the product the entry refers to.
 */
package com.xy.zmk.models;

/**
 * 我的优惠券：/api/me/myCouponList 的 ret_data.myCouponList[]
 */
public class CouponInfoBean {

    /**
     * Raw string as sent; no date parsing happens here.
     */
    private String add_time; //添加时间
    private String fid;
    private String id;
    private String objtype; //类型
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

    public String getObjtype() {
        return objtype;
    }

    public void setObjtype(String objtype) {
        this.objtype = objtype;
    }

    public CouponGoodBean getCouponGoodBean() {
        return couponGoodBean;
    }

    public void setCouponGoodBean(CouponGoodBean couponGoodBean) {
        this.couponGoodBean = couponGoodBean;
    }
}
