/*
 * Pairs the shared page fields from ByPageRespBean with a list of history entries, which callers
 * can loop over without a null check.
 */
package com.xy.zmk.models.bybirds.history;

import com.xy.zmk.models.bybirds.home.ByPageRespBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 浏览记录 响应Bean
 */
public class ByHistoryListReapBean extends ByPageRespBean {

    private List<ByHistoryBean> byHistoryBeanList = new ArrayList<>();//浏览记录列表，不为 null

    public List<ByHistoryBean> getByHistoryBeanList() {
        // Returns the bean's own list rather than a copy, so anything a caller adds changes this
        // bean.
        return byHistoryBeanList;
    }

    /**
     * FastJsonUtil passes null when data is "[]"; that is kept as an empty list.
     */
    public void setByHistoryBeanList(List<ByHistoryBean> byHistoryBeanList) {
        this.byHistoryBeanList = byHistoryBeanList == null ? new ArrayList<ByHistoryBean>() : byHistoryBeanList;
    }
}
