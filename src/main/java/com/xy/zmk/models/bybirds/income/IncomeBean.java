/*
 * One income-detail record as parsed from the list response; the money and time fields stay as the
 * server's strings, so any formatting or arithmetic is left to the screen that shows them.
 */
package com.xy.zmk.models.bybirds.income;

/**
 * @Description: 收入明细：/api/user/account_flows 的 data.data[]
 */
public class IncomeBean {

    private int id;
    private String title; //说明
    /**
     * A string, so parse it, for example with BigDecimal, before summing; nothing here checks its
     * format.
     */
    private String amount; //金额
    /**
     * Left at 0 when never set, which matches neither listed value.
     */
    private int status; //状态，1 可结算，2 预结算
    private String status_text; //状态文字
    private String created_at; //时间

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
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
