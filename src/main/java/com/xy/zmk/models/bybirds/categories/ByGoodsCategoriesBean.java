/*
 * One top-level goods category with an icon and nested subcategories, forming a two-level tree.
 */
package com.xy.zmk.models.bybirds.categories;

import java.util.List;

/**
 * @Description: 商品分类：/api/goods/categories 的 data[]
 */
public class ByGoodsCategoriesBean {

    private int id; //分类id
    private String name; //分类名
    private String logo; //分类图标
    /**
     * Null until set; each child carries its own name, icon and sname.
     */
    private List<CategoriesItemBean> children; //子分类

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public List<CategoriesItemBean> getChildren() {
        return children;
    }

    public void setChildren(List<CategoriesItemBean> children) {
        this.children = children;
    }
}
