/*
 * Whole search response parsed in one piece: code and message at the top, then data with the page
 * of items and a has_next flag.
 */
package com.xy.zmk.models.bybirds.search;

import java.util.List;

/**
 * @Description: 商品搜索 响应Bean：/api/goods/search，由 fastjson 整体解析
 */
public class CouponGoodListRespBean {

    /**
     * A string here, unlike the Integer in ByResultBean, so success is checked with
     * "0".equals(code).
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

    public static class DataBean {

        /**
         * May be null; nothing here substitutes an empty list.
         */
        private List<CouponGoodBean> items; //商品列表
        /**
         * False when never set, which reads as no further page.
         */
        private boolean has_next; //是否有下一页

        public List<CouponGoodBean> getItems() {
            return items;
        }

        public void setItems(List<CouponGoodBean> items) {
            this.items = items;
        }

        public boolean isHas_next() {
            return has_next;
        }

        public void setHas_next(boolean has_next) {
            this.has_next = has_next;
        }
    }
}
