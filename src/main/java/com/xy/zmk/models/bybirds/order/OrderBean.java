/*
 * One order from the user's order list: identifiers, product title and image, paid amount,
 * estimated commission, status and order time, all as parsed from the response with no checks or
 * conversion.
 */
package com.xy.zmk.models.bybirds.order;

/**
 * @Description: 订单：/api/user/orders 的 data.data[]
 */
public class OrderBean {

    private int id;
    /**
     * A string separate from the numeric id, so it is not bound to digits or to the int range.
     */
    private String order_sn; //订单号
    private String title; //商品名
    private String cover_image; //商品主图
    /**
     * Both amounts are strings; convert them before comparing or adding, since string order
     * differs from numeric order, e.g. "9.5" sorts after "10.0".
     */
    private String pay_amount; //付款金额
    private String pre_amount; //预估佣金
    /**
     * Stays 0 when unset, which is none of the three listed states; status_text carries the
     * server's label for display.
     */
    private int status; //订单状态，1 已付款，2 已完成，3 已失效
    private String status_text; //状态文字
    private String created_at; //下单时间

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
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

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public String getPre_amount() {
        return pre_amount;
    }

    public void setPre_amount(String pre_amount) {
        this.pre_amount = pre_amount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
