/*
 * A leaf in the category tree. It has no id of its own, only display fields plus sname.
 */
package com.xy.zmk.models.bybirds.categories;

/**
 * @Description: 子分类：/api/goods/categories 的 data[].children[]
 */
public class CategoriesItemBean {

    private String logo; //图标
    private String name; //名称
    /**
     * sname alone decides whether this item is a search term or a link to open.
     */
    private String sname; //搜索关键词；含 http 时是要打开的链接

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }
}
