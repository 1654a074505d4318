/*
 * Base for paged list responses: it keeps the request result and the paging numbers, and each list
 * response subclass adds its own item list beside them.
 */
package com.xy.zmk.models.bybirds.home;

/**
 * @Description: 分页响应Bean：{code, msg, data:{page, total_count, total_page, data:[…]}}
 * 页码是 int，没有的键读作 0，调用方可以用 == 比较
 */
public class ByPageRespBean {

    private ByResultBean byResultBean;//请求结果
    private int page; //当前页码
    private int total_count; //总条数
    private int total_page; //总页数

    public ByResultBean getByResultBean() {
        return byResultBean;
    }

    public void setByResultBean(ByResultBean byResultBean) {
        this.byResultBean = byResultBean;
    }

    public int getPage() {
        return page;
    }

    /**
     * Takes a boxed parameter so a null from a missing key can become 0; unboxing null straight
     * into the int field would throw a NullPointerException.
     */
    public void setPage(Integer page) {
        this.page = page == null ? 0 : page;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(Integer total_count) {
        this.total_count = total_count == null ? 0 : total_count;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(Integer total_page) {
        this.total_page = total_page == null ? 0 : total_page;
    }
}
