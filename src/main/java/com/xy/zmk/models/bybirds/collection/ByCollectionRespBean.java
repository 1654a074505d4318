/*
 * Collection list response: paging fields inherited from ByPageRespBean plus the items on this
 * page.
 */
package com.xy.zmk.models.bybirds.collection;

import com.xy.zmk.models.bybirds.home.ByPageRespBean;

import java.util.List;

/**
 * @Description: 我的收藏 响应Bean
 */
public class ByCollectionRespBean extends ByPageRespBean {

    /**
     * Null until set, so check it before iterating.
     */
    private List<ByCollectionBean> byCollectionBeans; //收藏列表

    public List<ByCollectionBean> getByCollectionBeans() {
        return byCollectionBeans;
    }

    public void setByCollectionBeans(List<ByCollectionBean> byCollectionBeans) {
        this.byCollectionBeans = byCollectionBeans;
    }
}
