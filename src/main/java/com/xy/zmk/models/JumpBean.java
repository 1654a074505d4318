/*
 * One footprint record that pairs a user's avatar and nickname with a product and a time.
 */
package com.xy.zmk.models;

/**
 * 足迹：/api/tbk/jumpList 的 ret_data.jumpList[]
 */
public class JumpBean {

    /**
     * Raw string as sent; no date parsing happens here.
     */
    private String add_time; //添加时间
    private String fid;
    /**
     * The user fields sit alongside the product; nothing here links them to the logged-in user.
     */
    private String head_ico; //用户头像
    private String id;
    private String nickname; //用户昵称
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

    public String getHead_ico() {
        return head_ico;
    }

    public void setHead_ico(String head_ico) {
        this.head_ico = head_ico;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public CouponGoodBean getCouponGoodBean() {
        return couponGoodBean;
    }

    public void setCouponGoodBean(CouponGoodBean couponGoodBean) {
        this.couponGoodBean = couponGoodBean;
    }
}
