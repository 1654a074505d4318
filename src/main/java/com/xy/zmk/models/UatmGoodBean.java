/*
 * One product in a selection library. The library-specific fields (event window, prices, rate,
 * status) sit beside a nested couponGoodBean that holds the shared product details.
 */
package com.xy.zmk.models;

/**
 * 选品库商品：ret_data.uatmGoodsList.results.uatm_tbk_item[]
 */
public class UatmGoodBean {

    /**
     * Separate from couponGoodBean's own click_url; the two fields are filled independently.
     */
    private String click_url; //推广链接
    /**
     * Start and end times are raw strings, and nothing here checks that start comes before end.
     */
    private String event_end_time; //活动结束时间
    private String event_start_time; //活动开始时间
    private String provcity; //所在地
    /**
     * A string. Against zk_final_price_wap, for example 59.00 versus 39.00, the saving is 20.00
     * once both are parsed.
     */
    private String reserve_price; //原价
    /**
     * An int code with no meanings defined here; an unset value reads 0.
     */
    private int status; //状态
    private String tk_rate; //佣金比例
    private int type; //类型
    private String zk_final_price_wap; //无线折扣价
    /**
     * A nested object that is null until set, so callers must check it before reading product
     * fields.
     */
    private CouponGoodBean couponGoodBean; //同一条记录里的商品

    public String getClick_url() {
        return click_url;
    }

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }

    public String getEvent_end_time() {
        return event_end_time;
    }

    public void setEvent_end_time(String event_end_time) {
        this.event_end_time = event_end_time;
    }

    public String getEvent_start_time() {
        return event_start_time;
    }

    public void setEvent_start_time(String event_start_time) {
        this.event_start_time = event_start_time;
    }

    public String getProvcity() {
        return provcity;
    }

    public void setProvcity(String provcity) {
        this.provcity = provcity;
    }

    public String getReserve_price() {
        return reserve_price;
    }

    public void setReserve_price(String reserve_price) {
        this.reserve_price = reserve_price;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTk_rate() {
        return tk_rate;
    }

    public void setTk_rate(String tk_rate) {
        this.tk_rate = tk_rate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getZk_final_price_wap() {
        return zk_final_price_wap;
    }

    public void setZk_final_price_wap(String zk_final_price_wap) {
        this.zk_final_price_wap = zk_final_price_wap;
    }

    public CouponGoodBean getCouponGoodBean() {
        return couponGoodBean;
    }

    public void setCouponGoodBean(CouponGoodBean couponGoodBean) {
        this.couponGoodBean = couponGoodBean;
    }
}
