/*
 * Income page response: the shared page fields, the item list, and the status value the request
 * was made with.
 */
package com.xy.zmk.models.bybirds.income;

import com.xy.zmk.models.bybirds.home.ByPageRespBean;

import java.util.List;

/**
 * @Description: 收入明细 响应Bean
 */
public class IncomeRespBean extends ByPageRespBean {

    private int type; //请求的收入类型（status），由 MineHttpManager 填入
    /**
     * Null until the setter runs, and the setter keeps null as given.
     */
    private List<IncomeBean> incomeBeanList; //收入列表

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<IncomeBean> getIncomeBeanList() {
        return incomeBeanList;
    }

    public void setIncomeBeanList(List<IncomeBean> incomeBeanList) {
        this.incomeBeanList = incomeBeanList;
    }
}
