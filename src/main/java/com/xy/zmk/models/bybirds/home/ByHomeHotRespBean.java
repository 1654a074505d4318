/*
 * Holds one page of a product list: a result object, the ByHomeHotGoods items and a next-page
 * flag.
 */
package com.xy.zmk.models.bybirds.home;

import java.util.List;

/**
 * @Description: 商品列表 响应Bean
 */
public class ByHomeHotRespBean {

    private ByResultBean byResultBean;//请求结果
    private List<ByHomeHotGoods> hotGoods;//商品列表
    /**
     * A boxed Boolean, unlike the primitive in AlbumsListRespBean, so it reads null until set.
     * Unboxing it in a condition then throws NullPointerException.
     */
    private Boolean has_next;//是否有下一页

    public ByResultBean getByResultBean() {
        return byResultBean;
    }

    public void setByResultBean(ByResultBean byResultBean) {
        this.byResultBean = byResultBean;
    }

    public List<ByHomeHotGoods> getHotGoods() {
        return hotGoods;
    }

    public void setHotGoods(List<ByHomeHotGoods> hotGoods) {
        this.hotGoods = hotGoods;
    }

    public Boolean getHas_next() {
        return has_next;
    }

    public void setHas_next(Boolean has_next) {
        this.has_next = has_next;
    }
}
