/*
 * Pairs a result object with a list of goods categories. The setters store the given reference as
 * is and the getters return it, so a caller that changes the returned list changes this bean's
 * list.
 */
package com.xy.zmk.models.bybirds.categories;

import com.xy.zmk.models.bybirds.home.ByResultBean;

import java.util.List;

/**
 * @Description: 优质商品分类响应 Bean
 */
public class ByGoodsCategoriesRespBean {

    private ByResultBean byResultBean;//请求结果
    private List<ByGoodsCategoriesBean> byGoodsCategoriesBeanList;//商品分类列表

    public ByResultBean getByResultBean() {
        return byResultBean;
    }

    public void setByResultBean(ByResultBean byResultBean) {
        this.byResultBean = byResultBean;
    }

    public List<ByGoodsCategoriesBean> getByGoodsCategoriesBeanList() {
        return byGoodsCategoriesBeanList;
    }

    public void setByGoodsCategoriesBeanList(List<ByGoodsCategoriesBean> byGoodsCategoriesBeanList) {
        this.byGoodsCategoriesBeanList = byGoodsCategoriesBeanList;
    }

}
