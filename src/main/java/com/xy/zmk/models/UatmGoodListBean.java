/*
 * Wraps one page of selection-library goods: a request id, the total count and the items.
 */
package com.xy.zmk.models;

import java.util.List;

/**
 * 选品库商品列表：/api/tbk/uatmGoodsList 的 ret_data.uatmGoodsList
 */
public class UatmGoodListBean {

    private String request_id; //请求id
    private int total_results; //结果总数
    /**
     * Null until set. total_results counts all matches, so it can be larger than this list's size.
     */
    private List<UatmGoodBean> uatmGoodBeanList; //商品列表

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

    public List<UatmGoodBean> getUatmGoodBeanList() {
        return uatmGoodBeanList;
    }

    public void setUatmGoodBeanList(List<UatmGoodBean> uatmGoodBeanList) {
        this.uatmGoodBeanList = uatmGoodBeanList;
    }
}
