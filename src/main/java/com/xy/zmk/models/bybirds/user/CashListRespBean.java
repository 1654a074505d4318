/*
 * Withdrawal-record response parsed as a whole: code and message at the top level, a DataBean with
 * the page numbers and the record list, and an ItemData for each record. Unlike the ByPageRespBean
 * subclasses, its paging sits inside data and shares no code with them.
 */
package com.xy.zmk.models.bybirds.user;

import java.util.List;

/**
 * @Description: 提现记录 响应Bean：/api/user/tx_recs，由 fastjson 整体解析
 */
public class CashListRespBean {

    /**
     * A string, so check success with "0".equals(code), not the way the Integer code of
     * ByResultBean is compared.
     */
    private String code; //返回码，"0" 为成功
    private String msg; //返回信息
    private DataBean data; //数据

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Its page setters take plain int, so, unlike ByPageRespBean, there is no null-to-0 step; the
     * fields simply hold 0 until set.
     */
    public static class DataBean {

        private int page; //当前页码
        private int total_page; //总页数
        /**
         * Null until setData runs; nothing here replaces null with an empty list.
         */
        private List<ItemData> data; //提现记录

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getTotal_page() {
            return total_page;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }

        public List<ItemData> getData() {
            return data;
        }

        public void setData(List<ItemData> data) {
            this.data = data;
        }
    }

    /**
     * 提现记录：/api/user/tx_recs 的 data.data[]
     */
    public static class ItemData {

        private int id;
        /**
         * Amount as text; parse it before doing arithmetic.
         */
        private String amount; //提现金额
        /**
         * Stays 0 when unset; only status_text gives its meaning here.
         */
        private int status; //状态
        private String status_text; //状态文字
        private String created_at; //申请时间

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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
}
