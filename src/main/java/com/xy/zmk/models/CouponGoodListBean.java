/*
 * Wraps one page of goods from the list calls: a request id, the total count and the items.
 */
package com.xy.zmk.models;

import java.util.List;

/**
 * 淘宝客商品列表：ret_data.goodsFind / counpList / goodsGuess
 */
public class CouponGoodListBean {

    private String request_id; //请求id
    private int total_results; //结果总数
    /**
     * Null until set. total_results counts all matches, so it can be larger than this list's size.
     */
    private List<CouponGoodBean> couponGoodBeanList; //商品列表

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public int getTotal_results() {
        return total_results;
    }

    public void setTotal_results(int total_results) {
        this.total_results = total_results;
    }

    public List<CouponGoodBean> getCouponGoodBeanList() {
        return couponGoodBeanList;
    }

    public void setCouponGoodBeanList(List<CouponGoodBean> couponGoodBeanList) {
        this.couponGoodBeanList = couponGoodBeanList;
    }
}
