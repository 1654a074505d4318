/*
 * Order page response: the shared page fields, the parsed order list, and the order status the
 * request asked for, so a handler can match a page to the status it requested.
 */
package com.xy.zmk.models.bybirds.order;

import com.xy.zmk.models.bybirds.home.ByPageRespBean;

import java.util.List;

/**
 * @Description: 我的订单 响应Bean
 */
public class OrderRespBean extends ByPageRespBean {

    private int type; //请求的订单状态（status），由 MineHttpManager 填入
    private List<OrderBean> orderBeanList; //订单列表

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<OrderBean> getOrderBeanList() {
        return orderBeanList;
    }

    public void setOrderBeanList(List<OrderBean> orderBeanList) {
        this.orderBeanList = orderBeanList;
    }
}
