/*
 * Wraps one product-detail response: a result object alongside a single ByGoodsDetailsBean rather
 * than a list. Both fields start null and the getters return whatever reference was last set, so
 * callers should check both before use.
 */
package com.xy.zmk.models.bybirds.details;

import com.xy.zmk.models.bybirds.home.ByResultBean;

/**
 * @Description: 商品详情 响应Bean
 */
public class ByGoodsDetailsRespBean {

    private ByResultBean byResultBean;//请求结果类
    private ByGoodsDetailsBean byGoodsDetailsBean;//淘宝商品 (详情) 响应Bean

    public ByResultBean getByResultBean() {
        return byResultBean;
    }

    public void setByResultBean(ByResultBean byResultBean) {
        this.byResultBean = byResultBean;
    }

    public ByGoodsDetailsBean getByGoodsDetailsBean() {
        return byGoodsDetailsBean;
    }

    public void setByGoodsDetailsBean(ByGoodsDetailsBean byGoodsDetailsBean) {
        this.byGoodsDetailsBean = byGoodsDetailsBean;
    }
}
