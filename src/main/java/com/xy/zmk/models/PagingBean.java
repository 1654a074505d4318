/*
 * Paging position for list calls, as a current index and a page count.
 */
package com.xy.zmk.models;

/**
 * 分页信息：ret_data.paging
 */
public class PagingBean {

    /**
     * Both are ints, so they read 0 if the key is missing.
     */
    private int index; //当前页码
    private int totalpage; //总页数

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getTotalpage() {
        return totalpage;
    }

    public void setTotalpage(int totalpage) {
        this.totalpage = totalpage;
    }
}
